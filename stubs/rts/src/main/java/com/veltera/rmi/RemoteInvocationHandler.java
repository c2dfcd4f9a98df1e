// Stand-in for the maker's COBOL runtime (not served by any registry): the proxy handler that turns an interface call into a remote call.
package com.veltera.rmi;

import com.veltera.rmi.util.MethodTable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** Sends each call of the remote interface to the object exported under skeletonId. */
public class RemoteInvocationHandler implements InvocationHandler {
	private final RemoteCaller caller;
	private final Integer skeletonId;
	private final MethodTable methodTable;

	/** In-process calls do not time out, so methodTimeout is not used. */
	public RemoteInvocationHandler(RemoteCaller rc, Integer skeletonId, MethodTable mt, int methodTimeout) {
		this.caller = rc;
		this.skeletonId = skeletonId;
		this.methodTable = mt;
	}

	/** The methods of Object that a proxy passes on (equals, hashCode, toString) are answered here. */
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		int id = methodTable.getId(method);
		if (id < 0) {
			if (method.getName().equals("equals"))
				return proxy == args[0];
			if (method.getName().equals("hashCode"))
				return System.identityHashCode(proxy);
			return "RemoteProxy[" + skeletonId + "]";
		}
		return caller.call(skeletonId, methodTable, id, args);
	}
}
