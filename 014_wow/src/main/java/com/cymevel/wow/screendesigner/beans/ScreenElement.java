package com.cymevel.wow.screendesigner.beans;

import java.util.Set;

/**
 * Common view of a designer element: its name, parent link and numeric type code.
 */
public interface ScreenElement {
	String getName();
	void setName(String name);
	ScreenElement getParent();
	void setParent(ScreenElement parent);
	int getType();

	/**
	 * Get the names of all the available components.
	 * @return the set of control names
	 */
	public Set<String> getControlNames();
}
