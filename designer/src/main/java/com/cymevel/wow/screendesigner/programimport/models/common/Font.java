/*
 * Turns a JSON value into a Font in one of two shapes: an object whose keys match the fields, or a
 * comma-separated font string. Missing keys or parts leave the Java defaults, which are a null
 * name, size 0 and every style false. A JSON null gives no font at all.
 */
package com.cymevel.wow.screendesigner.programimport.models.common;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * Font of an OCX property, named like the .NET font. Size is in points.
 */
@JsonAdapter(Font.Adapter.class)
public class Font {
    public String Name;

    public float Size;

    public boolean Bold;

    public boolean Italic;

    public boolean Strikeout;

    public boolean Underline;

    /**
     * Reads a font object with the fields above, or the font text of the .NET converter, e.g.
     * "Arial, 8.25pt, style=Bold, Italic".
     */
    public static class Adapter implements JsonDeserializer<Font> {
        @Override
        public Font deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            if (json.isJsonNull()) {
                return null;
            }
            Font font = new Font();
            if (json.isJsonObject()) {
                JsonObject obj = json.getAsJsonObject();
                font.Name = obj.has("Name") ? obj.get("Name").getAsString() : null;
                font.Size = obj.has("Size") ? obj.get("Size").getAsFloat() : 0;
                font.Bold = obj.has("Bold") && obj.get("Bold").getAsBoolean();
                font.Italic = obj.has("Italic") && obj.get("Italic").getAsBoolean();
                font.Strikeout = obj.has("Strikeout") && obj.get("Strikeout").getAsBoolean();
                font.Underline = obj.has("Underline") && obj.get("Underline").getAsBoolean();
                return font;
            }
            // The example string splits into "Arial", " 8.25pt", " style=Bold" and " Italic". The
            // name comes from the first part, size 8.25 from the second, and Bold and Italic from
            // the rest.
            String[] parts = json.getAsString().split(",");
            font.Name = parts[0].trim();
            for (int i = 1; i < parts.length; i++) {
                String part = parts[i].trim();
                // Only the first style word carries the prefix, since further styles follow as
                // their own comma parts; stripping it lets all of them be matched alike.
                if (part.startsWith("style=")) {
                    part = part.substring("style=".length());
                }
                // The text before pt must parse as a float, so a part such as "xpt" makes
                // parseFloat throw. Parts that match none of the cases, such as Regular, are
                // ignored.
                if (part.endsWith("pt")) {
                    font.Size = Float.parseFloat(part.substring(0, part.length() - 2));
                } else if (part.equals("Bold")) {
                    font.Bold = true;
                } else if (part.equals("Italic")) {
                    font.Italic = true;
                } else if (part.equals("Strikeout")) {
                    font.Strikeout = true;
                } else if (part.equals("Underline")) {
                    font.Underline = true;
                }
            }
            return font;
        }
    }
}
