package com.cymevel.wow.screendesigner.util;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Display;

/**
 * Provides SWT fonts, created lazily and cached by font data.
 */
public class FontProvider {

    //map of all the fonts created by this provider: these fonts are disposed of by the provider when it is disposed
    private final Map<FontData, Font> fontMap = new HashMap<FontData, Font>();

    /**
     * Returns the font for the font data. Note that the font should not be disposed by the
     * caller: it will be disposed by this provider when it is disposed.
     * @param fontData name, height and style of the font
     * @return this provider's font for the data
     */
    public Font getFont(FontData fontData) {
        Font font = fontMap.get(fontData);
        if (font == null) {
            font = new Font(Display.getCurrent(), fontData);
            fontMap.put(fontData, font);
        }
        return font;
    }

    /**
     * Disposes this provider, and all the fonts it created.
     */
    public void dispose() {
        for (Font font : fontMap.values()) {
            font.dispose();
        }
        fontMap.clear();
    }
}
