// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): a list kept in ascending order.
package com.veltera.plugins.editor.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class SortedList<E extends Comparable> {

	private final List<E> list = new ArrayList<>();

	/** Inserts element in order (after equal elements) and returns its index. */
	public int add(E element) {
		int pos = 0;
		while (pos < list.size() && list.get(pos).compareTo(element) <= 0) {
			pos++;
		}
		list.add(pos, element);
		return pos;
	}

	public E get(int index) {
		return list.get(index);
	}

	/** The index of an element comparing equal to element, or a negative value. */
	public int indexOf(E element) {
		int pos = Collections.binarySearch((List) list, element);
		return pos >= 0 ? pos : -1;
	}

	/** Replaces the element at index (by one comparing equal to it). */
	public void setElementAt(int index, E element) {
		list.set(index, element);
	}

	public int size() {
		return list.size();
	}
}
