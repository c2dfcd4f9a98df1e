// Stand-in for the maker's COBOL runtime (not served by any registry): exports a remote object, in process, under a skeleton id.
package com.veltera.rmi.server;

import com.veltera.rmi.Remote;
import com.veltera.rmi.RemoteCaller;
import com.veltera.rmi.util.MethodTable;
import com.veltera.rts.ArrayTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Every instance is registered at construction. A RemoteInvocationHandler built from
 * getRemoteCaller(), getSkeletonId() and getMethodTable() calls it.
 */
public class UnicastRemoteObject {
	private static final ArrayTable exported = new ArrayTable();
	private final Integer skeletonId;

	public UnicastRemoteObject() {
		skeletonId = exported.put(this);
	}

	public Integer getSkeletonId() {
		return skeletonId;
	}

	/** The client is in this JVM, so any caller reaches the exported objects. */
	public RemoteCaller getRemoteCaller() {
		return new RemoteCaller();
	}

	/** The methods of every Remote interface this object implements. */
	public MethodTable getMethodTable() {
		List<Class<?>> remotes = new ArrayList<Class<?>>();
		for (Class<?> c = getClass(); c != null; c = c.getSuperclass())
			for (Class<?> i : c.getInterfaces())
				if (Remote.class.isAssignableFrom(i))
					remotes.add(i);
		return new MethodTable(remotes.toArray(new Class<?>[0]));
	}

	/** The object exported under an id, or null. */
	public static Object getExported(int skeletonId) {
		try {
			return exported.get(skeletonId);
		} catch (ArrayIndexOutOfBoundsException e) {
			return null;
		}
	}
}
