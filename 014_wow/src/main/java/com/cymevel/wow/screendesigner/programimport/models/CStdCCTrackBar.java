/*
 * Builds a trackbar control model. After the base Control fields, the constructor reads eight
 * flags, the page and line step sizes, five signed 32-bit range and position values, and the tick
 * frequency, in that stream order. initializeEvents fixes the event slot names, and
 * copyPropertiesTo copies every field onto another trackbar after the base copy.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public class CStdCCTrackBar extends Control {
    public boolean autoTicks = true;
    public boolean vertical = false;
    public boolean topTicks = true;
    public boolean leftTicks = true;
    public boolean bothTicks = false;
    public boolean noTicks = false;
    public boolean enableSelRange = false;
    public boolean noThumb = false;

    public int pageChange;
    public int lineChange;
    public int minimum;
    public int maximum;
    public int value;
    public int selectionStart;
    public int selectionEnd;
    public int tickFreq;

    public CStdCCTrackBar() {
    }

    @Override
    protected void initializeEvents() {
        // The slot numbers are the event indices; the tracking events take 0 to 8 and Common is
        // last at 9.
        Event.put(events, 0, "Bottom");
        Event.put(events, 1, "EndTrack");
        Event.put(events, 2, "LineDown");
        Event.put(events, 3, "LineUp");
        Event.put(events, 4, "PageDown");
        Event.put(events, 5, "PageUp");
        Event.put(events, 6, "ThumbPos");
        Event.put(events, 7, "ThumbTrk");
        Event.put(events, 8, "Top");
        Event.put(events, 9, "Common");
    }

    public void copyPropertiesTo(CStdCCTrackBar target) {
        super.copyPropertiesTo(target);
        target.autoTicks = autoTicks;
        target.vertical = vertical;
        target.topTicks = topTicks;
        target.leftTicks = leftTicks;
        target.bothTicks = bothTicks;
        target.noTicks = noTicks;
        target.enableSelRange = enableSelRange;
        target.noThumb = noThumb;
        target.pageChange = pageChange;
        target.lineChange = lineChange;
        target.minimum = minimum;
        target.maximum = maximum;
        target.value = value;
        target.selectionStart = selectionStart;
        target.selectionEnd = selectionEnd;
        target.tickFreq = tickFreq;
    }

    @Override
    public String getUICode() {
        // A trackbar contributes no UI code.
        return "";
    }

    public CStdCCTrackBar(DataInputStream dis) throws IOException, UnsupportedVersionException {
        super(dis);
        // Each flag is read with a width argument of 2, and the reads follow the stream order, not
        // the order of the field declarations.
        autoTicks = dis.readBoolean(2);
        vertical = dis.readBoolean(2);
        topTicks = dis.readBoolean(2);
        leftTicks = dis.readBoolean(2);
        bothTicks = dis.readBoolean(2);
        noTicks = dis.readBoolean(2);
        enableSelRange = dis.readBoolean(2);
        noThumb = dis.readBoolean(2);
        pageChange = dis.readLittleEndianUnsignedShort();
        lineChange = dis.readLittleEndianUnsignedShort();
        // These five values are signed little-endian ints, so a range such as -100 to 100 is kept,
        // unlike the unsigned short step sizes above.
        minimum = dis.readLittleEndianInt();
        maximum = dis.readLittleEndianInt();
        value = dis.readLittleEndianInt();
        selectionStart = dis.readLittleEndianInt();
        selectionEnd = dis.readLittleEndianInt();
        // tickFreq is the last value read, which leaves the stream positioned at whatever follows
        // this control.
        tickFreq = dis.readLittleEndianUnsignedShort();
    }
}
