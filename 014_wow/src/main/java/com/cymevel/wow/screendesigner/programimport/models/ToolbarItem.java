/*
 * Models a toolbar button loaded from a binary program stream. The stream constructor registers
 * one Click event and reads fields in the stream's fixed order, style before state, followed by a
 * version-dependent tail. copyPropertiesTo copies the five toolbar fields after the base fields.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public class ToolbarItem extends Control {
	public String bitmap;
	public boolean hidden = false;
	public int state = 0;
	public int style = 0;
	public boolean wrap = false;

	public void copyPropertiesTo(ToolbarItem to) {
		super.copyPropertiesTo(to);
		to.bitmap = bitmap;
		to.hidden = hidden;
		to.state = state;
		to.style = style;
		to.wrap = wrap;
	}

	@Override
	public String getUICode() {
		return "";
	}

	public ToolbarItem(final DataInputStream dis)
			throws IOException, UnsupportedVersionException {
		Event.put(events, 0, "Click");
		text = dis.readStringWithLength();
		bitmap = dis.readStringWithLength();
		style = dis.readLittleEndianUnsignedShort();
		state = dis.readLittleEndianUnsignedShort();
		enabled = dis.readBoolean(2);
		// Above version 820 the stream carries visible, wrap and tooltip data. At 820 or below,
		// say 800, only an inverted hidden flag and wrap follow, and no tooltip fields are read.
		if (dis.fileVersion > 820) {
			visible = dis.readBoolean(2);
			wrap = dis.readBoolean(2);
			toolTipEnabled = dis.readBoolean(2);
			toolTipText = dis.readStringWithLength();
		} else {
			// older formats store a "hidden" flag instead of "visible"
			visible = !dis.readBoolean(2);
			wrap = dis.readBoolean(2);
		}
	}

	public ToolbarItem(){
		super();
	}
}
