/*
 * Reads a drawing control's record: after the base control fields comes a fixed little-endian run
 * of pen, colour, fill and brush values, then a trailing block whose size depends on type.
 * copyPropertiesTo runs the inherited copy first and then copies the fields declared here.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public class CDrawRect extends Control {
    public void copyPropertiesTo(CDrawRect control) {
        super.copyPropertiesTo(control);

        control.backBrushHatch = backBrushHatch;
        control.backBrushStyle = backBrushStyle;
        control.fill = fill;
        control.penSize = penSize;
        control.penStyle = penStyle;
        control.type = type;
        control.int1 = int1;
        control.int2 = int2;
    }

    public CDrawRect() {
        super();
    }

    public String getUICode() {
        return "";
    }

    /**
     * Unused bytes between values are skipped to stay aligned, and the length-prefixed string is
     * read and dropped for the same reason; foreColor and backColor are inherited fields filled
     * here.
     */
    public CDrawRect(DataInputStream stream) throws IOException, UnsupportedVersionException {
        super(stream);

        stream.safeSkipBytes(0x02);
        penStyle = stream.readLittleEndianUnsignedShort();
        stream.safeSkipBytes(0x02);
        penSize = stream.readLittleEndianUnsignedShort();
        stream.safeSkipBytes(0x06);
        foreColor = stream.readLittleEndianInt();
        fill = stream.readBoolean(0x02);
        backBrushStyle = stream.readLittleEndianUnsignedShort();
        stream.safeSkipBytes(0x02);
        backColor = stream.readLittleEndianInt();
        backBrushHatch = stream.readLittleEndianUnsignedShort();
        stream.safeSkipBytes(0x02);
        stream.readStringWithLength();
        type = stream.readLittleEndianUnsignedShort();

        // Type 1 reads two ints, and type 3 reads one int only when fileVersion is above 0x276;
        // any other type reads nothing more and leaves int1 and int2 at 0.
        switch (type) {
            case 0x01:
                int1 = stream.readLittleEndianInt();
                int2 = stream.readLittleEndianInt();
                break;

            case 0x03:
                if (stream.fileVersion > 0x276)
                    int1 = stream.readLittleEndianInt();
                break;
        }
    }

    /**
     * These defaults hold for the no-argument constructor; the stream constructor overwrites each
     * of them except int1 and int2 in the cases above.
     */
    public boolean fill = true;
    public int penSize;
    public int penStyle = 0;
    public int type;
    public int backBrushStyle = 0;
    public int backBrushHatch = 4;
    public int int1 = 0;
    public int int2 = 0;
}
