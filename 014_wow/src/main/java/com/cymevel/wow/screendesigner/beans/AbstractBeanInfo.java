/*
 * Gives subclasses a JavaBeans BeanInfo whose property list they fill by overriding the
 * list-taking getPropertyDescriptors, while the final public override turns that list into the
 * array the Beans API expects.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractBeanInfo extends SimpleBeanInfo
{
	protected abstract Class getBeanClass();

	@Override
	public final PropertyDescriptor[] getPropertyDescriptors()
	{
		List<PropertyDescriptor> properties = new ArrayList<>();
		try
		{
			// If a descriptor cannot be built, the exception is printed and whatever descriptors
			// were added before the failure are still returned.
			getPropertyDescriptors(properties);
		}
		catch (IntrospectionException e)
		{
			e.printStackTrace();
		}
		return properties.toArray(new PropertyDescriptor[properties.size()]);
	}

	protected abstract void getPropertyDescriptors(List<PropertyDescriptor> properties) throws IntrospectionException;
}
