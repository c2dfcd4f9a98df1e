/*
 * Supplies bean introspection data for MenuItemSetting through AbstractBeanInfo, listing its child
 * list, name, accelerator, the three boolean flags, text and click event, each bound to an
 * explicit getter and setter so names like "click event" need not follow bean naming.
 */
package com.cymevel.wow.screendesigner.beans.types;

import com.cymevel.wow.screendesigner.beans.AbstractBeanInfo;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class MenuItemSettingBeanInfo extends AbstractBeanInfo {

	@Override
	protected void getPropertyDescriptors(List<PropertyDescriptor> list) throws IntrospectionException {
		Class beanClass = getBeanClass();
		list.add(new PropertyDescriptor("children", beanClass, "getChildren", "setChildren"));
		list.add(new PropertyDescriptor("name", beanClass, "getName", "setName"));
		// Relabels only the descriptor just added, the name property, which is shown as "(name)".
		list.get(list.size()-1).setDisplayName("(name)");

		list.add(new PropertyDescriptor("accelerator", beanClass, "getAccelerator", "setAccelerator"));
		list.add(new PropertyDescriptor("checked", beanClass, "isChecked", "setChecked"));
		list.add(new PropertyDescriptor("separator", beanClass, "isSeparator", "setSeparator"));
		list.add(new PropertyDescriptor("enabled", beanClass, "isEnabled", "setEnabled"));
		list.add(new PropertyDescriptor("text", beanClass, "getText", "setText"));
		list.add(new PropertyDescriptor("click event", beanClass, "getClickEvent", "setClickEvent"));
	}

	@Override
	protected Class getBeanClass() {
		return MenuItemSetting.class;
	}

}
