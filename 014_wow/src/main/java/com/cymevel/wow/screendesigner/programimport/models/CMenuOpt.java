/*
 * Reads one option record: title, signed level, three two-byte flags, the Click event code, name
 * and accelerator, with extra fields gated by fileVersion. No base control fields are read from
 * the stream, because the constructor runs the no-argument superclass constructor. The UI code
 * methods all return an empty string.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public class CMenuOpt extends ContentControl {
    @Override
    protected String getUICodeHeader() {
        return "";
    }

    @Override
    protected String getUICodeFooter() {
        return "";
    }

    public void copyPropertiesTo(CMenuOpt control) {
        super.copyPropertiesTo(control);

        control.checked = checked;
        control.title = title;
        control.separator = separator;
        control.level = level;
    }

    public CMenuOpt() {
        super();
    }

    public String getUICode() {
        return "";
    }

    public CMenuOpt(DataInputStream stream) throws IOException, UnsupportedVersionException {
        // Creates the Click slot that events.get(0x00) reads back below, so it must come before
        // those reads.
        Event.put(events, 0x00, "Click");

        title = stream.readStringWithLength();

        // Signed, so a stored FF FF gives a level of -1.
        level = stream.readLittleEndianShort();
        separator = stream.readBoolean(0x02);
        checked = stream.readBoolean(0x02);
        enabled = stream.readBoolean(0x02);

        stream.safeSkipBytes(0x02);

        events.get(0x00).code = Event.getCode(stream);

        // Files above 0x276 carry a second code block for the same event.
        if (stream.fileVersion > 0x276)
            events.get(0x00).workingStorage = Event.getCode(stream);

        name = stream.readStringWithLength();

        // Files above 0x334 hold two more bytes before the accelerator data.
        if (stream.fileVersion > 0x334)
            stream.safeSkipBytes(0x02);

        acceleratorFromStream(stream);
    }

    public String title;
    public int level;
    public boolean separator = false;
    public boolean checked = false;
}
