/*
 * Reads an image control: after the base control fields come the bitmap name, a display mode and x
 * and y offsets, each an unsigned 16-bit value. Files older than 0x334 end the record with two
 * more bytes, which are skipped.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public class CStdBitmap extends Control {
    public void copyPropertiesTo(CStdBitmap control) {
        super.copyPropertiesTo(control);

        control.bitmap = bitmap;
        control.bitmapMode = bitmapMode;
        control.xoffset = xoffset;
        control.yoffset = yoffset;
    }

    public CStdBitmap() {
        super();
    }

    public String getUICode() {
        return "";
    }

    public CStdBitmap(DataInputStream stream) throws IOException, UnsupportedVersionException {
        super(stream);

        bitmap = stream.readStringWithLength();
        bitmapMode = stream.readLittleEndianUnsignedShort();
        xoffset = stream.readLittleEndianUnsignedShort();
        yoffset = stream.readLittleEndianUnsignedShort();

        // Strictly below 0x334, so a file at exactly 0x334 has no trailing bytes.
        if (stream.fileVersion < 0x334)
            stream.safeSkipBytes(0x02);
    }

    public String bitmap;
    public int bitmapMode = 0;
    public int xoffset;
    public int yoffset;

    /**
     * Click is the only event slot, at index 0.
     */
    @Override
    protected void initializeEvents() {
        Event.put(events, 0x00, "Click");
    }
}
