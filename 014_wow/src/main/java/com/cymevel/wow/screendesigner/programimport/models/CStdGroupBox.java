/*
 * Describes a group box with no fields of its own; ContentControl does all the stream reading and
 * property copying, and each code-generation hook returns an empty string.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public class CStdGroupBox extends ContentControl {
    @Override
    protected String getUICodeHeader() {
        return "";
    }

    @Override
    protected String getUICodeFooter() {
        return "";
    }

    public void copyPropertiesTo(CStdGroupBox target) {
        super.copyPropertiesTo(target);
    }

    @Override
    public String getUICode() {
        return "";
    }

    public CStdGroupBox(DataInputStream dis) throws IOException, UnsupportedVersionException {
        // No extra bytes are read beyond what ContentControl consumes.
        super(dis);
    }

    public CStdGroupBox() {
    }
}
