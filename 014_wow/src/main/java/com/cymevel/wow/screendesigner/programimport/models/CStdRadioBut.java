package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

@SuppressWarnings("WeakerAccess")
public class CStdRadioBut extends Control {
    public boolean alignment = false,
            autoPress = true,
            value = false;

    /**
     * Copy the control's common properties to destination
     */
    public void copyPropertiesTo(CStdRadioBut destination) {
        super.copyPropertiesTo(destination);
        destination.alignment = alignment;
        destination.autoPress = autoPress;
        destination.value = value;
    }

    /**
     * Returns the corresponding GUI code for this Control.
     * If the GUI toolkit used in the target platform does not support this control, it should return an empty string.
     *
     * @return The GUI code
     */
    @Override
    public String getUICode() {
        return "";
    }

    /**
     * <p>Initializes a new instance of this class by reading bytes from a stream.</p>
     *
     * @param stream The stream from which to read data.
     * @throws IOException                 in case of an I/O error.
     * @throws UnsupportedVersionException in case of unsupported version.
     */
    public CStdRadioBut(DataInputStream stream) throws IOException, UnsupportedVersionException {
        super(stream);

        // Three 2-byte flags come first in this fixed order. The accelerator follows only in files
        // after version 630.
        autoPress = stream.readBoolean(2);
        alignment = stream.readBoolean(2);
        value = stream.readBoolean(2);
        if (stream.fileVersion > 630) {
            acceleratorFromStream(stream);
        }
    }

    public CStdRadioBut() {
    }

    @Override
    protected void initializeEvents() {
        // No name is registered for id 1, so code stored under that id gets an Event with an empty
        // name.
        Event.put(events, 0, "Click");
        Event.put(events, 2, "GotFocus");
        Event.put(events, 3, "KeyDown");
        Event.put(events, 4, "KeyPress");
        Event.put(events, 5, "KeyUp");
        Event.put(events, 6, "LostFocus");
        Event.put(events, 7, "Common");
        Event.put(events, 8, "MouseDown");
        Event.put(events, 9, "MouseUp");
        Event.put(events, 10, "MouseMove");
    }
}
