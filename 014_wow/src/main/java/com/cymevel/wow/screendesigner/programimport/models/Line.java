/*
 * Line shape model: the form reader fills an empty Line from a CDrawRect of type 3.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public class Line extends CDrawRect {
    /**
     * True when the source CDrawRect's int1 is non-zero; copied along by copyPropertiesTo.
     */
    public boolean flip = false;

    public void copyPropertiesTo(Line destination) {
        super.copyPropertiesTo(destination);

        destination.flip = this.flip;
    }

    public String getUICode() {
        return "";
    }

    public Line(DataInputStream stream) throws IOException, UnsupportedVersionException {
        super(stream);
    }

    public Line() {
    }
}
