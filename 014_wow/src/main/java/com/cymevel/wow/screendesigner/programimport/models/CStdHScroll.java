/*
 * Describes a horizontal scroll bar whose stream reading and copying are done by ScrollBar; this
 * class only names its event slots and returns no UI code.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public class CStdHScroll extends ScrollBar {

    public CStdHScroll() {
    }

    @Override
    protected void initializeEvents() {
        // The line and page events use horizontal names, and Common takes the last slot, 7.
        Event.put(events, 0, "LineLeft");
        Event.put(events, 1, "LineRight");
        Event.put(events, 2, "PageLeft");
        Event.put(events, 3, "PageRight");
        Event.put(events, 4, "ThumbPos");
        Event.put(events, 5, "ThumbTrk");
        Event.put(events, 6, "EndScroll");
        Event.put(events, 7, "Common");
    }

    public void copyPropertiesTo(CStdHScroll target) {
        super.copyPropertiesTo(target);
    }

    @Override
    public String getUICode() {
        return "";
    }

    public CStdHScroll(DataInputStream dis) throws IOException, UnsupportedVersionException {
        // No extra bytes are read here, so the stream is left where ScrollBar's reading ends.
        super(dis);
    }
}
