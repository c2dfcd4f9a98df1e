/*
 * Describes TabPage's editable bean properties. The indexed component property is backed by both
 * the whole-array and the per-index accessors. Enabled, text and accelerator are each bound by
 * method name to their getter and setter.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class TabPageBeanInfo extends AbstractBeanInfo {

    protected Class getBeanClass() {
        return TabPage.class;
    }

    protected void getPropertyDescriptors(List<PropertyDescriptor> propDesc) throws IntrospectionException {
        Class beanClass = getBeanClass();
        propDesc.add(new IndexedPropertyDescriptor("component", beanClass, "getComponents", "setComponents", "getComponentAt", "setComponentAt"));
        propDesc.add(new PropertyDescriptor("enabled", beanClass, "isEnabled", "setEnabled"));
        propDesc.add(new PropertyDescriptor("text", beanClass, "getText", "setText"));
        propDesc.add(new PropertyDescriptor("accelerator", beanClass, "getAccelerator", "setAccelerator"));
    }
}
