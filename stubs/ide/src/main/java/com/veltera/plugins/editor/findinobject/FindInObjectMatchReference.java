// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): a step of the path to a match (kind, index and name of an element).
package com.veltera.plugins.editor.findinobject;

import java.util.Arrays;

public class FindInObjectMatchReference {

	private final Enum<?> type;
	private final int index;
	private final String name;

	public FindInObjectMatchReference(Enum<?> type, int index, String name) {
		this.type = type;
		this.index = index;
		this.name = name;
	}

	/** A new path: references followed by reference. */
	public static FindInObjectMatchReference[] addRef(FindInObjectMatchReference[] references, FindInObjectMatchReference reference) {
		FindInObjectMatchReference[] result = Arrays.copyOf(references, references.length + 1);
		result[references.length] = reference;
		return result;
	}

	public Enum<?> getType() {
		return type;
	}

	public int getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}
}
