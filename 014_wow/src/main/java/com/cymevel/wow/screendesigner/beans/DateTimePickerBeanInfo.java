/*
 * Adds the date-time picker's own properties after the shared date-component ones and binds every
 * descriptor to DateTimePicker through getBeanClass.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class DateTimePickerBeanInfo extends DateComponentBeanInfo {

    @Override
    protected void getPropertyDescriptors(List<PropertyDescriptor> propertyDescriptors) throws IntrospectionException {
        super.getPropertyDescriptors(propertyDescriptors);
        Class cl = getBeanClass();
        propertyDescriptors.add(new PropertyDescriptor("format", cl, "getFormat", "setFormat"));
        propertyDescriptors.add(new PropertyDescriptor("style", cl, "getStyle", "setStyle"));
        propertyDescriptors.add(new PropertyDescriptor("rightAlign", cl, "isRightAlign", "setRightAlign"));
        propertyDescriptors.add(new PropertyDescriptor("showNone", cl, "isShowNone", "setShowNone"));
        propertyDescriptors.add(new PropertyDescriptor("upDown", cl, "isUpDown", "setUpDown"));
        propertyDescriptors.add(new PropertyDescriptor("calendarFont", cl, "getCalendarFont", "setCalendarFont"));
        // Shown as calendarMonthYearFont but backed by the title-font accessors, which set the
        // month-year chooser's font.
        propertyDescriptors.add(new PropertyDescriptor("calendarMonthYearFont", cl, "getCalendarTitleFont", "setCalendarTitleFont"));
    }

    @Override
    protected Class getBeanClass() {
        // The inherited descriptor code also calls this, so the shared date-component properties
        // are bound to DateTimePicker as well.
        return DateTimePicker.class;
    }
}
