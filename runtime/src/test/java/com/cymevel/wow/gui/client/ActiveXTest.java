/*
 * Opens a form holding a single ActiveX element for each of four emulated controls and checks that
 * the peer built is the named class. It then drives the control through the factory with property
 * reads and writes, methods and, for the grids, indexed properties. Each test ends with a user
 * action on the Swing component, or a navigation, and waits for the control's event 54 carrying
 * the expected DISPID. The helpers turn single property and method calls into the array form the
 * factory takes, and open returns the client id of the control named ax.
 */
package com.cymevel.wow.gui.client;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each ActiveX emulation made from a form's activex element, driven by a property and a
 * method, and one of its events reaching getMessage as event 54 with the DISPID.
 */
class ActiveXTest extends ClientTestBase {

	int open(String cls, String props) throws Exception {
		open("<form><properties><title>AX</title><width>420</width><height>320</height></properties>"
				+ "<activex classname=\"com.cymevel.wow.gui.client." + cls + "\"><name>ax</name>"
				+ "<width>400</width><height>300</height>" + props + "</activex></form>");
		// The 27 characters cut off are the package prefix "com.cymevel.wow.gui.client.", so the
		// peer's class name without it must equal cls, e.g. AxCTGRIDLib.AxctGrid.
		assertEquals(cls, peer(id("ax")).getClass().getName().substring(27));
		return id("ax");
	}

	static String prop(String name, String value) {
		return "<propname>" + name + "</propname><propvalue>" + value + "</propvalue>";
	}

	/**
	 * A single property goes through the array-based setProp and getProp; the getter takes the
	 * first and only value returned.
	 */
	static void ax(int id, String prop, String value) throws IOException {
		f.setProp(id, new String[] { prop }, new String[] { value });
	}

	static String ax(int id, String prop) throws IOException {
		return f.getProp(id, new String[] { prop })[0];
	}

	/** Waits for the control's event with this DISPID. */
	static void event(int ax, int dispId) {
		// Events 54 of this control that carry another DISPID are taken and dropped, so an earlier
		// event, such as a Click ahead of a double click, does not end the wait.
		while (next(54, ax).getEventData() != dispId)
			;
	}

	static void click(Component c, Point p, int count) throws Exception {
		// Only a MOUSE_CLICKED event is dispatched, on the event thread, with count as its click
		// count; listeners waiting for a press or a release see nothing.
		edt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, p.x, p.y, count, false, MouseEvent.BUTTON1)));
	}

	static JTable fillGrid(int ax) throws Exception {
		// AddColumn answers with the new column's index, 0 and then 1. The breakchar ";" set when
		// opening splits "Bolt;12" into two cells, which is why cell (0, 1) later reads "12".
		assertEquals("0", f.axDoMethod(ax, "AddColumn", new String[] { "Item", "80" }));
		assertEquals("1", f.axDoMethod(ax, "AddColumn", new String[] { "Qty", "40" }));
		f.axDoMethod(ax, "AddItem", new String[] { "Bolt;12" });
		assertEquals("1", f.axDoMethod(ax, "ItemCount", new String[0]));
		return find(peer(ax), JTable.class);
	}

	@Test
	void ctGrid2() throws Exception {
		int ax = open("AxCTGRIDLib.AxctGrid", prop("breakchar", ";"));
		JTable table = fillGrid(ax);
		assertEquals("12", f.axGetIndexProp(ax, "CellText", new int[] { 0, 1 }));
		f.axSetIndexProp(ax, "CellText", "Nut", new int[] { 0, 0 });
		assertEquals("Nut", table.getValueAt(0, 0));
		ax(ax, "ItemIndex", "0");
		assertEquals(0, table.getSelectedRow());
		assertEquals("0", ax(ax, "ItemIndex"));
		Rectangle r = table.getCellRect(0, 0, false);
		click(table, new Point(r.x + 2, r.y + 2), 2);
		event(ax, 6); // CellDblClick
	}

	@Test
	void ctGrid4() throws Exception {
		int ax = open("AxCTGRIDLib3.AxctGrid", prop("breakchar", ";") + prop("headerstyle", "1"));
		assertEquals("1", ax(ax, "HeaderStyle"));
		JTable table = fillGrid(ax);
		// Writing "0" to ColumnVisible hides column 1, so the table keeps one column, and the
		// value reads back as "false".
		f.axSetIndexProp(ax, "ColumnVisible", "0", new int[] { 1 });
		assertEquals("false", f.axGetIndexProp(ax, "ColumnVisible", new int[] { 1 }));
		assertEquals(1, table.getColumnCount());
		click(table, new Point(2, 2), 1);
		event(ax, -600); // Click
	}

	@Test
	void htmlViewer(@TempDir Path dir) throws Exception {
		// The page's title element gives the "Hello" that LocationName reports once TitleChange
		// has arrived.
		Path page = Files.writeString(dir.resolve("page.html"), "<html><head><title>Hello</title></head><body>Hi</body></html>");
		int ax = open("AxCTHTMLLib.AxctHtml", prop("bordertype", "1"));
		assertEquals("1", ax(ax, "BorderType"));
		ax(ax, "Silent", "1");
		assertEquals("true", ax(ax, "Silent"));
		// NavigateTo returns an empty string; LocationURL and Busy are checked only after
		// AfterNavigate has come.
		assertEquals("", f.axDoMethod(ax, "NavigateTo", new String[] { page.toUri().toString() }));
		event(ax, 1); // AfterNavigate
		assertTrue(ax(ax, "LocationURL").endsWith("page.html"));
		assertEquals("false", ax(ax, "Busy"));
		event(ax, 8); // TitleChange
		assertEquals("Hello", ax(ax, "LocationName"));
	}

	@Test
	void textControl() throws Exception {
		int ax = open("AxTextLib.AxctText", prop("caption", "Hi") + prop("checkmouseover", "1"));
		assertEquals("Hi", ax(ax, "Caption"));
		ax(ax, "Caption", "Hello");
		// Property names match without regard to case: the caption is set as Caption and read back
		// as caption.
		assertEquals("Hello", ax(ax, "caption"));
		assertEquals("", f.axDoMethod(ax, "Repaint", new String[0]));
		assertThrows(IOException.class, () -> f.axDoMethod(ax, "NoSuchMethod", new String[0]));
		// The peer's first child gets the MOUSE_ENTERED, which checkmouseover turns into MouseOn,
		// DISPID 1, the same number the HTML viewer uses for AfterNavigate.
		Component label = peer(ax).getComponent(0);
		edt(() -> label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_ENTERED, 0, 0, 5, 5, 0, false)));
		event(ax, 1); // MouseOn
	}
}
