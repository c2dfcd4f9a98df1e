package com.cymevel.wow.screendesigner.beans.types;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.beans.DefaultPersistenceDelegate;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Base64;

import org.junit.jupiter.api.Test;

/**
 * Rules of the property values that a screen program stores.
 */
class PropertyValueTypesTest {

    private static Object roundTrip(Object value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XMLEncoder encoder = new XMLEncoder(out)) {
            // The same delegate as ScreenProgram.save.
            encoder.setPersistenceDelegate(ImageType.class, new DefaultPersistenceDelegate(new String[] {"base64"}));
            encoder.writeObject(value);
        }
        try (XMLDecoder decoder = new XMLDecoder(new ByteArrayInputStream(out.toByteArray()))) {
            return decoder.readObject();
        }
    }

    @Test
    void imagesAreKeptAsBase64PngText() {
        BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(1, 1, Color.RED.getRGB());
        ImageType value = new ImageType(image);
        // A PNG file starts with 0x89 'P' 'N' 'G'.
        assertEquals('P', Base64.getDecoder().decode(value.getBase64())[1]);

        ImageType loaded = (ImageType) roundTrip(value);
        BufferedImage decoded = (BufferedImage) loaded.getAwtImage();
        assertEquals(4, decoded.getWidth());
        assertEquals(Color.RED.getRGB(), decoded.getRGB(1, 1));
        assertNull(new ImageType((java.awt.Image) null).getBase64());
        assertNull(new ImageType("not an image").getAwtImage());
    }

    @Test
    void activeXPropertiesAndEventsPersist() {
        ActiveX ax = new ActiveX();
        ax.properties.setProperty("Caption", "Total");
        ax.properties.setProperty("Picture", new ImageType(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB)));
        ax.events.setEvent(-600, new ActiveXCobolSource("Click", "01 clicks pic 9.", "add 1 to clicks.", null, "on-click"));

        ActiveX loaded = (ActiveX) roundTrip(ax);
        assertEquals("Total", loaded.properties.getProperty("Caption"));
        assertEquals(1, ((ImageType) loaded.properties.getProperty("Picture")).getAwtImage().getWidth(null));
        ActiveXCobolSource click = loaded.events.getEvent(-600);
        assertEquals("Click", click.getName());
        assertEquals("add 1 to clicks.", click.getProcedure());
        assertEquals("on-click", click.getCustomProcedureName());
        loaded.properties.removeProperty("Caption");
        assertNull(loaded.properties.getProperty("Caption"));
    }

    /** Holder bean, as the ActiveX bean keeps both. */
    public static class ActiveX {
        ActiveXProperties properties = new ActiveXProperties();
        ActiveXEvents events = new ActiveXEvents();

        public ActiveXProperties getProperties() {
            return properties;
        }

        public void setProperties(ActiveXProperties properties) {
            this.properties = properties;
        }

        public ActiveXEvents getEvents() {
            return events;
        }

        public void setEvents(ActiveXEvents events) {
            this.events = events;
        }
    }
}
