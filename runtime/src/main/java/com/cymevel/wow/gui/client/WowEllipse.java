package com.cymevel.wow.gui.client;

import java.awt.geom.Ellipse2D;

/**
 * An ellipse drawn inside its bounds.
 */
public class WowEllipse extends WowShape {

	protected java.awt.Shape createShape(double x, double y, double w, double h) {
		return new Ellipse2D.Double(x, y, w, h);
	}
}
