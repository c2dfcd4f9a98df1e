package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * IPropertySource view of an IPropertySource2. Every call goes straight to the target, and only
 * the descriptor list is narrowed by the fixed filter category.
 */
public class FilteredPropertySource implements IPropertySource {

	private IPropertySource2 target;
	private int filterCategory;

	/**
	 * This ctr bind this object to <code>src</code> to invoke all methods
	 * on that object. The <code>filterCategory</code> defines what PropertyDescriptor
	 * to return.
	 * @param src the source object
	 * @param filterCategory see IPropertySource2.FILTER_BY_* constants
	 */
	public FilteredPropertySource(IPropertySource2 src, int filterCategory) {
		target = src;
		this.filterCategory = filterCategory;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.IPropertySource#getEditableValue()
	 */
	public Object getEditableValue() {
		return target.getEditableValue();
	}

	public IPropertyDescriptor[] getPropertyDescriptors() {
		// Descriptors only: values, set and reset still cover every property of the target.
		return target.getPropertyDescriptors(filterCategory);
	}

	public Object getPropertyValue(Object name) {
		return target.getPropertyValue(name);
	}

	public boolean isPropertySet(Object name) {
		return target.isPropertySet(name);
	}

	public void resetPropertyValue(Object name) {
		target.resetPropertyValue(name);
	}

	public void setPropertyValue(Object name, Object value) {
		target.setPropertyValue(name, value);
	}
}
