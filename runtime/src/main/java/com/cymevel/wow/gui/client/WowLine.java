package com.cymevel.wow.gui.client;

import java.awt.geom.Line2D;

/**
 * A line along the diagonal of its bounds: top-left to bottom-right, or bottom-left to top-right
 * when backward. A control one pen high or wide gives a horizontal or vertical line.
 */
public class WowLine extends WowShape {

	private boolean backward;

	public void setBackward(boolean backward) {
		this.backward = backward;
		repaint();
	}

	protected java.awt.Shape createShape(double x, double y, double w, double h) {
		return backward ? new Line2D.Double(x, y + h, x + w, y) : new Line2D.Double(x, y, x + w, y + h);
	}
}
