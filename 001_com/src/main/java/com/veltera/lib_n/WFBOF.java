/*
 * Turns buffering off on the invocation handler behind the GUI factory proxy. It returns 0 on
 * success and 1 if any exception is thrown; the exception is swallowed. The status is also written
 * to arg[0] when that is a CobolVar.
 */
package com.veltera.lib_n;

import com.veltera.types_n.CobolVar;
import com.veltera.types_n.NumericVar;
import com.cymevel.wow.WowAbstractCall;
import com.cymevel.wow.WowSystem;
import com.cymevel.wow.gui.WowGuiFactory;
import com.cymevel.wow.rmi.WowInvocationHandler;

import java.lang.reflect.Proxy;

public class WFBOF extends WowAbstractCall {
  public Object call(Object[] arg) {
  	WowGuiFactory gf = WowSystem.getWowGuiFactory();
    int Return = 1;
  	try {
  		// A non-proxy factory or a handler of another class throws here, leaving Return at 1.
  		WowInvocationHandler ih = (WowInvocationHandler) Proxy.getInvocationHandler(gf);
  		ih.setBufferOn(false);
  		Return = 0;
  	}
  	catch (Exception e) {
  	}

    if(arg.length > 0 && arg[0] instanceof CobolVar)
      ((CobolVar)arg[0]).set(Return);
    return NumericVar.literal(Return, false);
  }
}
