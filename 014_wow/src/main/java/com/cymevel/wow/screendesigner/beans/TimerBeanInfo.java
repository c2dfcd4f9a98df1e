/*
 * Lists Timer's bean properties. The base component's descriptors come first, then enabled,
 * interval and the timer event, which is exposed under the name timer event with a space.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class TimerBeanInfo extends ComponentBeanInfo {

    protected Class getBeanClass() {
        return Timer.class;
    }

    protected void getPropertyDescriptors(List<PropertyDescriptor> propDesc) throws IntrospectionException {
        super.getPropertyDescriptors(propDesc);
        Class beanClass = getBeanClass();
        propDesc.add(new PropertyDescriptor("enabled", beanClass, "isEnabled", "setEnabled"));
        propDesc.add(new PropertyDescriptor("interval", beanClass, "getInterval", "setInterval"));
        propDesc.add(new PropertyDescriptor("timer event", beanClass, "getTimerEvent", "setTimerEvent"));
    }
}
