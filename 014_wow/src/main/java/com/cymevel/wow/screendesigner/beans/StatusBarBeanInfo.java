/*
 * Lists the status bar properties shown in the screen designer, each bound by reflection to the
 * named getter and setter of StatusBar.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class StatusBarBeanInfo extends AbstractBeanInfo {

	@Override
	protected void getPropertyDescriptors(List<PropertyDescriptor> list)
			throws IntrospectionException {
		// No super call is made, so this method contributes only the descriptors added below, in
		// this order.
		Class clazz = getBeanClass();
		list.add(new PropertyDescriptor("name", clazz, "getName", "setName"));
		// Changes only the label shown for the descriptor just added; the property name stays
		// name.
		list.get(list.size()-1).setDisplayName("(name)");
		list.add(new PropertyDescriptor("locked", clazz, "isLocked", "setLocked"));
		list.add(new PropertyDescriptor("clientEdge", clazz, "isClientEdge",
		"setClientEdge"));
		list.add(new PropertyDescriptor("modalFrame", clazz, "isModalFrame",
		"setModalFrame"));
		list.add(new PropertyDescriptor("staticEdge", clazz, "isStaticEdge",
		"setStaticEdge"));
		list.add(new PropertyDescriptor("font", clazz, "getFont", "setFont"));
		list.add(new PropertyDescriptor("tabIndex", clazz, "getTabIndex",
		"setTabIndex"));
		list.add(new PropertyDescriptor("visible", clazz, "isVisible",
		"setVisible"));
		list.add(new PropertyDescriptor("zOrder", clazz, "getZOrder",
		"setZOrder"));
		list.add(new PropertyDescriptor("transparent", clazz, "isTransparent",
		"setTransparent"));
		list.add(new PropertyDescriptor("rightAlignedText", clazz,
		"isRightAlignedText", "setRightAlignedText"));
		list.add(new PropertyDescriptor("rightToLeftReading", clazz,
		"isRightToLeftReading", "setRightToLeftReading"));
		list.add(new PropertyDescriptor("tag", clazz, "getTag", "setTag"));
		// sections is exposed as a whole StatusItemList, so an edit goes through setSections and
		// rebuilds every section of the component.
		list.add(new PropertyDescriptor("sections", clazz, "getSections",
		"setSections"));
		list.add(new PropertyDescriptor("simpleNoBorders", clazz,
		"isSimpleNoBorders", "setSimpleNoBorders"));
		list.add(new PropertyDescriptor("simplePopOut", clazz, "isSimplePopOut",
		"setSimplePopOut"));
		list.add(new PropertyDescriptor("simpleStatus", clazz,
		"getSimpleStatus", "setSimpleStatus"));
		list.add(new PropertyDescriptor("toolTipEnabled", clazz,
		"isToolTipEnabled", "setToolTipEnabled"));
		list.add(new PropertyDescriptor("toolTipText", clazz, "getToolTipText",
		"setToolTipText"));
	}

	@Override
	protected Class getBeanClass() {
		// Every accessor named above must exist on this class with matching types, or the
		// PropertyDescriptor constructor throws IntrospectionException.
		return StatusBar.class;
	}

} // StatusBarBeanInfo
