/*
 * Abstract bean info for shape beans. It adds the five brush, fill and pen properties of Shape
 * after the inherited component descriptors, binding each to its accessor on the class returned by
 * getBeanClass.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public abstract class ShapeBeanInfo extends ComponentBeanInfo {
	
	@Override
	protected void getPropertyDescriptors(List<PropertyDescriptor> pds) throws IntrospectionException {
		super.getPropertyDescriptors(pds);
		Class beanClazz = getBeanClass();
		// Renaming any Shape accessor requires changing the matching method-name string here, or
		// introspection fails with IntrospectionException.
		pds.add(new PropertyDescriptor("backBrushHatch", beanClazz,
				"getBackBrushHatch", "setBackBrushHatch"));
		pds.add(new PropertyDescriptor("backBrushStyle", beanClazz,
				"getBackBrushStyle", "setBackBrushStyle"));
		pds.add(new PropertyDescriptor("fill", beanClazz,
				"isFill", "setFill"));
		pds.add(new PropertyDescriptor("penSize", beanClazz,
				"getPenSize", "setPenSize"));
		pds.add(new PropertyDescriptor("penStyle", beanClazz,
				"getPenStyle", "setPenStyle"));
	}
}
