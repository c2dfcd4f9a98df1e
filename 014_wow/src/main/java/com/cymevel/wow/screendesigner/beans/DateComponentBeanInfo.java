/*
 * Registers the designer-visible properties that date components share, on top of those from
 * FocusableComponentBeanInfo. Each property gets a display name and is bound to its accessors on
 * the class returned by getBeanClass, which a subclass supplies. The mouse-event and colour
 * descriptor hooks are overridden to add nothing.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public abstract class DateComponentBeanInfo extends FocusableComponentBeanInfo {

    @Override
    protected void getPropertyDescriptors(List<PropertyDescriptor> propertyDescriptors) throws IntrospectionException {
        super.getPropertyDescriptors(propertyDescriptors);
        Class cl = getBeanClass();
        // Only clientEdge, modalFrame and staticEdge are registered here; the plain border flag
        // gets no descriptor in this method.
        propertyDescriptors.add(new PropertyDescriptor("clientEdge", cl, "isClientEdge", "setClientEdge"));
        propertyDescriptors.add(new PropertyDescriptor("modalFrame", cl, "isModalFrame", "setModalFrame"));
        propertyDescriptors.add(new PropertyDescriptor("staticEdge", cl, "isStaticEdge", "setStaticEdge"));
        propertyDescriptors.add(new PropertyDescriptor("leftScrollBar", cl, "isLeftScrollBar", "setLeftScrollBar"));
        // Display names differ from accessor names. calendarDecorationBackground uses
        // getCalendarBackground, while calendarBackground further down uses
        // getCalendarMonthBackground, so a rename on either side must keep these pairs aligned.
        propertyDescriptors.add(new PropertyDescriptor("calendarDecorationBackground", cl, "getCalendarBackground", "setCalendarBackground"));
        propertyDescriptors.add(new PropertyDescriptor("calendarForeground", cl, "getCalendarForeground", "setCalendarForeground"));
        propertyDescriptors.add(new PropertyDescriptor("calendarMonthYearBackground", cl, "getCalendarTitleBackground", "setCalendarTitleBackground"));
        propertyDescriptors.add(new PropertyDescriptor("calendarMonthYearForeground", cl, "getCalendarTitleForeground", "setCalendarTitleForeground"));
        propertyDescriptors.add(new PropertyDescriptor("calendarBackground", cl, "getCalendarMonthBackground", "setCalendarMonthBackground"));
        propertyDescriptors.add(new PropertyDescriptor("calendarWeekDayForeground", cl, "getCalendarTrailingTextForeground", "setCalendarTrailingTextForeground"));
        propertyDescriptors.add(new PropertyDescriptor("calendarSundayForeground", cl, "getCalendarSundayForeground", "setCalendarSundayForeground"));
        // The name contains a space and matches the "change event" label that DateComponent passes
        // when it resolves paragraph names.
        propertyDescriptors.add(new PropertyDescriptor("change event", cl, "getChangeEvent", "setChangeEvent"));
    }

    @Override
    protected void getMouseEventPropertyDescriptors(List<PropertyDescriptor> propertyDescriptors) throws IntrospectionException {
    }

    @Override
    protected void getColorPropertyDescriptors(List<PropertyDescriptor> propertyDescriptors) throws IntrospectionException {
    }
}
