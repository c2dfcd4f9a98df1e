/*
 * Reads a control split into sections: a section count, a simple text with two flags, and then
 * four per-section arrays. The arrays are sized from that count and filled block by block: all
 * texts, then all widths, then all pop-out flags, then all no-border flags, rather than section by
 * section.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public class CStdCCStatusBar extends Control {
    public void copyPropertiesTo(CStdCCStatusBar control) {
        super.copyPropertiesTo(control);

        control.curSection = curSection;
        control.sectionNoBorders = sectionNoBorders;
        control.sectionPopOut = sectionPopOut;
        control.sectionStatus = sectionStatus;
        control.sectionWidth = sectionWidth;
        // Arrays are copied by reference, so the copy shares them with this control.
        control.sections = sections;
        control.simpleNoBorders = simpleNoBorders;
        control.simplePopOut = simplePopOut;
        control.simpleStatus = simpleStatus;
    }

    public CStdCCStatusBar() {
        super();
    }

    public String getUICode() {
        return "";
    }

    public CStdCCStatusBar(DataInputStream stream) throws IOException, UnsupportedVersionException {
        super(stream);

        sections = stream.readLittleEndianUnsignedShort();

        stream.safeSkipBytes(0x02);

        // Sized before any per-section data is read; a count of 0 gives empty arrays and skips
        // every loop below.
        sectionNoBorders = new boolean[sections];
        sectionPopOut = new boolean[sections];
        sectionStatus = new String[sections];
        sectionWidth = new int[sections];

        simpleStatus = stream.readStringWithLength();
        simplePopOut = stream.readBoolean(0x02);

        stream.safeSkipBytes(0x02);

        simpleNoBorders = stream.readBoolean(0x02);

        stream.safeSkipBytes(0x02);

        // With sections = 2 the blocks are two length-prefixed strings, four bytes of widths, two
        // one-byte pop-out flags and two one-byte no-border flags.
        for (int i = 0; i < sections; i++)
            sectionStatus[i] = stream.readStringWithLength();

        for (int j = 0; j < sections; j++)
            sectionWidth[j] = stream.readLittleEndianUnsignedShort();

        for (int k = 0; k < sections; k++)
            sectionPopOut[k] = stream.readBoolean(0x01);

        for (int l = 0; l < sections; l++)
            sectionNoBorders[l] = stream.readBoolean(0x01);
    }

    /**
     * Not read from the stream; stays 0.
     */
    public int curSection;
    public boolean[] sectionNoBorders;
    public boolean[] sectionPopOut;
    public String[] sectionStatus;
    public int[] sectionWidth;
    public int sections;
    public boolean simpleNoBorders = false;
    public boolean simplePopOut = false;
    public String simpleStatus;
}
