/*
 * Builds a toolbar control model from the binary stream. After the base Control fields it reads
 * the layout sizes, the button count, the bitmap size and three flags, then one ToolbarItem per
 * button. It then renames existing event entries to match the buttons. Every read advances the
 * same stream, so the fields must be read in exactly this order. copyPropertiesTo copies these
 * values onto another toolbar after the base class copies its own.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public class CStdCCToolBar extends Control {
    public int rows;
    public int buttonWidth;
    public int buttonHeight;
    public int bitmapWidth;
    public int bitmapHeight;

    public int buttons;
    public int curButton;

    public boolean alignTop = true;
    public boolean wrapable;
    public boolean larger = true;

    public ToolbarItem[] items;

    public CStdCCToolBar() {
    }

    public void copyPropertiesTo(CStdCCToolBar target) {
        super.copyPropertiesTo(target);
        target.rows = rows;
        target.buttonWidth = buttonWidth;
        target.buttonHeight = buttonHeight;
        target.bitmapWidth = bitmapWidth;
        target.bitmapHeight = bitmapHeight;
        target.buttons = buttons;
        target.curButton = curButton;
        target.alignTop = alignTop;
        target.wrapable = wrapable;
        target.larger = larger;
        // The array reference is assigned, so source and target share the same ToolbarItem
        // objects.
        target.items = items;
    }

    @Override
    public String getUICode() {
        // A toolbar produces no UI code; the empty string is returned.
        return "";
    }

    public CStdCCToolBar(DataInputStream dis) throws IOException, UnsupportedVersionException {
        super(dis);
        rows = dis.readLittleEndianUnsignedShort();
        buttonWidth = dis.readLittleEndianUnsignedShort();
        buttonHeight = dis.readLittleEndianUnsignedShort();
        // Two bytes between the button height and the button count are skipped unread.
        dis.safeSkipBytes(2);
        int buttonCount = dis.readLittleEndianUnsignedShort();
        // The array is sized here but filled only after the bitmap size and flags, because the
        // items follow them in the stream.
        items = new ToolbarItem[buttonCount];
        bitmapWidth = dis.readLittleEndianUnsignedShort();
        bitmapHeight = dis.readLittleEndianUnsignedShort();
        alignTop = dis.readBoolean(2);
        wrapable = dis.readBoolean(2);
        larger = dis.readBoolean(2);
        //events
        for (int i = 0; i < buttonCount; i++) {
            items[i] = new ToolbarItem(dis);
            // With three buttons, event keys 0, 1 and 2 become Button-0 to Button-2 and key 3
            // becomes Common; keys absent from events are left untouched.
            if (events.containsKey(i)) {
                events.get(i).name = "Button-" + i;
            }
        }
        if (events.containsKey(buttonCount)) {
            events.get(buttonCount).name = "Common";
        }
        // Only files newer than version 820 carry tooltip entries, and each is skipped as four
        // bytes, so a count of 5 skips 20 bytes.
        if (dis.fileVersion > 820) {
            int buttonToolTipStrCount = dis.readLittleEndianUnsignedShort();
            for (int i = 0; i < buttonToolTipStrCount; i++) {
                dis.safeSkipBytes(4);
            }
        }
    }
}
