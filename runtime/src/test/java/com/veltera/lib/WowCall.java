package com.veltera.lib;

import com.cymevel.wow.WowSystem;
import com.cymevel.wow.gui.Widget;
import com.cymevel.wow.gui.WowGuiFactory;
import com.cymevel.wow.gui.client.WowGuiFactoryImpl;
import com.veltera.rts.Factory;
import com.veltera.rts.UserHandles;
import com.veltera.types.CobolVar;
import com.veltera.types.NumericVar;
import com.veltera.types.PicX;

import javax.swing.SwingUtilities;

/**
 * Plays the runtime host for the tests: opens a form from its XML definition through the factory
 * proxy, gives each widget a COBOL handle, and makes COBOL items as a CALL passes them.
 */
class WowCall {
	static final String FORM = "<form><properties><title>Test</title><left>10</left><top>10</top>"
			+ "<width>400</width><height>300</height></properties>"
			+ "<editbox><name>ed</name><left>10</left><top>10</top><width>120</width><height>22</height>"
			+ "<text>abc</text></editbox>"
			+ "<listbox><name>lb</name><left>10</left><top>40</top><width>120</width><height>80</height></listbox>"
			+ "<commandbutton><name>ok</name><left>150</left><top>10</top><width>80</width><height>24</height>"
			+ "<caption>&amp;OK</caption></commandbutton>"
			+ "<activex classname=\"com.cymevel.wow.gui.client.AxCTGRIDLib3.AxctGrid\"><name>grid</name>"
			+ "<left>10</left><top>130</top><width>300</width><height>120</height></activex>"
			+ "<datetimepicker><name>dtp</name><left>250</left><top>10</top><width>120</width><height>22</height>"
			+ "</datetimepicker></form>";
	static final int FORM_H = 0, EDIT = 1, LIST = 2, BUTTON = 3, GRID = 4, DTP = 5;

	static WowGuiFactory gf() {
		return WowSystem.getWowGuiFactory();
	}

	/** The COBOL handles of the new form's widgets, in createWindow's order. */
	static int[] open() throws Exception {
		Widget[] ws = gf().createWindow(FORM, 0, 0);
		int[] h = new int[ws.length];
		for (int i = 0; i < ws.length; i++) {
			h[i] = UserHandles.setId(ws[i]);
		}
		SwingUtilities.invokeAndWait(() -> { });
		return h;
	}

	/** The client object of a handle. */
	static Object client(int handle) {
		return WowGuiFactoryImpl.getId(((Widget) UserHandles.getId(handle)).getClientId());
	}

	/** A literal: PIC X as long as its value. */
	static PicX x(String v) {
		return x(v, v.length());
	}

	/** PIC X(len) VALUE v. */
	static PicX x(String v, int len) {
		PicX p = Factory.getVarAlphanum(Factory.getMem(len), 0, len, false, null, null, null, "X", false, false);
		p.set(v);
		return p;
	}

	/** PIC S9(9) COMP-4 VALUE v, under its own 01 record. */
	static NumericVar n(long v) {
		PicX rec = Factory.getVarAlphanum(Factory.getMem(4), 0, 4, false, null, null, null, "R", false, false);
		NumericVar n = Factory.getVarBinary(rec, 0, 4, false, null, null, null, "N", false, 9, 0, true, false, false, true);
		n.set(v);
		return n;
	}

	static int call(com.cymevel.wow.WowAbstractCall routine, Object... args) {
		return ((CobolVar) routine.call(args)).toint();
	}

	static com.veltera.types_n.PicX xn(String v) {
		return xn(v, v.length());
	}

	static com.veltera.types_n.PicX xn(String v, int len) {
		com.veltera.types_n.PicX p = com.veltera.rts_n.Factory.getVarAlphanum(com.veltera.rts_n.Factory.getMem(len), 0,
				len, false, null, null, null, "X", false, false);
		p.set(v);
		return p;
	}

	static com.veltera.types_n.NumericVar nn(long v) {
		com.veltera.types_n.PicX rec = com.veltera.rts_n.Factory.getVarAlphanum(com.veltera.rts_n.Factory.getMem(4), 0,
				4, false, null, null, null, "R", false, false);
		com.veltera.types_n.NumericVar n = com.veltera.rts_n.Factory.getVarBinary(rec, 0, 4, false, null, null, null,
				"N", false, 9, 0, true, false, false, true);
		n.set(v);
		return n;
	}
}
