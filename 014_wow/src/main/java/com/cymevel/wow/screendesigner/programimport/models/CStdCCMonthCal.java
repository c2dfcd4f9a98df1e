/*
 * Reads a calendar control record: base fields, four two-byte flags, a signed four-byte maximum
 * selection count, two unsigned 16-bit values and six colours. Unlike CStdCCDateTime, no font
 * follows the colours. date, today, selRange, range, dayState, monthRangeDayState,
 * monthRangeVisible and mCColorIndex are never read and keep their defaults (null, 0 or false),
 * yet copyPropertiesTo still carries them over.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public class CStdCCMonthCal extends Control {
    public void copyPropertiesTo(CStdCCMonthCal control) {
        super.copyPropertiesTo(control);

        control.date = date;
        control.dayState = dayState;
        control.firstDayOfWeek = firstDayOfWeek;
        control.maxSelCount = maxSelCount;
        // Copies the array reference, so the two controls share the same colour array.
        control.mCColor = mCColor;
        control.mCColorIndex = mCColorIndex;
        control.monthDelta = monthDelta;
        control.monthRangeDayState = monthRangeDayState;
        control.monthRangeVisible = monthRangeVisible;
        control.multiSelect = multiSelect;
        control.noToday = noToday;
        control.noTodayCircle = noTodayCircle;
        control.range = range;
        control.selRange = selRange;
        control.today = today;
        control.weekNumbers = weekNumbers;
    }

    public CStdCCMonthCal() {
        super();
    }

    public String getUICode() {
        return "";
    }

    public CStdCCMonthCal(DataInputStream stream) throws IOException, UnsupportedVersionException {
        super(stream);

        multiSelect = stream.readBoolean(0x02);
        noToday = stream.readBoolean(0x02);
        noTodayCircle = stream.readBoolean(0x02);
        weekNumbers = stream.readBoolean(0x02);
        // A full little-endian int, so stored values above 0x7FFFFFFF come out negative.
        maxSelCount = stream.readLittleEndianInt();
        monthDelta = stream.readLittleEndianUnsignedShort();
        firstDayOfWeek = stream.readLittleEndianUnsignedShort();

        mCColor = new int[6];

        // Six times two skipped bytes plus a four-byte int, 36 bytes in all.
        for (int i = 0; i < 6; i++) {
            stream.safeSkipBytes(0x02);
            mCColor[i] = stream.readLittleEndianInt();
        }
    }

    public String date;
    public int dayState = 0;
    public int firstDayOfWeek = 0;
    public int maxSelCount;
    public int[] mCColor;
    public int mCColorIndex = 0;
    public int monthDelta;
    public String monthRangeDayState;
    public int monthRangeVisible;
    public boolean multiSelect = false;
    public boolean noToday = false;
    public boolean noTodayCircle = false;
    public boolean range;
    public String selRange;
    public String today;
    public boolean weekNumbers = false;

    /**
     * Same seven slots, 0 to 6, in the same order as CStdCCDateTime.
     */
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
