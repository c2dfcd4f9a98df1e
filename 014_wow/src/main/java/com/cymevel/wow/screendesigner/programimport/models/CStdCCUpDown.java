/*
 * Builds an up-down control model from the stream. After the base fields it reads seven flags, the
 * buddy name, the signed range, four unsigned short settings and a counted list of acceleration
 * pairs. The pairs are collected into two parallel arrays, where index i of accelSeconds belongs
 * with index i of accelIncrement. copyPropertiesTo copies all fields onto another instance after
 * the base copy and shares the two arrays.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CStdCCUpDown extends Control {
    public boolean alignLeft = false;
    public boolean alignRight = false;
    public boolean arrowKeys = false;
    public boolean horizontal = true;
    public boolean noThousands = false;
    public boolean wrapable = false;
    public boolean buddyInteger = true;
    public String buddy;

    public int minimum;
    public int maximum;
    public int base = 0;
    public int value;
    public int accelerators;
    public int curAccel;
    /**
     * Parallel to accelSeconds; after reading, both arrays have the same length.
     */
    public int[] accelIncrement;
    public int[] accelSeconds;

    public CStdCCUpDown() {
    }

    @Override
    protected void initializeEvents() {
        // Common is the last slot, at index 2.
        Event.put(events, 0, "ThumbPos");
        Event.put(events, 1, "EndScroll");
        Event.put(events, 2, "Common");
    }

    public void copyPropertiesTo(CStdCCUpDown target) {
        super.copyPropertiesTo(target);
        target.alignLeft = alignLeft;
        target.alignRight = alignRight;
        target.arrowKeys = arrowKeys;
        target.horizontal = horizontal;
        target.noThousands = noThousands;
        target.wrapable = wrapable;
        target.buddyInteger = buddyInteger;
        target.buddy = buddy;

        target.minimum = minimum;
        target.maximum = maximum;
        target.base = base;
        target.value = value;
        target.accelerators = accelerators;
        target.curAccel = curAccel;
        // The arrays are assigned by reference, so changing an element in one instance changes it
        // in the other.
        target.accelIncrement = accelIncrement;
        target.accelSeconds = accelSeconds;
    }

    @Override
    public String getUICode() {
        return "";
    }

    public CStdCCUpDown(DataInputStream dis) throws IOException, UnsupportedVersionException {
        super(dis);
        // These flags use a width argument of 4, unlike the 2 used by the other controls here.
        alignLeft = dis.readBoolean(4);
        alignRight = dis.readBoolean(4);
        arrowKeys = dis.readBoolean(4);
        horizontal = dis.readBoolean(4);
        noThousands = dis.readBoolean(4);
        wrapable = dis.readBoolean(4);
        buddyInteger = dis.readBoolean(4);
        buddy = dis.readStringWithLength();
        // minimum and maximum are signed 32-bit values, while base and value below are unsigned
        // 16-bit, so value cannot come out negative.
        minimum = dis.readLittleEndianInt();
        maximum = dis.readLittleEndianInt();
        base = dis.readLittleEndianUnsignedShort();
        value = dis.readLittleEndianUnsignedShort();
        accelerators = dis.readLittleEndianUnsignedShort();
        curAccel = dis.readLittleEndianUnsignedShort();
        int accelCount = dis.readLittleEndianInt();
        // A negative count is rejected before any list is built; a count of zero gives two empty
        // arrays.
        if (accelCount < 0) {
            throw new IOException("Invalid accelerator count: " + accelCount);
        }
        List<Integer> increments = new ArrayList<>();
        List<Integer> seconds = new ArrayList<>();
        for (int i = 0; i < accelCount; i++) {
            // each entry stores the seconds before the increment
            seconds.add(dis.readLittleEndianInt());
            increments.add(dis.readLittleEndianInt());
        }
        accelIncrement = new int[increments.size()];
        accelSeconds = new int[seconds.size()];
        // With entries (2, 1) and (5, 10) read as seconds then increment, accelSeconds becomes [2,
        // 5] and accelIncrement becomes [1, 10].
        for (int i = 0; i < accelIncrement.length; i++) {
            accelSeconds[i] = seconds.get(i);
            accelIncrement[i] = increments.get(i);
        }
    }
}
