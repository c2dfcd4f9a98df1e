/*
 * Sends cursor mode -1 to the GUI client. The outcome, 1 on success or 0 after ScreenUtility
 * handles an IOException, is written to arg[0] when it is a CobolVar and is returned as a literal.
 */
package com.veltera.lib;

import com.veltera.gui.ScreenUtility;
import com.veltera.types.CobolVar;
import com.veltera.types.NumericVar;
import com.cymevel.wow.WowAbstractCall;

import java.io.IOException;

/**
 * WfCall function prototype:
 *   call WfCall("0C8", outstatus|0)
 *   Re-display the mouse cursor
 */
public class WF0C8 extends WowAbstractCall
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
			getWowGuiFactory().setCursor(-1);
			return 1;
		} catch(IOException e) {
			ScreenUtility.handleIOException(e);
			return 0;
		}
	}
}
