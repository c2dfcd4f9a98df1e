/*
 * Fetches event argument strings through unbindEventArguments for a client id and copies them into
 * the caller's variables. It returns 1 for any non-null array and 0 for null or an IOException.
 * The status is mirrored into arg[0].
 */
package com.veltera.lib_n;

import com.veltera.gui.ScreenUtility;
import com.veltera.types_n.CobolVar;
import com.veltera.types_n.NumericVar;
import com.cymevel.wow.WowAbstractCall;

import java.io.IOException;

public class WF0CC extends WowAbstractCall {
  public Object call(Object[] arg) {
    int Return = 0;

    if(arg.length >= 3)
      Return = callImpl(arg);

    if(arg.length > 0 && arg[0] instanceof CobolVar)
      ((CobolVar)arg[0]).set(Return);
    return NumericVar.literal(Return, false);
  }
  
  private int callImpl(Object[] arg) {
		// The id comes from arg[1], read as an int.
		int cid = ((CobolVar)arg[1]).toint();
    try {
			String [] params = getWowGuiFactory().unbindEventArguments(cid);
			// A null result returns 0 and writes nothing.
			if(params == null) return 0;
			// Values go to every second slot from arg[2]. With 5 arguments and 4 values, only
			// values 0 and 1 are copied, to arg[2] and arg[4].
			for(int j = 0, i = 2; i < arg.length && j < params.length; j++, i += 2)
				if(arg[i] instanceof CobolVar)
					((CobolVar)arg[i]).set(params[j]);
			return 1;
		}
		catch (IOException e) {
			ScreenUtility.handleIOException(e);
		}
		return 0;
  }
}
