/*
 * Describes the ProgressBar bean's editable properties for java.beans introspection.
 * getPropertyDescriptors first lets the inherited ComponentBeanInfo fill the list, then appends
 * one descriptor per progress-bar property, binding each name to a getter and setter by method
 * name.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class ProgressBarBeanInfo extends ComponentBeanInfo {

	@Override
	protected Class getBeanClass() {
		return ProgressBar.class;
	}

	@Override
	protected void getPropertyDescriptors(List<PropertyDescriptor> pds) throws IntrospectionException {
		super.getPropertyDescriptors(pds);
		Class beanClazz = getBeanClass();
		// Each PropertyDescriptor constructor looks up the named methods on ProgressBar and throws
		// IntrospectionException if one is missing or mismatched, so renaming an accessor there
		// breaks this list. Boolean properties use is-prefixed getters.
		pds.add(new PropertyDescriptor("clientEdge", beanClazz, "isClientEdge",
				"setClientEdge"));
		pds.add(new PropertyDescriptor("modalFrame", beanClazz, "isModalFrame",
				"setModalFrame"));		
		pds.add(new PropertyDescriptor("staticEdge", beanClazz, "isStaticEdge",
				"setStaticEdge"));
		pds.add(new PropertyDescriptor("group", beanClazz, "isGroup",
				"setGroup"));
		pds.add(new PropertyDescriptor("tag", beanClazz, "getTag",
				"setTag"));
		pds.add(new PropertyDescriptor("increment", beanClazz, "getIncrement",
				"setIncrement"));
		pds.add(new PropertyDescriptor("minimum", beanClazz, "getMinimum",
				"setMinimum"));
		pds.add(new PropertyDescriptor("maximum", beanClazz, "getMaximum",
				"setMaximum"));
		pds.add(new PropertyDescriptor("rightAlignedText", beanClazz, "isRightAlignedText",
				"setRightAlignedText"));
		pds.add(new PropertyDescriptor("toolTipEnabled", beanClazz, "isToolTipEnabled",
				"setToolTipEnabled"));
		pds.add(new PropertyDescriptor("toolTipText", beanClazz, "getToolTipText",
				"setToolTipText"));
		pds.add(new PropertyDescriptor("value", beanClazz, "getValue",
				"setValue"));
	}
	
}
