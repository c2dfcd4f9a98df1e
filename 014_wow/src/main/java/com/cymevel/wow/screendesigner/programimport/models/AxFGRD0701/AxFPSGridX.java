/*
 * Models an imported grid control. copyPropertiesTo copies its seven fields after the base class
 * fields, and construction registers six events keyed 0 to 5, ending with Common. After JSON
 * loading, loadedFromJson resets one specific FixedColor value to null, so later code sees no
 * fixed color.
 */
package com.cymevel.wow.screendesigner.programimport.models.AxFGRD0701;

import com.cymevel.wow.screendesigner.programimport.models.CStdOCX;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.programimport.models.FGRD0701.TxScrollStyle;
import com.cymevel.wow.screendesigner.programimport.models.common.Color;

public class AxFPSGridX extends CStdOCX {
	public boolean Enabled;
	public Color FixedColor;
	public TxScrollStyle ScrollBars;
	public boolean Ctl3D;
	public int numline;
	public String key;
	public int lastkey;

	public void copyPropertiesTo(AxFPSGridX to) {
		super.copyPropertiesTo(to);
		to.Enabled = Enabled;
		to.FixedColor = FixedColor;
		to.ScrollBars = ScrollBars;
		to.Ctl3D = Ctl3D;
		to.numline = numline;
		to.key = key;
		to.lastkey = lastkey;
	}

	@Override
	public String getUICode() {
		return "";
	}

	public AxFPSGridX(final CStdOCX ocx) {
		this();
	}

	public AxFPSGridX() {
		initializeEvents();
	}

	@Override
	protected void initializeEvents() {
		// events for AxFPSGridX
		Event.put(events, 0, "GotFocus");
		Event.put(events, 1, "LostFocus");
		Event.put(events, 2, "OnAfterScroll");
		Event.put(events, 3, "OnDblClick");
		Event.put(events, 4, "OnKeyPress");
		Event.put(events, 5, "Common");
	}

	@Override
	protected void loadedFromJson() {
		// a fixed color of (15,0,0) is treated as unset
		if (FixedColor != null && FixedColor.R == 15 && FixedColor.G == 0
				&& FixedColor.B == 0) {
			FixedColor = null;
		}
	}


}
