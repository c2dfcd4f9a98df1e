/*
 * Reads a tab control: base fields, style flags, the item texts and then, in newer files, per-item
 * enabled flags and accelerators. Each item becomes a TabItem holding its text; later blocks fill
 * its enabled flag and accelerator by index. Which blocks exist depends on the fileVersion
 * thresholds 0x276, 0x334 and 0x361.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public class CStdCCTab extends Control {
    public void copyPropertiesTo(CStdCCTab control) {
        super.copyPropertiesTo(control);

        control.buttons = buttons;
        control.curTab = curTab;
        control.fixedWidth = fixedWidth;
        control.forceLabelLeft = forceLabelLeft;
        control.getFocus = getFocus;
        control.items = items;
        control.multiLine = multiLine;
        control.raggedRight = raggedRight;
        control.right = right;
        control.tabs = tabs;
        control.vertical = vertical;
    }

    public CStdCCTab() {
        super();
    }

    public String getUICode() {
        return "";
    }

    public CStdCCTab(DataInputStream stream) throws IOException, UnsupportedVersionException {
        super(stream);

        buttons = stream.readBoolean(0x02);
        multiLine = stream.readBoolean(0x02);
        getFocus = stream.readLittleEndianUnsignedShort();

        stream.safeSkipBytes(0x02);

        // Only files above 0x361 store these three flags; older ones leave them false.
        if (stream.fileVersion > 0x361) {
            raggedRight = stream.readBoolean(0x02);
            right = stream.readBoolean(0x02);
            vertical = stream.readBoolean(0x02);
        }

        fixedWidth = stream.readBoolean(0x02);
        forceLabelLeft = stream.readBoolean(0x02);

        stream.safeSkipBytes(0x04);

        // Unsigned 16-bit count, so 0 to 65535 items; 0 leaves items empty.
        int itemCount = stream.readLittleEndianUnsignedShort();

        items = new TabItem[itemCount];

        for (int i = 0; i < itemCount; i++) {
            items[i] = new TabItem();
            items[i].text = stream.readStringWithLength();
        }

        // At 0x300 only the accelerators follow; above 0x334, as at 0x350, enabled flags come
        // first; at or below 0x276 the record ends after the texts.
        if (stream.fileVersion > 0x276) {
            if (stream.fileVersion > 0x334) {
                // Indexes into items, so this count must not exceed itemCount or items[i] throws
                // ArrayIndexOutOfBoundsException; a smaller count leaves the remaining items as
                // TabItem created them.
                int enabledCount = stream.readLittleEndianUnsignedShort();

                for (int i = 0; i < enabledCount; i++)
                    items[i].enabled = stream.readBoolean(0x01);
            }

            // Same indexing rule as for the enabled flags: at most itemCount accelerators.
            int acceleratorCount = stream.readLittleEndianUnsignedShort();

            for (int i = 0; i < acceleratorCount; i++)
                items[i].acceleratorFromStream(stream);
        }
    }

    public boolean buttons = false;
    /**
     * curTab and tabs are not set by the stream constructor and keep 0.
     */
    public int curTab;
    public boolean fixedWidth = false;
    public boolean forceLabelLeft = false;
    public int getFocus = 0;
    public TabItem[] items;
    public boolean multiLine = false;
    public boolean raggedRight = false;
    public boolean right = false;
    public int tabs;
    public boolean vertical = false;

    @Override
    protected void initializeEvents() {
        Event.put(events, 0x00, "KeyDown");
        Event.put(events, 0x01, "SelChange");
        Event.put(events, 0x02, "SelChanging");
        Event.put(events, 0x03, "Common");
    }
}
