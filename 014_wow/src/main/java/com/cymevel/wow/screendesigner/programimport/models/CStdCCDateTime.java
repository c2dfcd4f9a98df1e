/*
 * Reads a date and time control: after the base fields come six two-byte flags, a format string,
 * six colours and a font description. copyPropertiesTo copies every field declared here, including
 * range, time and mCColorIndex, which the stream constructor never sets and which keep their
 * defaults. Seven event slots are declared, at indexes 0 to 6.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public class CStdCCDateTime extends Control {
    public void copyPropertiesTo(CStdCCDateTime control) {
        super.copyPropertiesTo(control);

        control.format = format;
        control.longDateFormat = longDateFormat;
        // The array reference is copied, so both controls share one mCColor array and an element
        // change shows in both.
        control.mCColor = mCColor;
        control.mCColorIndex = mCColorIndex;
        control.mCFontBold = mCFontBold;
        control.mCFontItalic = mCFontItalic;
        control.mCFontName = mCFontName;
        control.mCFontSize = mCFontSize;
        control.mCFontStrikethru = mCFontStrikethru;
        control.mCFontUnderline = mCFontUnderline;
        control.range = range;
        control.rightAlign = rightAlign;
        control.shortDateCenturyFormat = shortDateCenturyFormat;
        control.showNone = showNone;
        control.time = time;
        control.timeFormat = timeFormat;
        control.upDown = upDown;
    }

    public CStdCCDateTime() {
        super();
    }

    public String getUICode() {
        return "";
    }

    public CStdCCDateTime(DataInputStream stream) throws IOException, UnsupportedVersionException {
        super(stream);

        longDateFormat = stream.readBoolean(0x02);
        rightAlign = stream.readBoolean(0x02);
        showNone = stream.readBoolean(0x02);
        shortDateCenturyFormat = stream.readBoolean(0x02);
        timeFormat = stream.readBoolean(0x02);
        upDown = stream.readBoolean(0x02);
        format = stream.readStringWithLength();

        // Each of the six entries is two skipped bytes and then a four-byte colour, 36 bytes in
        // all.
        mCColor = new int[6];

        for (int i = 0; i < 6; i++) {
            stream.safeSkipBytes(0x02);
            mCColor[i] = stream.readLittleEndianInt();
        }

        // FontInfo consumes its own part of the stream; only its values are kept here.
        FontInfo info = FontInfo.fromStream(stream);
        mCFontBold = info.bold;
        mCFontItalic = info.italic;
        mCFontName = info.name;
        mCFontSize = info.size;
        mCFontStrikethru = info.strikethru;
        mCFontUnderline = info.underline;
    }

    public String format;
    public boolean longDateFormat = false;
    public int[] mCColor;
    public int mCColorIndex = 0;
    public boolean mCFontBold = false;
    public boolean mCFontItalic = false;
    public String mCFontName;
    public int mCFontSize;
    public boolean mCFontStrikethru = false;
    public boolean mCFontUnderline = false;
    public String range;
    public boolean rightAlign = false;
    public boolean shortDateCenturyFormat = false;
    public boolean showNone = false;
    public String time;
    public boolean timeFormat = false;
    public boolean upDown = false;

    @Override
    protected void initializeEvents() {
        Event.put(events, 0x00, "Change");
        Event.put(events, 0x01, "Common");
        Event.put(events, 0x02, "GotFocus");
        Event.put(events, 0x03, "KeyDown");
        Event.put(events, 0x04, "KeyPress");
        Event.put(events, 0x05, "KeyUp");
        Event.put(events, 0x06, "LostFocus");
    }
}
