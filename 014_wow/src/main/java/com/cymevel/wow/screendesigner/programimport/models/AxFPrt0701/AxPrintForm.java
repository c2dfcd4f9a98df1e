/*
 * Models an imported print form control that matches the same-named AxFPrt0801 class field for
 * field and event for event. copyPropertiesTo copies four fields after the base class fields, and
 * construction registers four events keyed 0 to 3.
 */
package com.cymevel.wow.screendesigner.programimport.models.AxFPrt0701;

import com.cymevel.wow.screendesigner.programimport.models.CStdOCX;
import com.cymevel.wow.screendesigner.programimport.models.Event;

public class AxPrintForm extends CStdOCX {
	public boolean Enabled;
	public int LastPosY;
	public int Geannuleerd;
	public String Printernaam;

	public void copyPropertiesTo(AxPrintForm to) {
		super.copyPropertiesTo(to);
		to.Enabled = Enabled;
		to.LastPosY = LastPosY;
		to.Geannuleerd = Geannuleerd;
		to.Printernaam = Printernaam;
	}

	@Override
	public String getUICode() {
		return "";
	}

	public AxPrintForm(final CStdOCX ocx) {
		this();
	}

	public AxPrintForm() {
		initializeEvents();
	}

	@Override
	protected void initializeEvents() {
		// events for AxPrintForm
		Event.put(events, 0, "GotFocus");
		Event.put(events, 1, "LostFocus");
		// The close event is spelled onClose with a lower-case first letter, unlike the other
		// names here.
		Event.put(events, 2, "onClose");
		Event.put(events, 3, "Common");
	}
}
