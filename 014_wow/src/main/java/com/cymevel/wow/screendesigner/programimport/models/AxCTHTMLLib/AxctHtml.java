/*
 * Models an imported HTML viewer control as a CStdOCX. Public fields hold its design-time
 * properties, and copyPropertiesTo copies them onto another instance after the base class has
 * copied its own. Both constructors fill the inherited events table with fourteen named events
 * keyed 0 to 13. getUICode yields an empty string, so the control adds no generated UI code, and
 * the static About shows a fixed information dialog.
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

	public static void About() {
		// Needs a running workbench with an active window, because the parent shell comes from
		// getActiveWorkbenchWindow, which returns null off the UI thread.
		MessageDialog.openInformation(PlatformUI
				.getWorkbench().getActiveWorkbenchWindow().getShell(), "ctHtml Control 4.0",
				"ctHtml Control 4.0 implementation by vendor.example");
	}

	public void copyPropertiesTo(AxctHtml to) {
		// Base fields go first. The Color references are then shared with the target rather than
		// duplicated.
		super.copyPropertiesTo(to);
		to.Enabled = Enabled;
		to.BackColor = BackColor;
		to.ViewVisible = ViewVisible;
		to.BorderType = BorderType;
		to.BorderColor = BorderColor;
		to.hWnd = hWnd;
		to.Offline = Offline;
		to.PropertyPages = PropertyPages;
		to.Silent = Silent;
	}

	@Override
	public String getUICode() {
		return "";
	}

	public AxctHtml(final CStdOCX ocx) {
		this();
	}

	public AxctHtml() {
		initializeEvents();
	}

	@Override
	protected void initializeEvents() {
		// events for ctHTML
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
