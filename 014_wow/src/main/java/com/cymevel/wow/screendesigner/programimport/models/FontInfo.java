/*
 * Parses the font block embedded in each control's stream data into size, style flags and face
 * name.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public class FontInfo {
    public boolean
            bold,
            italic,
            underline,
            strikethru;
    public int size;
    public String name;

    public static FontInfo fromStream(DataInputStream stream) throws IOException {
        FontInfo result = new FontInfo();

        // The sign is dropped, so a stored -12 gives size 12.
        result.size = Math.abs(stream.readLittleEndianInt());
        stream.safeSkipBytes(6);

        result.bold = stream.readLittleEndianUnsignedShort() >= 700;
        // Unlike Control's flags, these booleans take one byte each.
        result.italic = stream.readBoolean(1);
        result.underline = stream.readBoolean(1);
        result.strikethru = stream.readBoolean(1);

        stream.safeSkipBytes(5);

        result.name = stream.readString();

        return result;
    }
}
