/*
 * Models an imported planner control. copyPropertiesTo copies its seven public fields after the
 * base class's own, both constructors register six events keyed 0 to 5 ending with Common, and
 * getUICode emits nothing.
 */
package com.cymevel.wow.screendesigner.programimport.models.AxFPLN0801;

import com.cymevel.wow.screendesigner.programimport.models.CStdOCX;
import com.cymevel.wow.screendesigner.programimport.models.Event;

public class AxFPSPlanX extends CStdOCX {
	public boolean AutoScroll;
	public boolean Enabled;
	public String Key;
	public String Info;
	public int LastKey;
	public int RefDateTill;
	public int RefDateFrom;

	public void copyPropertiesTo(AxFPSPlanX to) {
		super.copyPropertiesTo(to);
		to.AutoScroll = AutoScroll;
		to.Enabled = Enabled;
		to.Key = Key;
		to.Info = Info;
		to.LastKey = LastKey;
		to.RefDateTill = RefDateTill;
		to.RefDateFrom = RefDateFrom;		
	}

	@Override
	public String getUICode() {
		return "";
	}

	public AxFPSPlanX(final CStdOCX ocx) {
		this();
	}

	public AxFPSPlanX() {
		initializeEvents();
	}

	@Override
	protected void initializeEvents() {
		// events for AxFPSPlanX
		Event.put(events, 0, "GotFocus");
		Event.put(events, 1, "LostFocus");
		Event.put(events, 2, "OnDblClick");
		Event.put(events, 3, "OnAfterScroll");
		Event.put(events, 4, "OnKeyPress");
		Event.put(events, 5, "Common");
	}
}
