/*
 * Builds a text edit control model. After the base fields, the constructor reads eight flags, an
 * optional pop-up menu flag, the password character, alignment, case, maximum length and the
 * scroll bar setting, then skips six bytes. Files newer than 630 add numeric input settings, tab
 * stops, the select-on-focus flag and the initial text lines. The line count is 32-bit in files
 * newer than 820 and 16-bit before that. Reads follow the stream order exactly, and
 * copyPropertiesTo copies every field onto another edit after the base copy.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CStdEdit extends Control {
    public boolean autoHScroll = true;
    public boolean autoVScroll = false;
    public boolean multiLine = false;
    public boolean oEMConvert = false;
    public boolean password = false;
    public boolean readOnly = false;
    public boolean noHideSel = false;
    public boolean wantReturn = false;
    public boolean wantPopUpMenu = true;
    public boolean selectAllOnGotFocus = false;
    public boolean numeric = false;
    public boolean numericSign = true;

    public char passwordChar;
    public int alignment = 0;
    /**
     * The dollar sign keeps the name clear of the Java keyword case.
     */
    public int $case = 0;
    public int maxChars;
    /**
     * Holds two bits built from two stream values in the constructor.
     */
    public int scrollBars = 0;
    public int numericIntDigits;
    public int numericDecDigits;

    public String tabStops;

    /**
     * Stays null for files of version 630 or older, since they carry no text block.
     */
    public String[] textLines;

    public CStdEdit() {
    }

    @Override
    protected void initializeEvents() {
        Event.put(events, 0, "Change");
        Event.put(events, 1, "GotFocus");
        Event.put(events, 2, "KeyDown");
        Event.put(events, 3, "KeyPress");
        Event.put(events, 4, "KeyUp");
        Event.put(events, 5, "LostFocus");
        Event.put(events, 6, "NoSpace");
        Event.put(events, 7, "HScroll");
        Event.put(events, 8, "MaxText");
        Event.put(events, 9, "VScroll");
        Event.put(events, 10, "Common");
        Event.put(events, 11, "Click");
        Event.put(events, 12, "DblClick");
        Event.put(events, 13, "MouseDown");
        Event.put(events, 14, "MouseUp");
        Event.put(events, 15, "MouseMove");
    }

    public void copyPropertiesTo(CStdEdit target) {
        super.copyPropertiesTo(target);
        target.autoHScroll = autoHScroll;
        target.autoVScroll = autoVScroll;
        target.multiLine = multiLine;
        target.oEMConvert = oEMConvert;
        target.password = password;
        target.readOnly = readOnly;
        target.noHideSel = noHideSel;
        target.wantReturn = wantReturn;
        target.wantPopUpMenu = wantPopUpMenu;
        target.selectAllOnGotFocus = selectAllOnGotFocus;
        target.numeric = numeric;
        target.numericSign = numericSign;
        target.passwordChar = passwordChar;
        target.alignment = alignment;
        target.$case = $case;
        target.maxChars = maxChars;
        target.scrollBars = scrollBars;
        target.numericIntDigits = numericIntDigits;
        target.numericDecDigits = numericDecDigits;
        target.tabStops = tabStops;
        // The textLines array is shared by reference with the target.
        target.textLines = textLines;
    }

    @Override
    public String getUICode() {
        return "";
    }

    public CStdEdit(DataInputStream dis) throws IOException, UnsupportedVersionException {
        super(dis);
        autoHScroll = dis.readBoolean(2);
        password = dis.readBoolean(2);
        autoVScroll = dis.readBoolean(2);
        multiLine = dis.readBoolean(2);
        oEMConvert = dis.readBoolean(2);
        noHideSel = dis.readBoolean(2);
        readOnly = dis.readBoolean(2);
        wantReturn = dis.readBoolean(2);

        // Files up to version 820 lack this flag, so for them it defaults to true.
        if (dis.fileVersion > 820) {
            wantPopUpMenu = dis.readBoolean(2);
        } else {
            wantPopUpMenu = true;
        }

        passwordChar = dis.readUnicodeChar();
        alignment = dis.readLittleEndianUnsignedShort();
        $case = dis.readLittleEndianUnsignedShort();
        maxChars = dis.readLittleEndianUnsignedShort();
        // The first value fills bit 0 and the second is shifted into bit 1, so values 1 and 1 give
        // 3, and 0 and 1 give 2.
        scrollBars = dis.readLittleEndianUnsignedShort() | (dis.readLittleEndianUnsignedShort() << 1);
        // Six bytes after the scroll bar values are skipped unread.
        dis.safeSkipBytes(6);
        if (dis.fileVersion > 630) {
            numeric = dis.readBoolean(2);
            numericSign = dis.readBoolean(2);
            numericIntDigits = dis.readLittleEndianUnsignedShort();
            numericDecDigits = dis.readLittleEndianUnsignedShort();
            tabStops = dis.readStringWithLength();
            selectAllOnGotFocus = dis.readBoolean(2);
            int textLineCount = 0;
            // Newer files put two skipped bytes before a 32-bit count, while older files use an
            // unsigned short.
            if (dis.fileVersion > 820) {
                dis.safeSkipBytes(2);
                textLineCount = dis.readLittleEndianInt();
            } else {
                textLineCount = dis.readLittleEndianUnsignedShort();
            }
            // Only the 32-bit count can be negative, and such a value is rejected before any line
            // is read.
            if (textLineCount < 0) {
                throw new IOException("Invalid text line count: " + textLineCount);
            }
            List<String> lines = new ArrayList<>();
            for (int i = 0; i < textLineCount; i++) {
                lines.add(dis.readStringWithLength());
            }
            // Zero lines give an empty array, not null.
            textLines = lines.toArray(new String[0]);
        }
    }
}
