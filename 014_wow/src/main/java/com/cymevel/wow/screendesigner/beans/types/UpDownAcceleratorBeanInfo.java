/*
 * Describes UpDownAccelerator's two integer properties for JavaBeans introspection, naming each
 * property's getter and setter.
 */
package com.cymevel.wow.screendesigner.beans.types;

import com.cymevel.wow.screendesigner.beans.AbstractBeanInfo;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class UpDownAcceleratorBeanInfo extends AbstractBeanInfo {

    public UpDownAcceleratorBeanInfo() {
    }

    protected void getPropertyDescriptors(List<PropertyDescriptor> pds) throws IntrospectionException {
        Class cl = getBeanClass();

        // PropertyDescriptor resolves these method names on the bean class and throws
        // IntrospectionException if one does not exist.
        pds.add(new PropertyDescriptor("increment", cl, "getIncrement", "setIncrement"));
        pds.add(new PropertyDescriptor("seconds", cl, "getSeconds", "setSeconds"));
    }

    protected Class getBeanClass() {
        return UpDownAccelerator.class;
    }
}
