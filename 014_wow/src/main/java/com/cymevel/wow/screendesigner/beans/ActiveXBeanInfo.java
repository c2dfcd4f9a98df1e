/*
 * Describes the ActiveX bean to the Beans introspector: the inherited component properties come
 * first, then the ActiveX-specific ones, each tied to explicitly named getter and setter methods.
 * The first eight added here get parenthesized display names, and the common event is shown as
 * <<Common>>.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class ActiveXBeanInfo extends ComponentBeanInfo
{
	@Override
	protected void getPropertyDescriptors(List<PropertyDescriptor> properties) throws IntrospectionException
	{
		// The superclass entries must be added first; this method only appends to the list.
		super.getPropertyDescriptors(properties);
		Class beanClass = getBeanClass();

		PropertyDescriptor pd;
		properties.add(pd = new PropertyDescriptor("about", beanClass, "getAbout", "setAbout"));
		// Wrapping the name in parentheses is applied to each of the eight entries from "about"
		// through "newDoMethodArgumentPassing".
		pd.setDisplayName("(" + pd.getName() + ")");
		properties.add(pd = new PropertyDescriptor("allowMultipleEvents", beanClass, "isAllowMultipleEvents", "setAllowMultipleEvents"));
		pd.setDisplayName("(" + pd.getName() + ")");
		properties.add(pd = new PropertyDescriptor("cancel", beanClass, "isCancel", "setCancel"));
		pd.setDisplayName("(" + pd.getName() + ")");
		// Names with spaces work here because the accessor method names are given explicitly
		// instead of being derived from the property name.
		pd = new PropertyDescriptor("ActiveX properties", beanClass, "getAXProperties", "setAXProperties");
		pd.setDisplayName("(" + pd.getName() + ")");
		properties.add(pd);
		properties.add(pd = new PropertyDescriptor("ActiveX events", beanClass, "getAXEvents", "setAXEvents"));
		pd.setDisplayName("(" + pd.getName() + ")");
		properties.add(pd = new PropertyDescriptor("default", beanClass, "isDefault", "setDefault"));
		pd.setDisplayName("(" + pd.getName() + ")");
		properties.add(pd = new PropertyDescriptor("enableKeyPressForTabMode", beanClass, "isEnableKeyPressForTabMode", "setEnableKeyPressForTabMode"));
		pd.setDisplayName("(" + pd.getName() + ")");
		properties.add(pd = new PropertyDescriptor("newDoMethodArgumentPassing", beanClass, "isNewDoMethodArgumentPassing", "setNewDoMethodArgumentPassing"));
		pd.setDisplayName("(" + pd.getName() + ")");
		// The remaining entries keep their programmatic names as display names.
		properties.add(new PropertyDescriptor("clsid", beanClass, "getClsid", "setClsid"));
		properties.add(new PropertyDescriptor("group", beanClass, "isGroup", "setGroup"));
		properties.add(new PropertyDescriptor("tag", beanClass, "getTag", "setTag"));
		properties.add(new PropertyDescriptor("tabStop", beanClass, "isTabStop", "setTabStop"));
		properties.add(new PropertyDescriptor("accelerator", beanClass, "getAccelerator", "setAccelerator"));
		properties.add(new PropertyDescriptor("common event", beanClass, "getCommonEvent", "setCommonEvent"));
		// Relies on the common event being the entry just added, the last one in the list.
		properties.get(properties.size() - 1).setDisplayName("<<Common>>");
	}

	@Override
	protected Class getBeanClass()
	{
		return ActiveX.class;
	}
}
