// Stand-in for the maker's COBOL runtime (not served by any registry): numbers the methods of a remote interface.
package com.veltera.rmi.util;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Both ends of a call build the table from the same interfaces, so a method travels as its number. */
public class MethodTable {
	private final Method[] methods;
	private final Map<Method, Integer> ids = new HashMap<Method, Integer>();

	public MethodTable(Class<?>... remoteInterfaces) {
		Set<Method> all = new HashSet<Method>();
		for (Class<?> i : remoteInterfaces)
			all.addAll(Arrays.asList(i.getMethods()));
		methods = all.toArray(new Method[0]);
		Arrays.sort(methods, Comparator.comparing(Method::toGenericString));
		for (int i = 0; i < methods.length; i++)
			ids.put(methods[i], i);
	}

	/** The method's number, or -1 if the interface has no such method. */
	public int getId(Method m) {
		Integer id = ids.get(m);
		return id != null ? id : -1;
	}

	public Method getMethod(int id) {
		return methods[id];
	}
}
