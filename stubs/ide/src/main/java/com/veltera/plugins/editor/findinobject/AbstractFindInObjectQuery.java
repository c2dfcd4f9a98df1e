// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): what to find where, and where the matches go.
package com.veltera.plugins.editor.findinobject;

import java.beans.PropertyDescriptor;

public abstract class AbstractFindInObjectQuery {

	private final Object searchTarget;
	private final String searchText;
	private final boolean matchCase;
	private final boolean wholeWord;
	private final boolean findPropertyName;

	protected AbstractFindInObjectQuery(Object searchTarget, String searchText, boolean matchCase, boolean wholeWord, boolean findPropertyName) {
		this.searchTarget = searchTarget;
		this.searchText = searchText;
		this.matchCase = matchCase;
		this.wholeWord = wholeWord;
		this.findPropertyName = findPropertyName;
	}

	/** Takes a match. */
	public abstract void add(AbstractFindInObjectMatch match);

	/** The value of the bean property of object, or null if it cannot be read. */
	public static Object getPropValue(PropertyDescriptor property, Object object) {
		try {
			return property.getReadMethod() != null ? property.getReadMethod().invoke(object) : null;
		} catch (ReflectiveOperationException | IllegalArgumentException e) {
			return null;
		}
	}

	public Object getSearchTarget() {
		return searchTarget;
	}

	public String getSearchText() {
		return searchText;
	}

	public boolean isMatchCase() {
		return matchCase;
	}

	public boolean isWholeWord() {
		return wholeWord;
	}

	/** Whether property names are searched too, not only their values. */
	public boolean isFindPropertyName() {
		return findPropertyName;
	}
}
