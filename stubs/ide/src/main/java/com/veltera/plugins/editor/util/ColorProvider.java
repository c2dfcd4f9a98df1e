// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): cache of SWT colours.
package com.veltera.plugins.editor.util;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

public class ColorProvider {

	private final Map<RGB, Color> colors = new HashMap<>();

	/** The colour for rgb (null for null), created once. */
	public synchronized Color getColor(RGB rgb) {
		if (rgb == null) return null;
		return colors.computeIfAbsent(rgb, c -> new Color(Display.getDefault(), c));
	}

	public synchronized void dispose() {
		colors.values().forEach(Color::dispose);
		colors.clear();
	}
}
