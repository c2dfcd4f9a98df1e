package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * Property source that can return its descriptors split into events and plain properties.
 * FilteredPropertySource uses it to show each group on its own.
 */
public interface IPropertySource2 extends IPropertySource {

	/** Do not filter the property descriptors. */
	static final int NO_FILTER = 0;

	/** Filter the property descriptors to include only events. */
	static final int FILTER_BY_EVENTS = 1;

	/** Filter properties descriptors not belonging to events. */
	static final int FILTER_BY_PROPERTIES = 2;

	/**
	* Returns the property descriptors filtered by the given category,
	* in order to define events and properties categories.
	* @param filterCategory the filter category
	* @return The filtered property descriptors
	* see NO_FILTER, FILTER_BY_EVENTS and FILTER_BY_PROPERTIES
	*/
	public IPropertyDescriptor[] getPropertyDescriptors(int filterCategory);

}
