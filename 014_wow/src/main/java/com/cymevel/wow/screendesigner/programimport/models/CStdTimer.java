package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

@SuppressWarnings("WeakerAccess")
public class CStdTimer extends Control {
    public int interval;

    /**
     * Copy the control's common properties to destination
     */
    public void copyPropertiesTo(CStdTimer destination) {
        super.copyPropertiesTo(destination);
        destination.interval = interval;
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
    public CStdTimer(DataInputStream stream) throws IOException, UnsupportedVersionException {
        super(stream);

        // This is the only field after the common ones. It is read as a signed 32-bit
        // little-endian value with no range check.
        interval = stream.readLittleEndianInt();
    }

    public CStdTimer() {
    }

    @Override
    protected void initializeEvents() {
        // A timer names only these two events. Code stored under any other id gets an Event with
        // an empty name.
        Event.put(events, 0, "Timer");
        Event.put(events, 1, "Common");
    }
}
