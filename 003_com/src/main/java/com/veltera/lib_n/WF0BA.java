/*
 * Invokes a named method on a client widget whose type is 27. arg[0] receives 1 on success and 0
 * otherwise, arg[1] holds the widget handle and arg[2] the method name.
 */
package com.veltera.lib_n;

import com.veltera.gui.ScreenUtility;
import com.veltera.types_n.CobolVar;
import com.veltera.types_n.NumericVar;
import com.cymevel.wow.WowAbstractCall;
import com.cymevel.wow.gui.Widget;

import java.io.IOException;

public class WF0BA extends WowAbstractCall {

	public Object call(Object[] arg) {
		int result = 0;
		if (arg.length >= 3) {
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
		Widget w = (Widget) id;
		if (w.getType() != 27) {
			return 0;
		}
		// Every argument from arg[3] on becomes a string parameter, so five arguments send two;
		// with exactly three, none are sent.
		String[] params = new String[arg.length - 3];
		for (int i = 0; i < params.length; i++) {
			params[i] = arg[i + 3].toString();
		}
		int clientId = ((Widget)id).getClientId();
		try {
			getWowGuiFactory().axDoMethod(clientId, arg[2].toString(), params);
			return 1;
		} catch (IOException e) {
			ScreenUtility.handleIOException(e);
		}
		return 0;
	}
}
