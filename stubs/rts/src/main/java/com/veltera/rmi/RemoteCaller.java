// Stand-in for the maker's COBOL runtime (not served by any registry): carries a remote call to its object, here in the same JVM.
package com.veltera.rmi;

import com.veltera.rmi.server.UnicastRemoteObject;
import com.veltera.rmi.util.MethodTable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;

/**
 * Calls run on the caller's thread, so there is no timeout to apply. Externalizable arguments are
 * passed as copies made by their own writeExternal/readExternal, as they would be on a wire.
 */
public class RemoteCaller {
	public Object call(Integer skeletonId, MethodTable mt, int methodId, Object[] args) throws Throwable {
		Object target = UnicastRemoteObject.getExported(skeletonId);
		if (target == null)
			throw new IOException("no remote object " + skeletonId);
		if (args != null) {
			args = args.clone();
			for (int i = 0; i < args.length; i++)
				if (args[i] instanceof Externalizable)
					args[i] = copy((Externalizable) args[i]);
		}
		try {
			return mt.getMethod(methodId).invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	private static Externalizable copy(Externalizable o) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			o.writeExternal(out);
		}
		Externalizable c = o.getClass().getDeclaredConstructor().newInstance();
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			c.readExternal(in);
		}
		return c;
	}
}
