/*
 * Asks the GUI factory to set cursor -1, giving 1 on success or 0 after an IOException is handed
 * to ScreenUtility; the outcome goes into arg[0] when it is a CobolVar and is returned.
 */
package com.veltera.lib_n;

import com.veltera.gui.ScreenUtility;
import com.veltera.types_n.CobolVar;
import com.veltera.types_n.NumericVar;
import com.cymevel.wow.WowAbstractCall;

import java.io.IOException;

public class WF0C7 extends WowAbstractCall {

	public Object call(Object[] arg) {
		int result = callImpl(arg);
		if (arg.length > 0 && arg[0] instanceof CobolVar) {
			((CobolVar)arg[0]).set(result);
		}
		return NumericVar.literal(result, false);
	}

	private int callImpl(Object[] arg) {
		try {
			getWowGuiFactory().setCursor(-1);
			return 1;
		} catch (IOException e) {
			ScreenUtility.handleIOException(e);
		}
		return 0;
	}
}
