/*
 * Rounded rectangle shape that the form reader builds for a CDrawRect of type 1, starting from an
 * empty instance and copying in the CDrawRect properties.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public class RoundedRectangle extends CDrawRect {
	/**
	 * Taken from the source CDrawRect's int1 and int2 respectively.
	 */
	public int roundnessX;
	public int roundnessY;

	public void copyPropertiesTo(RoundedRectangle destination) {
		super.copyPropertiesTo(destination);

		destination.roundnessX = this.roundnessX;
		destination.roundnessY = this.roundnessY;
	}

	public String getUICode() {
		return "";
	}

	public RoundedRectangle(DataInputStream stream) throws IOException, UnsupportedVersionException {
		super(stream);
	}

	public RoundedRectangle() {
	}
}
