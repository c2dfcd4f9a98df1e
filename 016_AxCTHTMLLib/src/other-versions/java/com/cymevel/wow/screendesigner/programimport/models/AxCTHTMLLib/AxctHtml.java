/*
 * Models an HTML-view control as a CStdOCX subclass that holds its public property fields and a
 * numbered list of event names. Construction runs the base constructor and then registers fourteen
 * events, and copyPropertiesTo copies these settings onto another instance.
 */
package com.cymevel.wow.screendesigner.programimport.models.AxCTHTMLLib;

import com.cymevel.wow.screendesigner.programimport.models.CStdOCX;
import com.cymevel.wow.screendesigner.programimport.models.CTHTMLLib.enumBorder;
import com.cymevel.wow.screendesigner.programimport.models.CTHTMLLib.enumProperties;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.programimport.models.common.Color;

public class AxctHtml extends CStdOCX {
    //properties
    public boolean Enabled;
    public Color BackColor;
    public boolean ViewVisible;
    public enumBorder BorderType;
    public Color BorderColor;
    public int hWnd;
    public boolean Offline;
    public enumProperties PropertyPages;
    public boolean Silent;

    /**
     * Copies the base-class properties first, then this class's fields. Object fields such as the
     * colors are assigned, not cloned, so the source and the target refer to the same objects.
     */
    public void copyPropertiesTo(AxctHtml p) {
        super.copyPropertiesTo(p);
        p.Enabled = Enabled;
        p.BackColor = BackColor;
        p.ViewVisible = ViewVisible;
        p.BorderType = BorderType;
        p.BorderColor = BorderColor;
        p.hWnd = hWnd;
        p.Offline = Offline;
        p.PropertyPages = PropertyPages;
        p.Silent = Silent;
    }

    public String getUICode() {return "";}

    /**
     * Takes the same path as the no-argument constructor, so the events are registered either way.
     */
    public AxctHtml(CStdOCX p) {
        this();
    }

    public AxctHtml() {
        super();
        initializeEvents();
    }

    /**
     * Registers each event name under an index from 0 to 13 in the inherited events collection.
     */
    protected void initializeEvents() {
        Event.put(events, 0, "GotFocus");
        Event.put(events, 1, "LostFocus");
        Event.put(events, 2, "AfterNavigate");
        Event.put(events, 3, "BeforeNavigate");
        Event.put(events, 4, "ProgressChange");
        Event.put(events, 5, "DownloadBegin");
        Event.put(events, 6, "DownloadComplete");
        Event.put(events, 7, "FirstDraw");
        Event.put(events, 8, "DocumentComplete");
        Event.put(events, 9, "TitleChange");
        Event.put(events, 10, "CommandStateChange");
        Event.put(events, 11, "PropertyChange");
        Event.put(events, 12, "StatusTextChange");
        Event.put(events, 13, "Common");
    }
}
