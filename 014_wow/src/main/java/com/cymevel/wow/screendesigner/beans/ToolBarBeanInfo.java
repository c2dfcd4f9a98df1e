/*
 * Tells JavaBeans introspection which ToolBar properties to expose. Each one is mapped by method
 * name to its getter and setter, and the list order is the order the descriptors are added. The
 * name property is labelled "(name)" and the common event "<<Common>>". ToolBar itself does not
 * declare isLocked or setLocked, so reflection looks for them on its superclasses.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class ToolBarBeanInfo extends AbstractBeanInfo {

	@Override
	protected void getPropertyDescriptors(List<PropertyDescriptor> descriptors)
			throws IntrospectionException {
		// Each PropertyDescriptor looks up its named methods on this class when it is constructed
		// and throws IntrospectionException if one is missing, so renaming an accessor in ToolBar
		// means renaming it here too.
		Class<?> cls = getBeanClass();
		descriptors.add(new PropertyDescriptor("name", cls, "getName", "setName"));
		// Relabels the descriptor added just before, so it must come directly after that add.
		descriptors.get(descriptors.size()-1).setDisplayName("(name)");
		descriptors.add(new PropertyDescriptor("accelerator", cls, "getAccelerator", "setAccelerator"));
		descriptors.add(new PropertyDescriptor("bitmapWidth", cls, "getBitmapWidth", "setBitmapWidth"));
		descriptors.add(new PropertyDescriptor("bitmapHeight", cls, "getBitmapHeight", "setBitmapHeight"));
		descriptors.add(new PropertyDescriptor("buttonWidth", cls, "getButtonWidth", "setButtonWidth"));
		descriptors.add(new PropertyDescriptor("buttonHeight", cls, "getButtonHeight", "setButtonHeight"));
		descriptors.add(new PropertyDescriptor("clientEdge", cls, "isClientEdge", "setClientEdge"));
		descriptors.add(new PropertyDescriptor("modalFrame", cls, "isModalFrame", "setModalFrame"));
		descriptors.add(new PropertyDescriptor("staticEdge", cls, "isStaticEdge", "setStaticEdge"));
		descriptors.add(new PropertyDescriptor("font", cls, "getFont", "setFont"));
		descriptors.add(new PropertyDescriptor("locked", cls, "isLocked", "setLocked"));
		descriptors.add(new PropertyDescriptor("tabIndex", cls, "getTabIndex", "setTabIndex"));
		descriptors.add(new PropertyDescriptor("visible", cls, "isVisible", "setVisible"));
		descriptors.add(new PropertyDescriptor("zOrder", cls, "getZOrder", "setZOrder"));
		descriptors.add(new PropertyDescriptor("larger", cls, "isLarger", "setLarger"));
		descriptors.add(new PropertyDescriptor("transparent", cls, "isTransparent", "setTransparent"));
		descriptors.add(new PropertyDescriptor("rightAlignedText", cls, "isRightAlignedText", "setRightAlignedText"));
		descriptors.add(new PropertyDescriptor("rightToLeftReading", cls, "isRightToLeftReading", "setRightToLeftReading"));
		descriptors.add(new PropertyDescriptor("rows", cls, "getRows", "setRows"));
		descriptors.add(new PropertyDescriptor("tag", cls, "getTag", "setTag"));
		descriptors.add(new PropertyDescriptor("buttonWrap", cls, "isButtonWrap", "setButtonWrap"));
		descriptors.add(new PropertyDescriptor("wrapable", cls, "isWrapable", "setWrapable"));
		descriptors.add(new PropertyDescriptor("buttons", cls, "getButtons", "setButtons"));
		descriptors.add(new PropertyDescriptor("toolTipEnabled", cls, "isToolTipEnabled", "setToolTipEnabled"));
		descriptors.add(new PropertyDescriptor("toolTipText", cls, "getToolTipText", "setToolTipText"));
		// This property name contains a space; methods are found by the explicit accessor names,
		// and the label is set on the next line.
		descriptors.add(new PropertyDescriptor("common event", cls, "getCommonEvent", "setCommonEvent"));
		descriptors.get(descriptors.size()-1).setDisplayName("<<Common>>");
	}

	@Override
	protected Class getBeanClass() {
		// Names the bean whose accessors getPropertyDescriptors resolves through getBeanClass.
		return ToolBar.class;
	}

}
