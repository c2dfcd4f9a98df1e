/*
 * Reads a control whose record, after the base fields, holds minimum, maximum, value and increment
 * as unsigned 16-bit numbers in that order, so each lies between 0 and 65535. No relation between
 * minimum, maximum and value is checked. copyPropertiesTo copies the four after the inherited
 * state.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public class CStdCCProgressBar extends Control {
    public void copyPropertiesTo(CStdCCProgressBar control) {
        super.copyPropertiesTo(control);

        control.increment = increment;
        control.maximum = maximum;
        control.minimum = minimum;
        control.value = value;
    }

    public CStdCCProgressBar() {
        super();
    }

    public String getUICode() {
        return "";
    }

    public CStdCCProgressBar(DataInputStream stream) throws IOException, UnsupportedVersionException {
        super(stream);

        // Eight bytes in exactly this sequence; swapping two reads would swap their values.
        minimum = stream.readLittleEndianUnsignedShort();
        maximum = stream.readLittleEndianUnsignedShort();
        value = stream.readLittleEndianUnsignedShort();
        increment = stream.readLittleEndianUnsignedShort();
    }

    public int increment;
    public int maximum;
    public int minimum;
    public int value;
}
