/*
 * Adds the toggle-button properties 3d, leftText, autoCheck and value after the button
 * descriptors. The class is abstract, and the bean class is taken from getBeanClass, which a
 * concrete subclass supplies.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public abstract class ToggleButtonComponentBeanInfo extends ButtonComponentBeanInfo {

    protected void getPropertyDescriptors(List<PropertyDescriptor> propDesc) throws IntrospectionException {
        super.getPropertyDescriptors(propDesc);
        Class beanClass = getBeanClass();
        propDesc.add(new PropertyDescriptor("3d", beanClass, "is3D", "set3D"));
        propDesc.add(new PropertyDescriptor("leftText", beanClass, "isLeftText", "setLeftText"));
        propDesc.add(new PropertyDescriptor("autoCheck", beanClass, "isAutoCheck", "setAutoCheck"));
        propDesc.add(new PropertyDescriptor("value", beanClass, "getValue", "setValue"));
    }
}
