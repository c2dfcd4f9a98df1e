/*
 * A line shape with one extra property, backward, kept in a field and mirrored on the WowLine
 * widget. Code generation adds a backward flag after the inherited shape attributes.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.gui.client.WowLine;
import com.cymevel.wow.screendesigner.CodeGenerator;

/**
 * A line shape.
 */
public class Line
extends Shape {

	private boolean backward;

	public Line() {
		super(new WowLine());
	}

	public boolean isBackward() {
		return backward;
	}

	public void setBackward(boolean backward) {
		// The widget is cast to WowLine because the constructor always supplies one.
		this.backward = backward;
		((WowLine) getGUIComponent()).setBackward(backward);
	}   

	/**
	 * Return the type of the component.
	 */
	public int getType() {
		return 11;
	}

	public int getWrkCode(StringBuilder source, CobolFormatter fmt, int handle, boolean remote) {
		// The handle returned by the superclass is reused for the backward line and returned to
		// the caller.
		handle = super.getWrkCode(source, fmt, handle, remote);
		CodeGenerator.getBooleanCode(source, fmt, handle, "backward", backward, false);
		return handle;
	}
}
