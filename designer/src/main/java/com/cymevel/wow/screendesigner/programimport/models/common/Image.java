package com.cymevel.wow.screendesigner.programimport.models.common;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * Picture of an OCX property. It travels as the Base64 text of the image file.
 */
@JsonAdapter(Image.Adapter.class)
public class Image {
    public java.awt.Image Image;

    /**
     * Anything but the text of a readable image gives null.
     */
    public static class Adapter implements JsonDeserializer<Image> {
        @Override
        public Image deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            if (!json.isJsonPrimitive()) {
                return null;
            }
            Image image = new Image();
            try {
                image.Image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(json.getAsString())));
            } catch (IOException | IllegalArgumentException e) {
                return null;
            }
            return image.Image != null ? image : null;
        }
    }
}
