/*
 * Asks the GUI factory to set cursor 2 and copies the outcome into arg[0] when it is a CobolVar,
 * also returning it as a numeric literal; an IOException goes to ScreenUtility.
 */
package com.veltera.lib_n;

import com.veltera.gui.ScreenUtility;
import com.veltera.types_n.CobolVar;
import com.veltera.types_n.NumericVar;
import com.cymevel.wow.WowAbstractCall;

import java.io.IOException;

public class WF0C6 extends WowAbstractCall {

	public Object call(Object[] arg) {
		int result = callImpl(arg);
		if (arg.length > 0 && arg[0] instanceof CobolVar) {
			((CobolVar)arg[0]).set(result);
		}
		return NumericVar.literal(result, false);
	}

	private int callImpl(Object[] arg) {
		try {
			getWowGuiFactory().setCursor(2);
			return 0;
		} catch (IOException e) {
			ScreenUtility.handleIOException(e);
		}
		return 1;
	}
}
