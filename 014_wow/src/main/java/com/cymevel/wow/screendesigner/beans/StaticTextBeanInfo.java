/*
 * Describes the editable bean properties of StaticText for the screen designer. The inherited
 * descriptors are collected first, and the static-text ones are appended after them. Each
 * descriptor names a getter and a setter that java.beans resolves by reflection on the class
 * returned by getBeanClass.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class StaticTextBeanInfo extends StandardComponentBeanInfo {

	@Override
	protected void getPropertyDescriptors(List<PropertyDescriptor> list)
			throws IntrospectionException {
		// Inherited descriptors go into the list first, so every static-text entry follows them.
		super.getPropertyDescriptors(list);
		Class clazz = getBeanClass();
		list.add(new PropertyDescriptor("3d", clazz, "is3D", "set3D"));		
		list.add(new PropertyDescriptor("caption", clazz, "getCaption", "setCaption"));
		list.add(new PropertyDescriptor("clientEdge", clazz, "isClientEdge", "setClientEdge"));
		list.add(new PropertyDescriptor("modalFrame", clazz, "isModalFrame", "setModalFrame"));
		list.add(new PropertyDescriptor("staticEdge", clazz, "isStaticEdge", "setStaticEdge"));
		list.add(new PropertyDescriptor("alignment", clazz, "getAlignment", "setAlignment"));
		list.add(new PropertyDescriptor("effect", clazz, "getEffect", "setEffect"));
		list.add(new PropertyDescriptor("noPrefix", clazz, "isNoPrefix", "setNoPrefix"));
		list.add(new PropertyDescriptor("wordWrap", clazz, "isWordWrap", "setWordWrap"));
		list.add(new PropertyDescriptor("mouseDblClick event", clazz, "getMouseDblClickEvent", 
											"setMouseDblClickEvent"));
		// Index size()-1 is the descriptor added just above; only its shown label changes, and the
		// property name stays mouseDblClick event.
		list.get(list.size()-1).setDisplayName("dblClick event");
	}

	@Override
	protected Class getBeanClass() {
		return StaticText.class;
	}
	
	@Override
	protected void getToolTipTextPropertyDescriptors(List<PropertyDescriptor> list) 
			throws IntrospectionException {
		// don't add getToolTipText and setToolTipText properties
	}
}
