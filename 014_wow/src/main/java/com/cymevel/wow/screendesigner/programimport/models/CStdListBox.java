/*
 * Builds a list box model on ListControl. The constructor reads nine flags, some into inherited
 * fields, and the column width, then branches on the file version. Version 630 files skip four
 * bytes. Every other version, older or newer, reads the tab-stop flag, the data counters, a
 * counted string list and the tab stops. copyPropertiesTo copies the list-box fields after the
 * base copy.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public class CStdListBox extends ListControl {
    public boolean extendedSel = false;
    public boolean multipleSel = false;
    public boolean standard = true;
    public boolean useTabStops = false;
    public boolean wantKeyboard = false;

    public int columnWidth;

    public String tabStops;

    public CStdListBox() {
    }

    @Override
    protected void initializeEvents() {
        Event.put(events, 0, "Click");
        Event.put(events, 1, "DblClick");
        Event.put(events, 2, "GotFocus");
        Event.put(events, 3, "KeyDown");
        Event.put(events, 4, "KeyPress");
        Event.put(events, 5, "KeyUp");
        Event.put(events, 6, "LostFocus");
        Event.put(events, 7, "Common");
        Event.put(events, 8, "MouseDown");
        Event.put(events, 9, "MouseUp");
        Event.put(events, 10, "MouseMove");
    }

    public void copyPropertiesTo(CStdListBox target) {
        super.copyPropertiesTo(target);
        target.extendedSel = extendedSel;
        target.multipleSel = multipleSel;
        target.standard = standard;
        target.useTabStops = useTabStops;
        target.wantKeyboard = wantKeyboard;
        target.columnWidth = columnWidth;
        target.tabStops = tabStops;
    }

    @Override
    public String getUICode() {
        return "";
    }

    public CStdListBox(DataInputStream dis) throws IOException, UnsupportedVersionException {
        super(dis);
        // disableNoScroll, scrollBar, noIntegralHeight, noRedraw and sort are inherited from
        // ListControl.
        disableNoScroll = dis.readBoolean(2);
        scrollBar = dis.readBoolean(2);
        extendedSel = dis.readBoolean(2);
        multipleSel = dis.readBoolean(2);
        noIntegralHeight = dis.readBoolean(2);
        noRedraw = dis.readBoolean(2);
        sort = dis.readBoolean(2);
        standard = dis.readBoolean(2);
        wantKeyboard = dis.readBoolean(2);
        columnWidth = dis.readLittleEndianUnsignedShort();
        // The test is equality, so only version 630 takes the short path, and useTabStops, data
        // and tabStops then keep their defaults.
        if (dis.fileVersion == 630) {
            dis.safeSkipBytes(4);
        } else {
            useTabStops = dis.readBoolean(2);
            dataCount = dis.readLittleEndianUnsignedShort();
            curData = dis.readLittleEndianUnsignedShort();
            dataLoad = dis.readBoolean(2);
            dataSelect = dis.readBoolean(2);
            // A local count, separate from the field dataCount, sizes the data array; zero gives
            // an empty array.
            int dataCount = dis.readLittleEndianUnsignedShort();
            data = new String[dataCount];
            for (int i = 0; i < dataCount; i++) {
                data[i] = dis.readStringWithLength();
            }
            // The tab stops string follows the data strings in the stream, so it must be read
            // after the loop.
            tabStops = dis.readStringWithLength();
        }
    }
}
