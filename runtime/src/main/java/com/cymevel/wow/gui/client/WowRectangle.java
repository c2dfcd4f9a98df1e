package com.cymevel.wow.gui.client;

import java.awt.geom.Rectangle2D;

/**
 * A rectangle drawn inside its bounds.
 */
public class WowRectangle extends WowShape {

	protected java.awt.Shape createShape(double x, double y, double w, double h) {
		return new Rectangle2D.Double(x, y, w, h);
	}
}
