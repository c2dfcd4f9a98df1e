/*
 * Reuses every Shape property descriptor, bound to the Rectangle bean class.
 */
package com.cymevel.wow.screendesigner.beans;

public class RectangleBeanInfo extends ShapeBeanInfo {

	@Override
	protected Class getBeanClass() {
		return Rectangle.class;
	}

}
