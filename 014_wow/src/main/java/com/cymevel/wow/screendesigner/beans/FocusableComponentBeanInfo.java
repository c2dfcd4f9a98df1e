/*
 * Adds, for beans that take keyboard focus, the tabStop flag and the key and focus event sources
 * after the standard component descriptors. The concrete subclass chooses the bean class through
 * getBeanClass.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public abstract class FocusableComponentBeanInfo 
	extends StandardComponentBeanInfo 
{

	/**
	 * The order is fixed: inherited descriptors, tabStop, key events, focus events. A subclass
	 * that calls super and then appends, as EditBoxBeanInfo does, places its entries after all of
	 * these.
	 */
	@Override
	protected void getPropertyDescriptors(List<PropertyDescriptor> properties) throws IntrospectionException {
		super.getPropertyDescriptors(properties);
		Class<?> cls = getBeanClass();
		properties.add( new PropertyDescriptor("tabStop", cls, "isTabStop", "setTabStop") );
		getKeyEventPropertyDescriptors(properties);
		getFocusEventPropertyDescriptors(properties);
	}

	/**
	 * Each helper fetches the bean class itself, so it works when called or overridden on its own.
	 */
	protected void getKeyEventPropertyDescriptors(List<PropertyDescriptor> properties) throws IntrospectionException {
		Class<?> cls = getBeanClass();
		properties.add( new PropertyDescriptor("keyPress event", cls, "getKeyPressEvent", "setKeyPressEvent") );
		properties.add( new PropertyDescriptor("keyDown event", cls, "getKeyDownEvent", "setKeyDownEvent") );
		properties.add( new PropertyDescriptor("keyUp event", cls, "getKeyUpEvent", "setKeyUpEvent") );
	}
	
	protected void getFocusEventPropertyDescriptors(List<PropertyDescriptor> properties) throws IntrospectionException {
		Class<?> cls = getBeanClass();
		properties.add( new PropertyDescriptor("gotFocus event", cls, "getGotFocusEvent", "setGotFocusEvent") );
		properties.add( new PropertyDescriptor("lostFocus event", cls, "getLostFocusEvent", "setLostFocusEvent") );
	}
}
