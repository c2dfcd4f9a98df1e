package com.cymevel.wow.screendesigner.programimport.models.common;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

/**
 * Reads any enumeration of the OCX models, registered for the whole Enum hierarchy. A number is
 * the constant's ordinal and a text its name (the exact name first, then ignoring case). Values
 * outside the enumeration give null.
 */
public class EnumTypeAdapter implements JsonDeserializer<Enum<?>> {

    @Override
    public Enum<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        Enum<?>[] constants = (Enum<?>[]) ((Class<?>) typeOfT).getEnumConstants();
        JsonPrimitive value = json.getAsJsonPrimitive();
        if (value.isNumber()) {
            int ordinal = value.getAsInt();
            return ordinal >= 0 && ordinal < constants.length ? constants[ordinal] : null;
        }
        String name = value.getAsString();
        for (Enum<?> constant : constants) {
            if (constant.name().equals(name)) {
                return constant;
            }
        }
        for (Enum<?> constant : constants) {
            if (constant.name().equalsIgnoreCase(name)) {
                return constant;
            }
        }
        return null;
    }
}
