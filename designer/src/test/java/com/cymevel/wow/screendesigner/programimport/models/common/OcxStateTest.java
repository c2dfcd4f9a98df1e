/*
 * Checks that one Gson, with a LocalDateTime adapter and an adapter for every enum type, reads a
 * text control's JSON state into AxctText. Enums come by name, by number or in other letter case;
 * colours come as four numbers or a name; fonts come as a string or an object; and the picture
 * comes as Base64 PNG bytes.
 */
package com.cymevel.wow.screendesigner.programimport.models.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cymevel.wow.screendesigner.programimport.models.TextLib.enumAlign;
import com.cymevel.wow.screendesigner.programimport.models.TextLib.enumBorder;
import com.cymevel.wow.screendesigner.programimport.models.TextLib.enumPicPosn;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDateTime;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/**
 * Job (RM/COBOL import): the JSON state of an OCX, as the AxTools tool writes it, is read into the
 * import models with the adapters CStdOCX registers.
 */
class OcxStateTest {

    /**
     * registerTypeHierarchyAdapter makes the enum adapter serve every enum subtype;
     * registerTypeAdapter on Enum.class alone would match no concrete enum.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(LocalDateTime.class, new LocalDateTimeTypeAdapter())
            .registerTypeHierarchyAdapter(Enum.class, new EnumTypeAdapter())
            .create();

    @Test
    void textControlStateIsRead() throws Exception {
        // A real 3x2 image is encoded so the picture can be checked after decoding, by its width
        // of 3.
        BufferedImage picture = new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        String json = "{\"Caption\":\"Total\",\"BorderType\":\"BorderInset\",\"Alignment\":2,"
                + "\"PicPosition\":\"pictile\",\"CtlBackColor\":\"255, 10, 20, 30\",\"ShadowColor\":\"Red\","
                + "\"Font\":\"Arial, 8.25pt, style=Bold, Italic\","
                + "\"FontOver\":{\"Name\":\"Courier New\",\"Size\":10,\"Underline\":true},"
                + "\"Picture\":\"" + Base64.getEncoder().encodeToString(png.toByteArray()) + "\"}";

        com.cymevel.wow.screendesigner.programimport.models.AxTextLib.AxctText text = GSON.fromJson(json,
                com.cymevel.wow.screendesigner.programimport.models.AxTextLib.AxctText.class);
        assertEquals("Total", text.Caption);
        assertEquals(enumBorder.BorderInset, text.BorderType);
        // The number 2 in the JSON is expected to become AlignCenter.
        assertEquals(enumAlign.AlignCenter, text.Alignment);
        // "pictile" differs from the constant PicTile only in letter case.
        assertEquals(enumPicPosn.PicTile, text.PicPosition);
        // With "255, 10, 20, 30", the fourth number is expected in B.
        assertEquals(30, text.CtlBackColor.B);
        assertEquals("Red", text.ShadowColor.Name);
        assertEquals("Arial", text.Font.Name);
        assertEquals(8.25f, text.Font.Size);
        // The string font lists only Bold and Italic, so Underline must stay false; FontOver sets
        // Underline through the object form instead.
        assertTrue(text.Font.Bold && text.Font.Italic && !text.Font.Underline);
        assertEquals("Courier New", text.FontOver.Name);
        assertTrue(text.FontOver.Underline);
        assertEquals(3, text.Picture.Image.getWidth(null));
    }
}
