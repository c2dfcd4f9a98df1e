// Stand-in for the maker's COBOL runtime (not served by any registry): a table that hands out ids for objects.
package com.veltera.rts;

import java.util.ArrayList;
import java.util.List;

/**
 * Ids start at 1 (0 stays free to mean "none") and are not reused. An id outside the table throws
 * ArrayIndexOutOfBoundsException; a removed id reads as null.
 */
public class ArrayTable {
	private final List<Object> slots = new ArrayList<Object>();

	public ArrayTable() {
		slots.add(null);
	}

	public synchronized int put(Object o) {
		slots.add(o);
		return slots.size() - 1;
	}

	public synchronized Object get(int id) {
		check(id);
		return slots.get(id);
	}

	public synchronized Object remove(int id) {
		check(id);
		return slots.set(id, null);
	}

	/** One more than the highest id given so far. */
	public synchronized int getIdCount() {
		return slots.size();
	}

	private void check(int id) {
		if (id < 1 || id >= slots.size())
			throw new ArrayIndexOutOfBoundsException(id);
	}
}
