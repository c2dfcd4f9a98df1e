/*
 * Plain rectangle shape with no fields of its own; the form reader creates one empty for a
 * CDrawRect of type 0 and copies that shape's properties in.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public class Rectangle extends CDrawRect {
	public void copyPropertiesTo(Rectangle destination) {
		super.copyPropertiesTo(destination);
	}

	public String getUICode() {
		return "";
	}

	public Rectangle(DataInputStream stream) throws IOException, UnsupportedVersionException {
		super(stream);
	}

	public Rectangle() {
	}
}
