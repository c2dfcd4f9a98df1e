/*
 * Reads named properties of a client widget into caller variables. arg[0] receives 1 on success
 * and 0 otherwise, arg[1] holds the widget handle, and the remaining arguments alternate name and
 * value, so at least four are needed.
 */
package com.veltera.lib_n;

import com.veltera.gui.ScreenUtility;
import com.veltera.types_n.CobolVar;
import com.veltera.types_n.NumericVar;
import com.cymevel.wow.WowAbstractCall;
import com.cymevel.wow.gui.Widget;

import java.io.IOException;

public class WF09A extends WowAbstractCall {

	public Object call(Object[] arg) {
		int result = 0;
		if (arg.length >= 4) {
			result = callImpl(arg);
		}
		if (arg.length > 0 && arg[0] instanceof CobolVar) {
			((CobolVar)arg[0]).set(result);
		}
		return NumericVar.literal(result, false);
	}
	private int callImpl(Object[] arg) {
		if (!(arg[1] instanceof NumericVar)) {
			return 0;
		}
		Object id = ((NumericVar)arg[1]).getId();
		if (!(id instanceof Widget)) {
			return 0;
		}
		int clientId = ((Widget)id).getClientId();
		// Pairs are counted as (length - 2) / 2, so six arguments read names from arg[2] and
		// arg[4] into arg[3] and arg[5]; a trailing odd argument is ignored.
		String[] propNames = new String[(arg.length - 2) / 2];
		for (int i = 2, j = 0; i < arg.length && j < propNames.length; i+=2, j++) {
			propNames[j] = ((CobolVar)arg[i]).toString();
		}
		try {
			String[] propValues = getWowGuiFactory().getProp(clientId, propNames);
			for (int i = 3, j = 0; i < arg.length && j < propValues.length; i+=2, j++) {
				((CobolVar)arg[i]).set(propValues[j]);
			}
			return 1;
		} catch (IOException e) {
			ScreenUtility.handleIOException(e);
		}
		return 0;
	}
}
