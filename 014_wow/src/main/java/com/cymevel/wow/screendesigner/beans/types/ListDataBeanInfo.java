/*
 * Supplies bean introspection data for ListData through AbstractBeanInfo, exposing one editable
 * property, text, read with getText and written with setText; PropertyDescriptor throws
 * IntrospectionException if either method is absent.
 */
package com.cymevel.wow.screendesigner.beans.types;

import com.cymevel.wow.screendesigner.beans.AbstractBeanInfo;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class ListDataBeanInfo  extends AbstractBeanInfo {

	@Override
	protected void getPropertyDescriptors(List<PropertyDescriptor> list) throws IntrospectionException {
		Class beanClass = getBeanClass();
		list.add(new PropertyDescriptor("text", beanClass, "getText", "setText"));
	}

	@Override
	protected Class getBeanClass() {
		return ListData.class;
	}
}
