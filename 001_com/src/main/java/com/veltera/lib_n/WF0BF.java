/*
 * Writes one indexed property of a type-27 widget through axSetIndexProp. It returns 0 on success
 * and 1 on a short argument list, wrong argument types, a non-widget or an IOException. The status
 * is mirrored into arg[0]. Arguments are the status, the widget, the name, the value, then one or
 * more numeric indices.
 */
package com.veltera.lib_n;

import com.veltera.gui.ScreenUtility;
import com.veltera.types_n.CobolVar;
import com.veltera.types_n.NumericVar;
import com.cymevel.wow.WowAbstractCall;
import com.cymevel.wow.gui.Widget;

import java.io.IOException;

public class WF0BF extends WowAbstractCall {
  public Object call(Object[] arg) {
    int Return = 1;

    // Fewer than five arguments leave the status at 1 with nothing sent.
    if(arg.length >= 5)
      Return = callImpl(arg);

    if(arg.length > 0 && arg[0] instanceof CobolVar)
      ((CobolVar)arg[0]).set(Return);
		return NumericVar.literal(Return, false);
  }

  private int callImpl(Object[] arg) {
		// Only arg[0], arg[1] and the index arguments from arg[4] are required to be NumericVar.
		if( !(arg[0] instanceof NumericVar)) return 1;
		if( !(arg[1] instanceof NumericVar)) return 1;
		for(int i = 4; i < arg.length; i++)
			if( !(arg[i] instanceof NumericVar) ) return 1;
		Object id = ((NumericVar)arg[1]).getId();
		if( !(id instanceof Widget) ) return 1;
		Widget w = (Widget)id;
		// Widgets of any other type return 0 without sending anything, which a caller cannot tell
		// apart from success.
		if(w.getType() != 27) return 0;
		int clientId = w.getClientId();
		String name = arg[2].toString();
		// The value is sent as the plain toString text of arg[3]; unlike WF09B, no NUL truncation
		// is applied.
		String value = arg[3].toString();
		// arg[4] onward supply the indices in order, one int each.
		int [] idxs = new int[arg.length - 4];
		for(int i = 4, j = 0; i < arg.length; i++, j++)
			idxs[j] = ((NumericVar)arg[i]).toint();
    try {
			getWowGuiFactory().axSetIndexProp(clientId, name, value, idxs);
			return 0;
		}
		catch (IOException e) {
			ScreenUtility.handleIOException(e);
		}
		return 1;
  }
}
