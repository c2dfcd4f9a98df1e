package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

@SuppressWarnings("WeakerAccess")
public class CStdPushBut extends Control {
    public String bitmap;
    public boolean cancel = false,
            $default = false;

    /**
     * Copy the control's common properties to destination
     */
    public void copyPropertiesTo(CStdPushBut destination) {
        super.copyPropertiesTo(destination);
        destination.bitmap = bitmap;
        destination.cancel = cancel;
        destination.$default = $default;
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
    public CStdPushBut(DataInputStream stream) throws IOException, UnsupportedVersionException {
        super(stream);

        // Read order is fixed by the file: the default flag, the cancel flag (only after version
        // 630), the accelerator, then the bitmap.
        $default = stream.readBoolean(2);
        if (stream.fileVersion > 630) {
            cancel = stream.readBoolean(2);
        }
        // Unlike the radio button, the accelerator is present in every file version.
        acceleratorFromStream(stream);
        bitmap = stream.readStringWithLength(1);
    }

    public CStdPushBut() {
    }

    @Override
    protected void initializeEvents() {
        // These ids must match the event ids stored in the file, so the code the base constructor
        // reads attaches to these names.
        Event.put(events, 0, "Click");
        Event.put(events, 1, "GotFocus");
        Event.put(events, 2, "KeyDown");
        Event.put(events, 3, "KeyPress");
        Event.put(events, 4, "KeyUp");
        Event.put(events, 5, "LostFocus");
        Event.put(events, 6, "Common");
        Event.put(events, 7, "MouseDown");
        Event.put(events, 8, "MouseUp");
        Event.put(events, 9, "MouseMove");
    }
}
