/*
 * Builds a combo box model on ListControl, and this constructor fills the inherited list fields
 * from the stream. Files newer than version 630 carry an extended block with the style, the data
 * counters and a counted list of strings. Older files carry only the style. copyPropertiesTo
 * copies the three combo-specific fields after the base copy.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public class CStdComboBox extends ListControl {
    public boolean autoHScroll = true;
    public boolean oEMConvert = false;
    public int style = 0;

    public CStdComboBox() {
    }

    @Override
    protected void initializeEvents() {
        Event.put(events, 0, "Click");
        Event.put(events, 1, "DblClick");
        Event.put(events, 2, "DropDown");
        Event.put(events, 3, "EditChange");
        Event.put(events, 4, "NoSpace");
        Event.put(events, 5, "GotFocus");
        Event.put(events, 6, "LostFocus");
        Event.put(events, 7, "KeyDown");
        Event.put(events, 8, "KeyPress");
        Event.put(events, 9, "KeyUp");
        Event.put(events, 10, "Common");
        Event.put(events, 11, "MouseDown");
        Event.put(events, 12, "MouseUp");
        Event.put(events, 13, "MouseMove");
    }

    public void copyPropertiesTo(CStdComboBox target) {
        super.copyPropertiesTo(target);
        target.autoHScroll = autoHScroll;
        target.oEMConvert = oEMConvert;
        target.style = style;
    }

    @Override
    public String getUICode() {
        return "";
    }

    public CStdComboBox(DataInputStream dis) throws IOException, UnsupportedVersionException {
        super(dis);
        // These inherited ListControl fields are assigned here, and two unread bytes sit between
        // autoHScroll and sort.
        disableNoScroll = dis.readBoolean(2);
        autoHScroll = dis.readBoolean(2);
        dis.safeSkipBytes(2);
        sort = dis.readBoolean(2);
        scrollBar = dis.readBoolean(2);
        if (dis.fileVersion > 630) {
            noIntegralHeight = dis.readBoolean(2);
            style = dis.readLittleEndianUnsignedShort();
            // The field dataCount is stored as read, while a second count read further on sizes
            // the data array.
            dataCount = dis.readLittleEndianUnsignedShort();
            curData = dis.readLittleEndianUnsignedShort();
            dataLoad = dis.readBoolean(2);
            dataSelect = dis.readBoolean(2);
            // This local shadows the field and only sizes and fills data; for example, a count of
            // 3 reads three length-prefixed strings.
            int dataCount = dis.readLittleEndianUnsignedShort();
            data = new String[dataCount];
            for (int i = 0; i < dataCount; i++) {
                data[i] = dis.readStringWithLength();
            }
        } else {
            // In older files the style follows scrollBar directly, and the list fields keep their
            // defaults.
            style = dis.readLittleEndianUnsignedShort();
        }
    }
}
