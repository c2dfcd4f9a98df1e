/*
 * Invokes a named ActiveX method on a widget through the GUI client. arg[1] must resolve to a
 * widget of type 27, arg[2] gives the method name, and every later argument is passed as a string
 * parameter. Status 1 or 0 goes to arg[0] and is returned.
 */
package com.veltera.lib;

import com.veltera.gui.ScreenUtility;
import com.veltera.types.CobolVar;
import com.veltera.types.NumericVar;
import com.cymevel.wow.WowAbstractCall;
import com.cymevel.wow.gui.Widget;

import java.io.IOException;

/**
 * WfCall function prototype:
 *   call WfCall("0BA", outstatus|0, handle, name, extra_params)
 *   Performs an ActiveX method.
 */
public class WF0BA extends WowAbstractCall
{
	public Object call(Object[] arg) {
		int result = 0;
		if(arg.length >= 3) {
			result = callImpl(arg);
		}
		if(arg.length > 0 && arg[0] instanceof CobolVar) {
			((CobolVar)arg[0]).set(result);
		}
		return NumericVar.literal(result, false);
	}
	
	private int callImpl(Object[] arg) {
		if(!(arg[1] instanceof NumericVar)) {
			return 0;
		}
		Object id = ((NumericVar)arg[1]).getId();
		if(!(id instanceof Widget)) {
			return 0;
		}
		Widget w = (Widget)id;
		// only ActiveX widgets
		if(w.getType() != 27) {
			return 0;
		}
		// Parameters are arg[3] onward, so 3 args yield an empty array and 5 args yield arg[3] and
		// arg[4].
		String[] params = new String[arg.length-3];
		for(int i = 0; i < params.length; i++) {
			params[i] = arg[i+3].toString();
		}
		int clientId = ((Widget)id).getClientId();
		try {
			getWowGuiFactory().axDoMethod(clientId, arg[2].toString(), params);
			return 1;
		} catch(IOException e) {
			ScreenUtility.handleIOException(e);
			return 0;
		}
	}
}
