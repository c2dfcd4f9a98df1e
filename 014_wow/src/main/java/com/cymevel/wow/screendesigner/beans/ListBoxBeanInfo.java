/*
 * Lists ListBox's editable designer properties after those from ListComponentBeanInfo: a border
 * flag, the three border-bit flags, column width, selection mode, standard, tab stops and the
 * remaining display flags. Each descriptor binds a property name to an accessor pair on ListBox.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

/**
 * The corresponding BeanInfo for the ListBox component.
 */
public class ListBoxBeanInfo
  extends ListComponentBeanInfo {

  protected void getPropertyDescriptors(List<PropertyDescriptor> descriptors)
  	throws IntrospectionException {

    super.getPropertyDescriptors(descriptors);
    Class beanClass = getBeanClass();
	
	// Registered under the name border_b, with setter setBorderB, and then given the display name
	// border.
	descriptors.add(new PropertyDescriptor("border_b",
			beanClass, "isBorder", "setBorderB"));
	// Works because the descriptor was just appended and is therefore the last in the list.
	descriptors.get(descriptors.size() - 1).setDisplayName("border");
	descriptors.add(new PropertyDescriptor("clientEdge",
			beanClass, "isClientEdge", "setClientEdge"));
	descriptors.add(new PropertyDescriptor("modalFrame",
			beanClass, "isModalFrame", "setModalFrame"));
	descriptors.add(new PropertyDescriptor("staticEdge",
			beanClass, "isStaticEdge", "setStaticEdge"));    
    descriptors.add(new PropertyDescriptor("columnWidth",
            beanClass, "getColumnWidth", "setColumnWidth"));
    // Selection mode appears as one enum property, so the multiple and extended choices made in
    // setMultipleSelection and setExtendedSelection both show up here.
    descriptors.add(new PropertyDescriptor("selectionMode",
            beanClass, "getSelectionMode", "setSelectionMode"));
    descriptors.add(new PropertyDescriptor("standard",
            beanClass, "isStandard", "setStandard"));
    descriptors.add(new PropertyDescriptor("tabStops",
            beanClass, "getTabStops", "setTabStops"));
	descriptors.add(new PropertyDescriptor("useTabStops",
			beanClass, "isUseTabStops", "setUseTabStops"));
    descriptors.add(new PropertyDescriptor("wantKeyboard",
            beanClass, "isWantKeyboard", "setWantKeyboard"));
    descriptors.add(new PropertyDescriptor("noRedraw",
            beanClass, "isNoRedraw", "setNoRedraw"));
  }

  protected Class getBeanClass() {
    return ListBox.class;
  }
}
