/*
 * Abstract base holding list state and options for list-type controls. The stream constructor only
 * delegates to Control, so each field here starts at its declared default and is filled by
 * subclasses or by copyPropertiesTo.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public abstract class ListControl extends Control {
    public int count;
    public int curData;
    public int curSel;
    public String[] data;
    public int dataCount;
    public boolean dataLoad = false;
    public boolean dataSelect = false;
    public boolean disableNoScroll = false;
    public boolean noIntegralHeight = false;
    public boolean scrollBar = true;
    public boolean selText;
    public boolean sort = true;

    public void copyPropertiesTo(ListControl destination) {
        super.copyPropertiesTo(destination);

        destination.count = this.count;
        destination.curData = this.curData;
        destination.curSel = this.curSel;
        // The array reference is shared, not cloned, so both controls see later changes to its
        // entries.
        destination.data = this.data;
        destination.dataCount = this.dataCount;
        destination.dataLoad = this.dataLoad;
        destination.dataSelect = this.dataSelect;
        destination.disableNoScroll = this.disableNoScroll;
        destination.noIntegralHeight = this.noIntegralHeight;
        destination.scrollBar = this.scrollBar;
        destination.selText = this.selText;
        destination.sort = this.sort;
    }

    /**
     * Returns an empty string, so list controls emit no UI code unless a subclass overrides this.
     */
    public String getUICode() {
        return "";
    }

    public ListControl(DataInputStream stream) throws IOException, UnsupportedVersionException {
        super(stream);
    }

    public ListControl() {
        super();
    }
}
