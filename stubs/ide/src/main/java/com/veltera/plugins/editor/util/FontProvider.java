// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): cache of SWT fonts.
package com.veltera.plugins.editor.util;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Display;

public class FontProvider {

	private final Map<FontData, Font> fonts = new HashMap<>();

	/** The font for fontData, created once. */
	public synchronized Font getFont(FontData fontData) {
		return fonts.computeIfAbsent(fontData, f -> new Font(Display.getDefault(), f));
	}

	public synchronized void dispose() {
		fonts.values().forEach(Font::dispose);
		fonts.clear();
	}
}
