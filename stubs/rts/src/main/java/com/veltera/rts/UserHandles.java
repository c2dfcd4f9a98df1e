// Stand-in for the maker's COBOL runtime (not served by any registry): the table of objects behind COBOL handles.
package com.veltera.rts;

/**
 * The COBOL program holds a number; the runtime keeps the object. Handles run from getFirstId()
 * up to, not including, getIdCount().
 */
public class UserHandles {
	private static final ArrayTable handles = new ArrayTable();

	/** Registers an object and returns its new handle. */
	public static int setId(Object o) {
		return handles.put(o);
	}

	/** The object behind a handle, or null for a handle that is unknown or freed. */
	public static Object getId(int handle) {
		try {
			return handles.get(handle);
		} catch (ArrayIndexOutOfBoundsException e) {
			return null;
		}
	}

	public static int getFirstId() {
		return 1;
	}

	public static int getIdCount() {
		return handles.getIdCount();
	}
}
