package com.veltera.lib;

import static com.veltera.lib.WowCall.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cymevel.wow.gui.client.AxCTGRIDLib.AxctGrid;
import com.cymevel.wow.gui.client.RemoteActiveX;
import com.cymevel.wow.gui.client.RemoteDateTimePicker;
import com.cymevel.wow.gui.client.RemoteEditBox;
import com.cymevel.wow.gui.client.RemoteForm;
import com.cymevel.wow.gui.client.WowActiveX;
import com.cymevel.wow.gui.client.RemoteComponent;
import com.cymevel.wow.gui.Widget;
import com.veltera.rts.Factory;
import com.veltera.rts.UserHandles;
import com.veltera.types.NumericVar;
import com.veltera.types.PicX;

import java.awt.Cursor;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * One test per routine family: each routine runs as a CALL runs it, through the
 * factory proxy and the in-process client, on a form made from XML.
 */
@Timeout(30)
class WowRoutinesTest {

	/** WF09B sets properties by name, the date-time picker's "time" from a SYSTEMTIME. */
	@Test
	void setProp() throws Exception {
		int[] h = open();
		assertEquals(1, call(new WF09B(), n(0), n(h[EDIT]), x("text"), x("hello")));
		assertEquals("hello", ((RemoteEditBox) client(h[EDIT])).getText());
		PicX st = x("", 16);
		int[] fields = { 2024, 5, 3, 15, 10, 30, 0, 0 };
		for (int i = 0; i < fields.length; i++) {
			Factory.getVarBinary(st, i * 2, 2, false, null, null, null, "F", false, 4, 0, false, false, false, true).set(fields[i]);
		}
		assertEquals(1, call(new WF09B(), n(0), n(h[DTP]), x("time"), st));
		String[] t = ((RemoteDateTimePicker) client(h[DTP])).getTime().split(",");
		assertEquals("2024", t[0]);
		assertEquals("15", t[3]);
	}

	/** WF09A gets properties by name into the caller's items. */
	@Test
	void getProp() throws Exception {
		int[] h = open();
		PicX out = x("", 20);
		NumericVar ret = n(0);
		assertEquals(1, call(new WF09A(), ret, n(h[EDIT]), x("text"), out));
		assertEquals("abc", out.toString().trim());
		assertEquals(1, ret.toint());
	}

	/** A property with no value (null) comes back as spaces. */
	@Test
	void getPropOfNoValue() throws Exception {
		int[] h = open();
		PicX out = x("old", 5);
		assertEquals(1, call(new WF09A(), n(0), n(h[EDIT]), x("nosuch"), out));
		assertEquals("     ", out.toString());
	}

	/** WF093 reads a button click as WM_COMMAND (273) with the button's handle in lParam. */
	@Test
	void getMessage() throws Exception {
		int[] h = open();
		gf().setFocusOwner(((Widget) UserHandles.getId(h[BUTTON])).getClientId());
		gf().discardEvents();
		SwingUtilities.invokeAndWait(() -> ((AbstractButton) ((RemoteComponent) client(h[BUTTON])).getGUIComponent()).doClick());
		PicX msg = x("", 32), notify = x("", 309);
		NumericVar msgId = Factory.getVarBinary(msg, 24, 8, false, null, null, null, "ID", false, 18, 0, false, false, false, true);
		NumericVar lParam = Factory.getVarLong(msg, 16, 8, false, null, null, null, "LP", false, 18, 0, true, false, false);
		boolean found = false;
		while (!found && gf().peekMessage() > 0) {
			assertEquals(1, call(new WF093(), n(0), msg, notify));
			found = msgId.toint() == 273 && lParam.toint() == h[BUTTON];
		}
		assertTrue(found);
	}

	/** WF06D sends list box messages: LB_ADDSTRING, LB_GETCOUNT, LB_GETTEXT into lParam. */
	@Test
	void sendMessage() throws Exception {
		int[] h = open();
		assertEquals(0, call(new WF06D(), n(0), n(h[LIST]), n(384), n(0), x("alpha")));
		assertEquals(1, call(new WF06D(), n(0), n(h[LIST]), n(384), n(0), x("beta")));
		assertEquals(2, call(new WF06D(), n(0), n(h[LIST]), n(395)));
		PicX text = x("", 20);
		assertEquals(4, call(new WF06D(), n(0), n(h[LIST]), n(393), n(1), text));
		assertEquals("beta", text.toString().trim());
		call(new WF09B(), n(0), n(h[LIST]), x("multiplesel"), x("1"));
		assertEquals(0, call(new WF06D(), n(0), n(h[LIST]), n(401), n(2), x("")), "LB_GETSELITEMS with nothing selected");
	}

	/** WF0B7 (through WF062) gives the handle of the control that has the focus. */
	@Test
	void getFocus() throws Exception {
		int[] h = open();
		gf().setFocusOwner(((Widget) UserHandles.getId(h[EDIT])).getClientId());
		for (int i = 0; i < 50 && call(new WF062(), n(0)) != h[EDIT]; i++) {
			Thread.sleep(100);
		}
		NumericVar ret = n(0);
		assertEquals(h[EDIT], call(new WF0B7(), ret));
		assertEquals(h[EDIT], ret.toint());
	}

	/** WF0BA calls ActiveX methods; a control of another type is refused. */
	@Test
	void axDoMethod() throws Exception {
		int[] h = open();
		assertEquals(1, call(new WF0BA(), n(0), n(h[GRID]), x("AddColumn"), x("Name"), n(80)));
		assertEquals(1, call(new WF0BA(), n(0), n(h[GRID]), x("AddItem"), x("first")));
		AxctGrid grid = (AxctGrid) ((RemoteComponent) client(h[GRID])).getGUIComponent();
		assertEquals(1, grid.ColumnCount());
		assertEquals("first", grid.get_CellText(0, (short) 0));
		assertEquals(0, call(new WF0BA(), n(0), n(h[EDIT]), x("AddItem"), x("x")));
	}

	/** WF0CB/WF0CC read the arguments of the ActiveX event WF093 reported. */
	@Test
	void eventArguments() throws Exception {
		int[] h = open();
		gf().discardEvents();
		RemoteActiveX ax = (RemoteActiveX) client(h[GRID]);
		ax.activeXEvent(new WowActiveX.WowActiveXEvent(ax, 5, new String[] { "3", "seven" }));
		PicX msg = x("", 32), notify = x("", 309);
		NumericVar msgId = Factory.getVarBinary(msg, 24, 8, false, null, null, null, "ID", false, 18, 0, false, false, false, true);
		NumericVar dispId = Factory.getVarInt(notify, 24, 4, false, null, null, null, "D", false, 10, 0, true, false, false);
		NumericVar evHandle = Factory.getVarInt(notify, 28, 4, false, null, null, null, "E", false, 10, 0, true, false, false);
		assertEquals(1, call(new WF093(), n(0), msg, notify));
		assertEquals(32872, msgId.toint());
		assertEquals(5, dispId.toint());
		PicX a1 = x("", 10), a2 = x("", 10);
		assertEquals(1, call(new WF0CB(), n(0), n(evHandle.toint()), a1, n(10), a2, n(10)));
		assertEquals("3", a1.toString().trim());
		assertEquals("seven", a2.toString().trim());
		assertEquals(1, call(new WF0CC(), n(0), n(evHandle.toint()), a1, n(10)));
		assertEquals(0, call(new WF0CC(), n(0), n(evHandle.toint()), a1, n(10)));
	}

	/** WF0C6 puts the wait cursor (code 2) on the form's window, WF0C7/WF0C8 the default one. */
	@Test
	void cursor() throws Exception {
		int[] h = open();
		java.awt.Window w = ((RemoteForm) client(h[FORM_H])).getMainWindow().getWindow();
		assertEquals(0, call(new WF0C6(), n(0)));
		assertEquals(Cursor.WAIT_CURSOR, w.getCursor().getType());
		assertEquals(1, call(new WF0C7(), n(0)));
		assertEquals(Cursor.DEFAULT_CURSOR, w.getCursor().getType());
		call(new WF0C6(), n(0));
		assertEquals(1, call(new WF0C8(), n(0)));
		assertEquals(Cursor.DEFAULT_CURSOR, w.getCursor().getType());
	}

	/** Between WFBON and WFBOF calls are held back, then sent as one batch in order. */
	@Test
	void buffering() throws Exception {
		int[] h = open();
		RemoteEditBox ed = (RemoteEditBox) client(h[EDIT]);
		assertEquals(0, call(new WFBON(), n(0)));
		assertEquals(1, call(new WF09B(), n(0), n(h[EDIT]), x("text"), x("one")));
		assertEquals(1, call(new WF09B(), n(0), n(h[EDIT]), x("text"), x("two")));
		assertEquals("abc", ed.getText());
		assertEquals(0, call(new WFBOF(), n(0)));
		assertEquals("two", ed.getText());
	}

	/** The same routines on the second runtime flavour, with its own COBOL items. */
	@Test
	void secondFlavour() throws Exception {
		int[] h = open();
		com.veltera.types_n.PicX out = xn("", 20);
		assertEquals(1, call(new com.veltera.lib_n.WF09B(), nn(0), nn(h[EDIT]), xn("text"), xn("n-side")));
		assertEquals(1, call(new com.veltera.lib_n.WF09A(), nn(0), nn(h[EDIT]), xn("text"), out));
		assertEquals("n-side", out.toString().trim());
		assertEquals(1, call(new com.veltera.lib_n.WF0BA(), nn(0), nn(h[GRID]), xn("AddColumn"), xn("C"), nn(50)));
		assertEquals(1, call(new com.veltera.lib_n.WF0BA(), nn(0), nn(h[GRID]), xn("AddItem"), xn("r")));
		assertEquals(0, call(new com.veltera.lib_n.WF0BF(), nn(0), nn(h[GRID]), xn("CellText"), xn("cell"), nn(0), nn(0)));
		com.veltera.types_n.PicX cell = xn("", 10);
		assertEquals(0, call(new com.veltera.lib_n.WF0BE(), nn(0), nn(h[GRID]), xn("CellText"), cell, nn(0), nn(0)));
		assertEquals("cell", cell.toString().trim());
		assertEquals(0, call(new com.veltera.lib_n.WFBON(), nn(0)));
		assertEquals(0, call(new com.veltera.lib_n.WFBOF(), nn(0)));
	}
}
