package com.cymevel.wow.screendesigner.programimport.models.common;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Date-times travel as ISO text, e.g. "2021-03-04T10:15:30" or "2021-03-04T10:15:30.1234567+01:00";
 * an offset is dropped, the local date and time are kept. Null or empty text gives null.
 */
public class LocalDateTimeTypeAdapter implements JsonDeserializer<LocalDateTime> {

    @Override
    public LocalDateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json.isJsonNull() || json.getAsString().isEmpty()) {
            return null;
        }
        return LocalDateTime.parse(json.getAsString(), DateTimeFormatter.ISO_DATE_TIME);
    }
}
