/*
 * Adds the caption, accelerator and border edge properties shared by button beans to the inherited
 * descriptor list; subclasses supply the bean class through getBeanClass.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public abstract class ButtonComponentBeanInfo extends FocusableComponentBeanInfo {

	@Override
	protected void getPropertyDescriptors(List<PropertyDescriptor> properties) throws IntrospectionException {

		super.getPropertyDescriptors(properties);

		// getBeanClass is not defined here, so this resolves to the concrete subclass's class, on
		// which each descriptor's getter and setter must exist.
		Class beanClass = getBeanClass();

		PropertyDescriptor accelerator = new PropertyDescriptor("accelerator", beanClass, "getAccelerator", "setAccelerator");
		properties.add(accelerator);

		// Editing caption goes through setCaption, which also updates the button text.
		PropertyDescriptor caption = new PropertyDescriptor("caption", beanClass, "getCaption", "setCaption");
		properties.add(caption);
		
		PropertyDescriptor clientEdge = new PropertyDescriptor("clientEdge", beanClass, "isClientEdge", "setClientEdge");
        properties.add(clientEdge);        
        
        PropertyDescriptor modalFrame = new PropertyDescriptor("modalFrame", beanClass, "isModalFrame", "setModalFrame");
        properties.add(modalFrame);        
        
        PropertyDescriptor staticEdge = new PropertyDescriptor("staticEdge", beanClass, "isStaticEdge", "setStaticEdge");
        properties.add(staticEdge);
	}

}
