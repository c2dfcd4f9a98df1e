// Stand-in for the maker's COBOL runtime (not served by any registry): the client's table of objects that the program refers to by id.
package com.veltera.gui.client;

import com.veltera.rts.ArrayTable;

/** The in-process client: one per JVM. It holds the peers of program fonts and images. */
public class Client {
	private static final Client local = new Client();
	private final ArrayTable objects = new ArrayTable();

	public static Client getLocal() {
		return local;
	}

	public int setId(Object o) {
		return objects.put(o);
	}

	/** The object with that id, or null. */
	public Object getId(int id) {
		try {
			return objects.get(id);
		} catch (ArrayIndexOutOfBoundsException e) {
			return null;
		}
	}
}
