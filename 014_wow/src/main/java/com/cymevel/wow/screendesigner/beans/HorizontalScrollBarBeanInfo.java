/*
 * Adds the four horizontal scroll handlers as editable designer properties on top of those listed
 * by ScrollBarBeanInfo. The property names match the display names HorizontalScrollBar passes
 * during paragraph lookup, and the descriptors bind them to its getters and setters.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class HorizontalScrollBarBeanInfo extends ScrollBarBeanInfo {

	protected void getPropertyDescriptors(List<PropertyDescriptor> descriptors)
			throws IntrospectionException {
		super.getPropertyDescriptors(descriptors);
		
		Class beanClass = getBeanClass();
		// Listed left then right within each kind, which differs from the lineleft, lineright,
		// pageleft, pageright order used in code generation.
		descriptors.add(new PropertyDescriptor(
				"lineLeft event", 
				beanClass, "getLineLeftEvent", "setLineLeftEvent"));
		descriptors.add(new PropertyDescriptor(
				"pageLeft event", 
				beanClass, "getPageLeftEvent", "setPageLeftEvent"));
		descriptors.add(new PropertyDescriptor(
				"lineRight event", 
				beanClass, "getLineRightEvent", "setLineRightEvent"));
		descriptors.add(new PropertyDescriptor(
				"pageRight event", 
				beanClass, "getPageRightEvent", "setPageRightEvent"));
	}
	
	protected Class getBeanClass() {
		return HorizontalScrollBar.class;
	}
}
