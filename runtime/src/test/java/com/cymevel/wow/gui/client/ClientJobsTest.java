/*
 * Exercises the factory calls the Swing client serves. Each test opens the form from
 * client/form.xml, and the last one also opens a scratch modal form. Results are checked through
 * getProp, getValue and sendMessage, or read straight from the Swing peers behind the ids. User
 * actions such as clicks, tab switches and calendar picks run on the event thread through edt, so
 * the events they queue can then be awaited with next. One test answers a message box from a
 * second thread, and the settings test restores the client-side properties in a finally block.
 */
package com.cymevel.wow.gui.client;

import static org.junit.jupiter.api.Assertions.*;

import com.cymevel.wow.gui.Event;
import com.cymevel.wow.gui.Widget;
import com.veltera.gui.client.ScaleLayout;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.util.Calendar;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

/** One test per Swing client job, on the form client/form.xml. */
class ClientJobsTest extends ClientTestBase {

	@Test
	void windowsFocusAndZOrder() throws Exception {
		int form = open(xml("form.xml"));
		int ed = id("ed"), cb = id("cb"), ok = id("ok");
		JFrame frame = (JFrame) window(form);
		// The 1 expected is the form's position in the id array, the window titled Main; a title
		// that no window has gives -1.
		assertEquals(1, f.findWindow(new int[] { ed, form }, null, "Main"));
		assertEquals(-1, f.findWindow(new int[] { form }, null, "Other"));

		// showWindow returns whether the window was visible before the call: hiding the shown
		// frame gives true, and showing it again gives false.
		assertTrue(f.showWindow(form, 0));
		assertFalse(frame.isVisible());
		assertFalse(f.showWindow(form, 1));
		assertTrue(frame.isVisible());
		assertEquals(form, f.getActiveWindow());
		assertEquals(form, f.setActiveWindow(form));
		assertEquals(1, f.setWindowState(form, 2));
		assertEquals(Frame.ICONIFIED, frame.getExtendedState());
		f.showWindow(form, 3);
		// After show mode 3 the form reports showstate 1; showing it with 1 afterwards brings the
		// frame from iconified back to NORMAL.
		assertEquals("1", f.getProp(form, new String[] { "showstate" })[0]);
		f.showWindow(form, 1);
		assertEquals(Frame.NORMAL, frame.getExtendedState());

		// The result tells whether the widget was disabled before the call: 0 when an enabled
		// check box is disabled, 1 when it is enabled again.
		assertEquals(0, f.setWindowEnabled(cb, false));
		assertFalse(peer(cb).isEnabled());
		assertEquals(1, f.setWindowEnabled(cb, true));

		// z-order: higher z_order is in front; 4 asks for the owning form
		assertEquals(ed, f.getWindow(ok, 1));
		assertEquals(cb, f.getWindow(ed, 3));
		assertEquals(ed, f.getWindow(cb, 2));
		assertEquals(form, f.getWindow(ok, 4));
		// Swing paints a lower z-order index on top, so this places ed in front of ok within their
		// parent.
		assertTrue(peer(ed).getParent().getComponentZOrder(peer(ed))
				< peer(ok).getParent().getComponentZOrder(peer(ok)));
		assertTrue(f.isChild(form, id("ed1")));

		// tab navigation follows tabindex
		f.setFocusOwner(ed);
		assertEquals(ed, f.getFocusOwner());
		// Message 40 sent to the form moves the focus one step along the tab order, from ed to cb,
		// as moveFocusNext does afterwards.
		f.sendMessage(form, 40, "0", "0");
		assertEquals(cb, f.getFocusOwner());
		f.moveFocusNext();
		assertEquals(ok, f.getFocusOwner());
		f.moveFocusPrevious();
		assertEquals(cb, f.getFocusOwner());

		// The form's own id comes last among the ids released, after its controls. Every widget
		// the base recorded must then have lost its client id.
		int[] ids = f.destroyWindow(form);
		assertEquals(form, ids[ids.length - 1]);
		assertFalse(frame.isDisplayable());
		for (Widget w : widgets)
			assertNull(WowGuiFactoryImpl.getId(w.getClientId()), "id of type " + w.getType() + " released");
	}

	@Test
	void valuesItemsEditingButtonsProgress() throws Exception {
		open(xml("form.xml"));
		int ed = id("ed"), lb = id("lb"), co = id("co"), cb = id("cb"), ok = id("ok"), pb = id("pb");
		assertEquals("hello", f.getValue(ed));
		assertEquals("1", f.sendMessage(ed, 12, "0", "Hello World"));
		// The text set to "Hello World" reports 11, its length, and a read with "5" gives its
		// first five characters.
		assertEquals("11", f.sendMessage(ed, 14));
		assertEquals("Hello", f.sendMessage(ed, 13, "5"));
		f.sendMessage(ed, 177, "0", "5");
		// Setting 0 and 5 comes back as one long with 5 in the upper 32 bits and 0 in the lower.
		// Replacing that range with "Bye" turns "Hello World" into "Bye World".
		assertEquals(Long.toString(5L << 32), f.sendMessage(ed, 176));
		f.sendMessage(ed, 194, "0", "Bye");
		assertEquals("Bye World", f.getValue(ed));
		f.sendMessage(ed, 207, "1");
		// The edit box's composite hands out its inner text component, which message 207 with "1"
		// has made read-only.
		assertFalse(((JTextComponent) ((WowComposite) peer(ed)).getFocusOwner()).isEditable());

		// Index -1 appends and 0 inserts at the top. The trailing blanks of "beta  " are dropped,
		// as the model's "beta" shows once alpha is removed.
		f.addItem(lb, "beta  ", -1);
		f.addItem(lb, "alpha", 0);
		assertEquals("2", f.sendMessage(lb, 395));
		assertEquals("alpha", f.sendMessage(lb, 393, "0"));
		// The search starting from -1 finds "beta" at index 1, although it is asked for as "BETA".
		assertEquals("1", f.sendMessage(lb, 418, "-1", "BETA"));
		assertEquals("1", f.sendMessage(lb, 390, "1"));
		assertEquals("1", f.sendMessage(lb, 392));
		assertTrue(f.removeItem(lb, 0));
		assertEquals("beta", ((WowListBox) peer(lb)).getList().getModel().getElementAt(0));
		f.clear(lb);
		assertEquals("0", f.sendMessage(lb, 395));

		f.sendMessage(co, 323, "0", "x");
		f.sendMessage(co, 323, "0", "y");
		// Selecting index 1 makes the combo's value the second item added, y.
		assertEquals("1", f.sendMessage(co, 334, "1"));
		assertEquals("y", f.getValue(co));
		assertEquals("2", f.sendMessage(co, 326));

		f.setValue(cb, "1");
		assertEquals("1", f.sendMessage(cb, 240));
		assertTrue(((AbstractButton) peer(cb)).isSelected());
		f.sendMessage(ok, 12, "0", "Go");
		assertEquals("Go", ((AbstractButton) peer(ok)).getText());
		f.setFocusOwner(ok);
		assertEquals("4", f.sendMessage(ok, 242));
		click(ok);
		assertNotNull(next(1, ok));

		// 200 becomes the progress bar's maximum, and the position ends at 50: the 40 set plus the
		// 10 added.
		assertEquals("0", f.sendMessage(pb, 1025, "200", "0"));
		f.sendMessage(pb, 1026, "40");
		f.sendMessage(pb, 1028, "10");
		assertEquals("40", f.sendMessage(pb, 1029));
		assertEquals("50", f.getValue(pb));
		assertEquals(200, ((JProgressBar) peer(pb)).getMaximum());
		assertEquals(50, ((JProgressBar) peer(pb)).getValue());
	}

	@Test
	void menusCheckEnableModifyDeleteAndClick() throws Exception {
		int form = open(xml("form.xml"));
		int bar = id(28, 0), file = id(28, 1);
		assertEquals(bar, f.getMenu(form));
		assertEquals(file, f.getSubMenu(bar, 0));
		JMenu jfile = ((JFrame) window(form)).getJMenuBar().getMenu(0);
		assertEquals("File", jfile.getText());
		AbstractButton open = jfile.getItem(0), save = jfile.getItem(1);

		// checkMenuItem returns the item's previous check state, 0 and then 1.
		assertEquals(0, f.checkMenuItem(file, 101, true, false));
		assertTrue(open.isSelected());
		assertEquals(1, f.checkMenuItem(file, 101, false, false));
		assertFalse(open.isSelected());
		assertEquals(1, f.enableMenuItem(file, 1, 2, true));
		assertFalse(save.isEnabled());
		// The ampersand marks L as the mnemonic and does not appear in the text; the item also
		// comes out checked.
		assertEquals(101, f.modifyMenu(file, 101, false, "&Load", 0, true, 0, 0, false, false));
		assertEquals("Load", open.getText());
		assertEquals('L', open.getMnemonic());
		assertTrue(open.isSelected());
		// Once item 1 is deleted, File holds a single item, and item 102 can no longer be checked,
		// which gives -1.
		assertArrayEquals(new int[] { -1 }, f.deleteMenu(file, 1, true));
		assertEquals(1, jfile.getItemCount());
		assertEquals(-1, f.checkMenuItem(file, 102, true, false));

		edt(open::doClick);
		Event e = next(53, -1); // leaf items have no id of their own
		assertEquals(101, e.getEventData());
		assertEquals(form, e.getWindowId());
	}

	@Test
	void messageBoxCursorTimerTabsAndDates() throws Exception {
		int form = open(xml("form.xml"));
		int tm = id("tm"), tab = id("tab"), dtp = id("dtp"), mc = id("mc");

		Window w = window(form);
		// Wait cursor calls nest: after two sets, one reset still leaves the wait cursor and the
		// second restores the default.
		f.setWaitCursor();
		f.setWaitCursor();
		f.resetWaitCursor();
		assertEquals(Cursor.WAIT_CURSOR, w.getCursor().getType());
		f.resetWaitCursor();
		assertEquals(Cursor.DEFAULT_CURSOR, w.getCursor().getType());

		// Enabling the timer through its enabled property brings event 5; disabling it afterwards
		// stops further ticks.
		f.setProp(tm, new String[] { "enabled" }, new String[] { "1" });
		assertNotNull(next(5, tm));
		f.setProp(tm, new String[] { "enabled" }, new String[] { "0" });

		WowTabControl tabs = ((RemoteTabControl) rw(tab)).getTabControl();
		assertEquals("Two", tabs.getTitleAt(1));
		// The static text st sits on page 1 of the tab control, as a child of that page's
		// container.
		assertSame(tabs.getComponentAt(1), peer(id("st")).getParent());
		edt(() -> tabs.setSelectedIndex(1));
		// Selecting page 1 on the event thread queues events 25 and 24, both carrying the new
		// index 1, and the control then reports selectedtab 1.
		assertEquals(1, next(25, tab).getEventData());
		assertEquals(1, next(24, tab).getEventData());
		assertEquals("1", f.getProp(tab, new String[] { "selectedtab" })[0]);

		f.setProp(dtp, new String[] { "time" }, new String[] { "2024,3,0,15,10,30,0,0" });
		assertNotNull(next(9, dtp));
		// The third field comes back as whatever digit the control works out, not the 0 written,
		// while the other fields keep their values.
		assertTrue(f.getProp(dtp, new String[] { "time" })[0].matches("2024,3,\\d,15,10,30,0,0"));
		assertFalse(f.getValue(dtp).isEmpty());
		WowMonthCalendar cal = (WowMonthCalendar) peer(mc);
		edt(() -> {
			cal.getYearChooser().setYear(2023);
			// Calendar.JULY is 6 because Calendar counts months from 0, while the date property
			// reports 7.
			cal.getMonthChooser().setMonth(Calendar.JULY);
			cal.getDayChooser().setDay(4);
		});
		assertNotNull(next(9, mc));
		assertTrue(f.getProp(mc, new String[] { "date" })[0].matches("2023,7,\\d,4,.*"));

		// the box is answered from another thread, as a user would: "No" of yes/no gives 7
		Thread user = new Thread(() -> answer("Ask", 1));
		user.start();
		assertEquals(7, f.showMessageBox(form, "Sure?  ", "Ask", 0, 4, 3, 1));
		// Joining waits until the answering thread is done, so no box is left open for the next
		// test.
		user.join();
	}

	@Test
	void barsResetResourcesAndSettings() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// Image type 2 is BufferedImage.TYPE_INT_ARGB. The 6 by 5 PNG is loaded as the resource
		// c5.png before the form that uses it is opened.
		ImageIO.write(new java.awt.image.BufferedImage(6, 5, 2), "png", png);
		f.loadResources(new String[] { "c5.png" }, new byte[][] { png.toByteArray() });
		int form = open(xml("form.xml"));
		int tb = id(16, 0), sb = id(13, 0), ed = id("ed"), ok = id("ok");

		WowToolBar bar = (WowToolBar) ((RemoteToolBar) rw(tb)).getGUIComponent();
		WowStatusBar status = (WowStatusBar) ((RemoteStatusBar) rw(sb)).getGUIComponent();
		AbstractButton b0 = (AbstractButton) bar.getComponent(0);
		assertEquals("New", b0.getText());
		// The values apply in order: curbutton picks the button that the next properties change,
		// so button 1 is disabled and button 0 gets the bitmap.
		f.setProp(tb, new String[] { "curbutton", "btnenabled", "curbutton", "btnbitmap" },
				new String[] { "1", "0", "0", "c5.png" });
		assertFalse(bar.getComponent(1).isEnabled());
		assertEquals(16, b0.getIcon().getIconWidth()); // scaled to bitmapwidth
		edt(b0::doClick);
		assertEquals(1, next(52, tb).getEventData());
		// The tool bar sits at the top of its parent, and the status bar ends at its parent's
		// bottom edge.
		assertEquals(0, bar.getY());
		assertTrue(status.getHeight() > 0);
		assertEquals(status.getParent().getHeight(), status.getY() + status.getHeight());
		assertEquals("Ready", f.getProp(sb, new String[] { "sectionstatus" })[0]);

		f.setValue(ed, "changed");
		f.sendMessage(ok, 12, "0", "Cancel");
		// initializeAllControls puts back the values from the form definition, which undoes both
		// the text set and the caption change.
		f.initializeAllControls(form);
		assertEquals("hello", f.getValue(ed));
		assertEquals("OK", f.sendMessage(ok, 13));
		f.disposeResources(new String[] { "c5.png" });
		// After disposeResources the factory no longer holds c5.png.
		assertNull(WowGuiFactoryImpl.getResource("c5.png"));

		// client-side settings: scale layout and document-modal dialogs
		String modal = "<form><properties><title>M</title><modal>1</modal><visible>0</visible><width>200</width>"
				+ "<height>100</height></properties><listbox><name>l</name><width>100</width><height>50</height></listbox></form>";
		try {
			f.setCsProperties(new String[] { "veltera.gui.layout_manager", "veltera.gui.windows_modality" },
					new String[] { "LM-SCALE", "0" });
			int m = open(modal);
			// windows_modality 0 gives application-modal dialogs and 1 gives document-modal ones.
			assertEquals(Dialog.ModalityType.APPLICATION_MODAL, ((JDialog) window(m)).getModalityType());
			f.setCsProperty("veltera.gui.windows_modality", "1");
			int m2 = open(modal);
			assertEquals(Dialog.ModalityType.DOCUMENT_MODAL, ((JDialog) window(m2)).getModalityType());
			JPanel panel = ((RemoteForm) rw(m2)).getMainWindow().getPanel();
			// LM-SCALE makes the form panel's layout provider carry a ScaleLayout.
			assertTrue(((WowForm.VelteraLayoutProvider) panel.getLayout()).getVelteraLayout() instanceof ScaleLayout);
			edt(() -> { // the user doubles the window
				panel.setSize(400, 200);
				panel.doLayout();
			});
			// The panel grows from the form's 200 by 100 to 400 by 200, twice the size, so the 100
			// by 50 list box is scaled to 200 by 100.
			assertEquals(new Dimension(200, 100), peer(id("l")).getSize());
		} finally {
			// Both properties are set back, to an empty layout manager and modality 1, so later
			// tests open their forms with those values.
			f.setCsProperties(new String[] { "veltera.gui.layout_manager", "veltera.gui.windows_modality" },
					new String[] { "", "1" });
		}
	}
}
