package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

/**
 * Represents an ellipse.
 */
public class Ellipse extends CDrawRect {
    /**
     * Copy the control's common properties to destination
     */
    public void copyPropertiesTo(Ellipse destination) {
        super.copyPropertiesTo(destination);
    }

    /**
     * Returns the corresponding GUI code for this Control.
     * If the GUI toolkit used in the target platform does not support this control, it should return an empty string.
     *
     * @return The GUI code
     */
    @Override
    public String getUICode() {
        // Always returns an empty string, so an ellipse contributes no GUI code.
        return "";
    }

    /**
     * <p>Initializes a new instance of this class by reading bytes from a stream.</p>
     *
     * @param stream The stream from which to read data.
     * @throws IOException                 in case of an I/O error.
     * @throws UnsupportedVersionException in case of unsupported version.
     */
    public Ellipse(DataInputStream stream) throws IOException, UnsupportedVersionException {
        // As a CDrawRect, this control's Control constructor stops after the page field. No text,
        // colours, font or events are read.
        super(stream);
    }

    public Ellipse() {
    }
}
