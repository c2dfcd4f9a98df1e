/*
 * Exposes the check box's threeState flag to the designer on top of the toggle button properties,
 * building the descriptor against CheckBox.class.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class CheckBoxBeanInfo extends ToggleButtonComponentBeanInfo {

	@Override
	protected void getPropertyDescriptors(List<PropertyDescriptor> properties) throws IntrospectionException {

		super.getPropertyDescriptors(properties);

		Class beanClass = getBeanClass();

		PropertyDescriptor threeState = new PropertyDescriptor("threeState", beanClass, "isThreeState", "setThreeState");
		properties.add(threeState);
	}

	@Override
	protected Class getBeanClass() {
		return CheckBox.class;
	}

}
