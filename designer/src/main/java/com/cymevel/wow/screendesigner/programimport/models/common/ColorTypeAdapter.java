package com.cymevel.wow.screendesigner.programimport.models.common;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Colors travel as text: a known color name ("Red", "Control") or "A, R, G, B" / "R, G, B". A JSON
 * null gives a null color; any text goes through Color.fromString.
 */
public class ColorTypeAdapter implements JsonDeserializer<Color> {

    @Override
    public Color deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return json.isJsonNull() ? null : Color.fromString(json.getAsString());
    }
}
