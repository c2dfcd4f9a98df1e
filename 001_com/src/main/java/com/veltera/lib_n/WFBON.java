/*
 * Switches on buffering in the invocation handler behind the GUI factory proxy. It reports 0 on
 * success, or 1 if any exception occurs, including when the factory is not a proxy whose handler
 * is a WowInvocationHandler. The code is written into the first argument when that is a CobolVar
 * and is also returned as a numeric literal.
 */
package com.veltera.lib_n;

import com.veltera.types_n.CobolVar;
import com.veltera.types_n.NumericVar;
import com.cymevel.wow.WowAbstractCall;
import com.cymevel.wow.WowSystem;
import com.cymevel.wow.gui.WowGuiFactory;
import com.cymevel.wow.rmi.WowInvocationHandler;

import java.lang.reflect.Proxy;

public class WFBON extends WowAbstractCall {

	@Override
	public Object call(Object[] arg) {
		int Return = 0;
		WowGuiFactory gf = WowSystem.getWowGuiFactory();
		try {
			WowInvocationHandler ih = (WowInvocationHandler) Proxy.getInvocationHandler(gf);
			ih.setBufferOn(true);
		} catch (Exception e) {
			Return = 1;
		}
		if (arg.length > 0 && arg[0] instanceof CobolVar) {
			((CobolVar) arg[0]).set(Return);
		}
		return NumericVar.literal(Return, false);
	}

}
