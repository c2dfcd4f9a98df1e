/*
 * Describes the four editable properties of StatusItem for JavaBeans introspection by pairing each
 * property name with its getter and setter.
 */
package com.cymevel.wow.screendesigner.beans.types;

import com.cymevel.wow.screendesigner.beans.AbstractBeanInfo;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class StatusItemBeanInfo extends AbstractBeanInfo {

    public StatusItemBeanInfo() {
    }

    protected void getPropertyDescriptors(List<PropertyDescriptor> pds) throws IntrospectionException {
        Class cl = getBeanClass();

        // Each PropertyDescriptor looks up the named methods on the bean class and throws
        // IntrospectionException if one is missing, so these strings must match StatusItem's
        // methods exactly.
        pds.add(new PropertyDescriptor("noBorders", cl, "isNoBorders", "setNoBorders"));
        pds.add(new PropertyDescriptor("popOut", cl, "isPopOut", "setPopOut"));
        pds.add(new PropertyDescriptor("text", cl, "getText", "setText"));
        pds.add(new PropertyDescriptor("width", cl, "getWidth", "setWidth"));
    }

    protected Class getBeanClass() {
        return StatusItem.class;
    }
}
