/*
 * Adds the bitmap and style properties to the inherited button property list and hides some groups
 * by overriding their builders with empty bodies.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class CommandButtonBeanInfo extends ButtonComponentBeanInfo {
    protected void getPropertyDescriptors(List<PropertyDescriptor> l)
            throws IntrospectionException {
        super.getPropertyDescriptors(l);
        Class b = getBeanClass();
        l.add(new PropertyDescriptor("bitmapFile", b, "getBitmapFile",
                "setBitmapFile"));
        l.add(new PropertyDescriptor("style", b, "getStyle", "setStyle"));
    }

    protected Class getBeanClass() {
        return CommandButton.class;
    }

    /**
     * This override is empty, so ComponentBeanInfo.getPropertyDescriptors adds no background or
     * foreground entries for command buttons.
     */
    protected void getColorPropertyDescriptors(List<PropertyDescriptor> l)
            throws IntrospectionException {
    }

    /**
     * This override is also empty, so any call to it adds nothing for this group.
     */
    protected void getRightTextAndTrasparentPropertyDescriptors(
            List<PropertyDescriptor> l) throws IntrospectionException {
    }
}
