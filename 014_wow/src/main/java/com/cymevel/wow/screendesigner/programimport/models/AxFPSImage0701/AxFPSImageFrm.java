/*
 * Models an imported image frame control. copyPropertiesTo copies its three fields after the base
 * class fields, construction registers four events keyed 0 to 3, and getUICode emits nothing.
 */
package com.cymevel.wow.screendesigner.programimport.models.AxFPSImage0701;

import com.cymevel.wow.screendesigner.programimport.models.CStdOCX;
import com.cymevel.wow.screendesigner.programimport.models.Event;

public class AxFPSImageFrm extends CStdOCX {
	public boolean Enabled;
	public String BestandNaam;
	public boolean CtlAutoSize;

	public void copyPropertiesTo(AxFPSImageFrm to) {
		super.copyPropertiesTo(to);
		to.Enabled = Enabled;
		to.BestandNaam = BestandNaam;
		to.CtlAutoSize = CtlAutoSize;
	}

	@Override
	public String getUICode() {
		return "";
	}

	public AxFPSImageFrm(final CStdOCX ocx) {
		this();
	}

	public AxFPSImageFrm() {
		initializeEvents();
	}

	@Override
	protected void initializeEvents() {
		// events for AxFPSImageFrm
		Event.put(events, 0, "GotFocus");
		Event.put(events, 1, "LostFocus");
		Event.put(events, 2, "OnClick");
		// Common takes the last index, 3 here, as it does in every control in this package group.
		Event.put(events, 3, "Common");
	}
}
