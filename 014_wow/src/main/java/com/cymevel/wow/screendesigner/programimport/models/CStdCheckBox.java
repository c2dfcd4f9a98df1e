/*
 * Builds a checkbox control model. After the base fields, the constructor reads two flags, the
 * alignment and the check value, plus accelerator data for files newer than version 630.
 * initializeEvents names event slots 0 to 9, with Common at 6 between the keyboard and mouse
 * events.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public class CStdCheckBox extends Control {
    public int alignment = 0;
    public boolean autoCheck = true;
    public boolean threeState = false;
    public int value = 0;

    public CStdCheckBox() {
    }

    @Override
    protected void initializeEvents() {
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

    public void copyPropertiesTo(CStdCheckBox target) {
        super.copyPropertiesTo(target);
        target.alignment = alignment;
        target.autoCheck = autoCheck;
        target.threeState = threeState;
        target.value = value;
    }

    @Override
    public String getUICode() {
        return "";
    }

    public CStdCheckBox(DataInputStream dis) throws IOException, UnsupportedVersionException {
        super(dis);
        // The stream order is autoCheck, threeState, alignment, value, which differs from the
        // order of the field declarations.
        autoCheck = dis.readBoolean(2);
        threeState = dis.readBoolean(2);
        alignment = dis.readLittleEndianUnsignedShort();
        value = dis.readLittleEndianUnsignedShort();
        // Files of version 630 and older have no accelerator data, so acceleratorFromStream is
        // called only above 630.
        if (dis.fileVersion > 630) {
            acceleratorFromStream(dis);
        }
    }
}
