package com.cymevel.wow.gui.client;

import java.awt.geom.RoundRectangle2D;

/**
 * A rectangle with rounded corners; roundX and roundY are the width and height of the corner arcs.
 */
public class WowRoundedRectangle extends WowShape {

	/**
	 * 16 is the designer's default roundness.
	 */
	private int roundX = 16;
	private int roundY = 16;

	public void setRoundX(int roundX) {
		this.roundX = roundX;
		repaint();
	}

	public void setRoundY(int roundY) {
		this.roundY = roundY;
		repaint();
	}

	protected java.awt.Shape createShape(double x, double y, double w, double h) {
		return new RoundRectangle2D.Double(x, y, w, h, roundX, roundY);
	}
}
