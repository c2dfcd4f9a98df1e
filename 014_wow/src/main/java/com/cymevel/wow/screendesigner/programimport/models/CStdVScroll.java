package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

/**
 * Represents a vertical scroll bar.
 */
public class CStdVScroll extends ScrollBar {
    /**
     * Copy the control's common properties to destination
     */
    public void copyPropertiesTo(CStdVScroll destination) {
        // Adds no fields, so the ScrollBar copy covers everything.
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
        // Always returns an empty string, whatever the control's state.
        return "";
    }

    /**
     * <p>Initializes a new instance of this class by reading bytes from a stream.</p>
     *
     * @param stream The stream from which to read data.
     * @throws IOException                 in case of an I/O error.
     * @throws UnsupportedVersionException in case of unsupported version.
     */
    public CStdVScroll(DataInputStream stream) throws IOException, UnsupportedVersionException {
        // All stream reading for this control is done by ScrollBar.
        super(stream);
    }

    public CStdVScroll() {
    }

    @Override
    protected void initializeEvents() {
        // Ids 0 to 7 must match the event ids in the file. Code under any other id keeps an empty
        // name.
        Event.put(events, 0, "LineUp");
        Event.put(events, 1, "LineDn");
        Event.put(events, 2, "PageUp");
        Event.put(events, 3, "PageDn");
        Event.put(events, 4, "ThumbPos");
        Event.put(events, 5, "ThumbTrk");
        Event.put(events, 6, "EndScroll");
        Event.put(events, 7, "Common");
    }
}
