/*
 * Sets named properties on a client widget in one request. arg[0] receives 1 on success and 0
 * otherwise, arg[1] holds the widget handle, and the later arguments alternate name and value.
 */
package com.veltera.lib_n;

import com.veltera.gui.ScreenUtility;
import com.veltera.types_n.CobolVar;
import com.veltera.types_n.NumericVar;
import com.cymevel.wow.WowAbstractCall;
import com.cymevel.wow.gui.Widget;

import java.io.IOException;

public class WF09B extends WowAbstractCall {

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
		String[] propNames = new String[(arg.length - 2) / 2];
		String[] propValues = new String[(arg.length - 2) / 2];
		// The body's i++ plus the loop's i++ step two per pair, so six arguments send names arg[2]
		// and arg[4] with values arg[3] and arg[5].
		for (int i = 2, j = 0; i < arg.length && j < propNames.length; i++,j++) {
			propNames[j] = ((CobolVar)arg[i++]).toString();
			propValues[j] = ((CobolVar)arg[i]).toString();
		}
		try {
			getWowGuiFactory().setProp(clientId, propNames, propValues);
			return 1;
		} catch (IOException e) {
			ScreenUtility.handleIOException(e);
		}
		return 0;
	}
}
