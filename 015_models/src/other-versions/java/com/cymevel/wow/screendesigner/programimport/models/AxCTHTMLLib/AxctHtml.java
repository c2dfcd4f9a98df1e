/*
 * Holds the settings of an HTML-view control read during program import as public fields on top of
 * the CStdOCX base. Each constructor fills the inherited events table with fourteen names at
 * indices 0 to 13. copyPropertiesTo clones these settings onto another instance after the base
 * copy, and About shows a fixed information dialog.
 */
package com.cymevel.wow.screendesigner.programimport.models.AxCTHTMLLib;

import com.cymevel.wow.screendesigner.programimport.models.CStdOCX;
import com.cymevel.wow.screendesigner.programimport.models.CTHTMLLib.enumBorder;
import com.cymevel.wow.screendesigner.programimport.models.CTHTMLLib.enumProperties;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.programimport.models.common.Color;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

public class AxctHtml extends CStdOCX {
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
     * Static, but it takes its parent shell from the active workbench window, so a workbench must
     * be running with a window open.
     */
    public static void About() {
        MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), "ctHtml Control 4.0", "ctHtml Control 4.0 implementation by sample.example");
    }

    /**
     * The base copy runs first, then this class's fields; Color references are assigned, not
     * duplicated, so both instances share the same Color objects.
     */
    public void copyPropertiesTo(AxctHtml dest)
    {
        super.copyPropertiesTo(dest);
        dest.Enabled = Enabled;
        dest.BackColor = BackColor;
        dest.ViewVisible = ViewVisible;
        dest.BorderType = BorderType;
        dest.BorderColor = BorderColor;
        dest.hWnd = hWnd;
        dest.Offline = Offline;
        dest.PropertyPages = PropertyPages;
        dest.Silent = Silent;
    }
    @Override
    public String getUICode() {
        return "";
    }
    public AxctHtml(CStdOCX baseClass) {
        this();
    }
    public AxctHtml() {
        initializeEvents();
    }
    /**
     * Runs from the constructor, so an override would run before any subclass fields are
     * initialised; indices here run consecutively from 0 to 13.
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
