/*
 * Plain Shape bean backed by a WowRectangle component, reporting type code 15.
 */
package com.cymevel.wow.screendesigner.beans;

import com.cymevel.wow.gui.client.WowRectangle;

public class Rectangle extends Shape {

	public Rectangle() {
		super(new WowRectangle());
	}

	@Override
	public int getType() {
		return 15;
	}
}
