package com.cymevel.wow.screendesigner.util;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Provides SWT colors, created lazily and cached by RGB value.
 */
public class ColorProvider {

    //map of all the colors created by this provider: these colors are disposed of by the provider when it is disposed
    private final Map<RGB, Color> colorMap = new HashMap<RGB, Color>();

    /**
     * Returns the color for the RGB value. Note that the color should not be disposed by the
     * caller: it will be disposed by this provider when it is disposed.
     * @param rgb the red, green and blue values
     * @return this provider's color for the value
     */
    public Color getColor(RGB rgb) {
        Color color = colorMap.get(rgb);
        if (color == null) {
            color = new Color(Display.getCurrent(), rgb);
            colorMap.put(rgb, color);
        }
        return color;
    }

    /**
     * Disposes this provider, and all the colors it created.
     */
    public void dispose() {
        for (Color color : colorMap.values()) {
            color.dispose();
        }
        colorMap.clear();
    }
}
