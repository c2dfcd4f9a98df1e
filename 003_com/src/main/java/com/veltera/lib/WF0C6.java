/*
 * Asks the GUI client for cursor mode 2 and reports status through arg[0] and the returned
 * literal. Here 0 follows a completed request, and 1 follows an IOException that has been passed
 * to ScreenUtility.
 */
package com.veltera.lib;

import com.veltera.gui.ScreenUtility;
import com.veltera.types.CobolVar;
import com.veltera.types.NumericVar;
import com.cymevel.wow.WowAbstractCall;

import java.io.IOException;

/**
 * WfCall function prototype:
 *   call WfCall("0C6", outstatus|0)
 *   Restore the mouse cursor's default aspect
 */
public class WF0C6 extends WowAbstractCall
{
	public Object call(Object[] arg) {
		int result = callImpl(arg);
		if(arg.length > 0 && arg[0] instanceof CobolVar) {
			((CobolVar)arg[0]).set(result);
		}
		return NumericVar.literal(result, false);
	}
	
	private int callImpl(Object[] arg) {
		try {
			getWowGuiFactory().setCursor(2);
			return 0;
		} catch(IOException e) {
			ScreenUtility.handleIOException(e);
			return 1;
		}
	}
}
