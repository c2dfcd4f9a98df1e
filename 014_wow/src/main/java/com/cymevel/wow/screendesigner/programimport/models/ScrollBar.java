/*
 * Abstract scroll bar model that reads its range settings from the stream right after the common
 * Control data, and can copy them to another scroll bar.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public abstract class ScrollBar extends Control {
	public int lineChange;
	public int maximum;
	public int minimum;
	public int pageChange;
	public int value;

	public void copyPropertiesTo(ScrollBar destination) {
		super.copyPropertiesTo(destination);

		destination.lineChange = this.lineChange;
		destination.maximum = this.maximum;
		destination.minimum = this.minimum;
		destination.pageChange = this.pageChange;
		destination.value = this.value;
	}

	public String getUICode() {
		return "";
	}

	public ScrollBar(DataInputStream stream) throws IOException, UnsupportedVersionException {
		super(stream);

		// The reading order must match the file layout after the Control fields; swapping two
		// reads would shift every later value, including those of the controls that follow.
		this.pageChange = stream.readLittleEndianUnsignedShort();
		this.lineChange = stream.readLittleEndianUnsignedShort();
		this.minimum = stream.readLittleEndianUnsignedShort();
		this.maximum = stream.readLittleEndianUnsignedShort();
		this.value = stream.readLittleEndianUnsignedShort();
	}

	public ScrollBar() {
		super();
	}
}
