/*
 * Exposes Line's backward flag as a designer property in addition to those listed by
 * ShapeBeanInfo, binding it to isBackward and setBackward.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

/**
 * The corresponding BeanInfo for the Line component.
 */
public class LineBeanInfo extends ShapeBeanInfo {

	protected Class getBeanClass() {
		return Line.class;
	}

	protected void getPropertyDescriptors(List<PropertyDescriptor> descriptors) throws IntrospectionException {
		super.getPropertyDescriptors(descriptors);

		Class beanClass = getBeanClass();
		descriptors.add(new PropertyDescriptor("backward", beanClass, "isBackward", "setBackward"));
	}
}
