/*
 * Registers the JavaBeans property descriptors for the properties StandardComponent adds, after
 * the superclass's descriptors, naming the getter and setter for each on the bean class. The order
 * in which the list is filled is the order the descriptors appear in. The protected helpers group
 * related properties, so a subclass can override one group. Event properties use names such as
 * "mouseClick event", the same strings StandardComponent passes when looking up paragraph targets.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public abstract class StandardComponentBeanInfo extends ComponentBeanInfo {

	/* (non-Javadoc)
	 * @see com.cymevel.wow.screendesigner.beans.ComponentBeanInfo#getPropertyDescriptors(java.util.List)
	 */
	@Override
	protected void getPropertyDescriptors(List<PropertyDescriptor> descriptors)
			throws IntrospectionException {
		
		super.getPropertyDescriptors(descriptors);

		Class<?> c = getBeanClass();
		
		descriptors.add(new PropertyDescriptor("enabled", c, "isEnabled",
				"setEnabled"));
		descriptors.add(new PropertyDescriptor("group", c, "isGroup",
				"setGroup"));
		descriptors.add(new PropertyDescriptor("tag", c, "getTag",
				"setTag"));

		// Tooltip, then transparency and text direction, then font, then the mouse events follow
		// in this fixed order before the common event.
		getToolTipTextPropertyDescriptors(descriptors);
		getRightTextAndTrasparentPropertyDescriptors(descriptors);

		getFontPropertyDescriptors(descriptors);
		getMouseEventPropertyDescriptors(descriptors);
		
		descriptors.add(new PropertyDescriptor("common event", c, "getCommonEvent",
				"setCommonEvent"));
		// Adjusts the descriptor just added, the last in the list, so that it is shown as
		// <<Common>>.
		descriptors.get(descriptors.size()-1).setDisplayName("<<Common>>");
	}
	
	protected void getToolTipTextPropertyDescriptors(List<PropertyDescriptor> descriptors)
		throws IntrospectionException {
		Class<?> c = getBeanClass();
		descriptors.add(new PropertyDescriptor("toolTipEnabled",
			c, "isToolTipEnabled", "setToolTipEnabled"));
		descriptors.add(new PropertyDescriptor("toolTipText",
			c, "getToolTipText", "setToolTipText"));
	}

	protected void getFontPropertyDescriptors(List<PropertyDescriptor> descriptors)
	throws IntrospectionException {
		Class<?> c = getBeanClass();
		descriptors.add(new PropertyDescriptor("font", c, "getFont",
				"setFont"));
	}

	protected void getRightTextAndTrasparentPropertyDescriptors(List<PropertyDescriptor> descriptors)
	throws IntrospectionException {
		Class<?> c = getBeanClass();
		descriptors.add(new PropertyDescriptor("transparent", c,
				"isTransparent", "setTransparent"));
				descriptors.add(new PropertyDescriptor("rightAlignedText", c,
						"isRightAlignedText", "setRightAlignedText"));
		descriptors.add(new PropertyDescriptor("rightToLeftReading", c,
				"isRightToLeftReading", "setRightToLeftReading"));
	}
	protected void getMouseEventPropertyDescriptors(List<PropertyDescriptor> descriptors)
	throws IntrospectionException {
		Class<?> c = getBeanClass();
		// The click event descriptor is renamed for display right after being added; down, up and
		// move keep their property names.
		descriptors.add(new PropertyDescriptor("mouseClick event", getBeanClass(),
				"getMouseClickEvent", "setMouseClickEvent"));
		descriptors.get(descriptors.size()-1).setDisplayName("click event");
		descriptors.add(new PropertyDescriptor("mouseDown event", c,
				"getMouseDownEvent", "setMouseDownEvent"));
		descriptors.add(new PropertyDescriptor("mouseUp event", c,
				"getMouseUpEvent", "setMouseUpEvent"));
		descriptors.add(new PropertyDescriptor("mouseMove event", c,
				"getMouseMoveEvent", "setMouseMoveEvent"));
	}
}
