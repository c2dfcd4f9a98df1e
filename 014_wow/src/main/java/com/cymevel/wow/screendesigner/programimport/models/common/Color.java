/*
 * Color holds an ARGB color plus named and system flags, and the annotation routes its Gson
 * reading and writing through ColorTypeAdapter. fromString first tries a KnownColor constant by
 * exact name, then parses a list of numbers, and falls back to KnownColor.Black.
 */
package com.cymevel.wow.screendesigner.programimport.models.common;

import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Field;

@JsonAdapter(ColorTypeAdapter.class)
public class Color {
    public int A = 255;

    public int B = 0;

    public int G = 0;

    public boolean IsNamedColor = false;

    public boolean IsSystemColor = false;

    public String Name = "";

    public int R = 0;

    public static Color fromString(String value) {
        Field knownColorField = null;
        try {
            // The lookup is by exact field name; if no such field exists, the field stays null and
            // parsing falls through to numbers.
            knownColorField = com.cymevel.wow.screendesigner.programimport.models.common.KnownColor.class.getDeclaredField(value);
        } catch (NoSuchFieldException e) {
        }
        if (knownColorField != null) {
            try {
                return (Color) knownColorField.get(null);
            } catch (IllegalAccessException e) {
                return KnownColor.Black;
            }
        }

        // Only digits and commas are kept, so "rgb(10, 20, 30)" becomes "10,20,30". Minus signs
        // and decimal points are dropped as well.
        String clean = value.replaceAll("[^0-9,]", "");

        String[] args = clean.split(",");

        if (args.length < 3) {
            return KnownColor.Black;
        }

        Color color = new Color();

        // Three parts give an opaque RGB color. Four or more are read as A, R, G, B in that order,
        // and any extra parts are ignored.
        if (args.length < 4) {
            color.A = 255;
            color.R = Integer.parseInt(args[0]);
            color.G = Integer.parseInt(args[1]);
            color.B = Integer.parseInt(args[2]);
        } else {
            color.A = Integer.parseInt(args[0]);
            color.R = Integer.parseInt(args[1]);
            color.G = Integer.parseInt(args[2]);
            color.B = Integer.parseInt(args[3]);
        }
        return color;
    }

    public static Color fromArgb(int alpha, int red, int green, int blue) {
        Color color = new Color();
        color.A = alpha;
        color.R = red;
        color.G = green;
        color.B = blue;
        return color;
    }

    public static Color fromRgb(int red, int green, int blue) {
        Color color = new Color();
        color.A = 255;
        color.R = red;
        color.G = green;
        color.B = blue;
        return color;
    }
}
