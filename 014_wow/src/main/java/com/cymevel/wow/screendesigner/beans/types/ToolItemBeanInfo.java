/*
 * Describes ToolItem's nine editable properties for JavaBeans introspection, pairing each property
 * name with its getter and setter methods.
 */
package com.cymevel.wow.screendesigner.beans.types;

import com.cymevel.wow.screendesigner.beans.AbstractBeanInfo;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class ToolItemBeanInfo extends AbstractBeanInfo {

    public ToolItemBeanInfo() {
    }

    protected void getPropertyDescriptors(List<PropertyDescriptor> pds) throws IntrospectionException {
        Class cl = getBeanClass();

        // Each PropertyDescriptor resolves the named methods on ToolItem and throws
        // IntrospectionException if one is missing, so a renamed accessor has to be updated here
        // too.
        pds.add(new PropertyDescriptor("bitmapFile", cl, "getBitmapFile", "setBitmapFile"));
        pds.add(new PropertyDescriptor("enabled", cl, "isEnabled", "setEnabled"));
        pds.add(new PropertyDescriptor("hidden", cl, "isHidden", "setHidden"));
        pds.add(new PropertyDescriptor("state", cl, "getState", "setState"));
        pds.add(new PropertyDescriptor("style", cl, "getStyle", "setStyle"));
        pds.add(new PropertyDescriptor("text", cl, "getText", "setText"));
        pds.add(new PropertyDescriptor("toolTipEnabled", cl, "isToolTipEnabled", "setToolTipEnabled"));
        pds.add(new PropertyDescriptor("toolTipText", cl, "getToolTipText", "setToolTipText"));
        // This property is registered under a name that contains a space; only the accessor names
        // have to match methods on ToolItem.
        pds.add(new PropertyDescriptor("button event", cl, "getButtonEvent", "setButtonEvent"));
    }

    protected Class getBeanClass() {
        return ToolItem.class;
    }
}
