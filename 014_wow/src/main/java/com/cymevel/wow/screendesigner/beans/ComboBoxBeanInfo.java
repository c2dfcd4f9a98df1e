/*
 * Lists the ComboBox properties for the designer's property sheet: the inherited descriptors
 * first, then the border edges, the combo flags, the style and the three event sources.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class ComboBoxBeanInfo extends ListComponentBeanInfo {
    protected void getPropertyDescriptors(List<PropertyDescriptor> l)
            throws IntrospectionException {
        super.getPropertyDescriptors(l);
        Class b = getBeanClass();
        // Each descriptor names its getter and setter; if either is not a public method of
        // ComboBox or its superclasses, the constructor throws IntrospectionException.
        l.add(new PropertyDescriptor("clientEdge", b, "isClientEdge",
                "setClientEdge"));
        l.add(new PropertyDescriptor("modalFrame", b, "isModalFrame",
                "setModalFrame"));
        l.add(new PropertyDescriptor("staticEdge", b, "isStaticEdge",
                "setStaticEdge"));
        l.add(new PropertyDescriptor("autoHScroll", b, "isAutoHScroll",
                "setAutoHScroll"));
        l.add(new PropertyDescriptor("oemConvert", b, "isOemConvert",
                "setOemConvert"));
        l.add(new PropertyDescriptor("style", b, "getStyle", "setStyle"));
        // Event property names contain a space and match the labels ComboBox passes when it
        // searches for paragraph targets.
        l.add(new PropertyDescriptor("noSpace event", b, "getNoSpaceEvent",
                "setNoSpaceEvent"));
        l.add(new PropertyDescriptor("dropDown event", b, "getDropDownEvent",
                "setDropDownEvent"));
        l.add(new PropertyDescriptor("editChange event", b,
                "getEditChangeEvent", "setEditChangeEvent"));
    }

    protected Class getBeanClass() {
        return ComboBox.class;
    }
}
