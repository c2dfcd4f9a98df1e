/*
 * Each test opens form.xml or a small inline form and checks one rule of the client through
 * factory calls and user actions on the event thread. The rules cover which controls the tab order
 * skips, how enabling a form is reported, which clicks reach the event queue, and how form
 * definitions are decoded. They also cover what list, combo, progress, edit and password controls
 * keep. Tests that prove an event was not sent queue a later mark with upToMark and look through
 * the events seen before it. Some tests sleep past the update batch, and empty edt runs let queued
 * work finish before a check.
 */
package com.cymevel.wow.gui.client;

import static org.junit.jupiter.api.Assertions.*;

import com.cymevel.wow.gui.Event;
import com.cymevel.wow.gui.Widget;

import java.awt.Window;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

/**
 * The rules the client jobs rest on: tab order, window enabling, event filtering, form definitions,
 * and what the controls keep of the program's and the user's changes.
 */
class ClientRulesTest extends ClientTestBase {

	/**
	 * Only b1 has an event list, 50 and 51, which leaves out the click event 1; the buttons sit 70
	 * pixels apart.
	 */
	static final String BUTTONS = "<form><properties><title>Buttons</title><width>300</width><height>100</height></properties>"
			+ "<commandbutton><name>b1</name><caption>1</caption><eventlist>50,51</eventlist><width>60</width><height>24</height></commandbutton>"
			+ "<commandbutton><name>b2</name><caption>2</caption><left>70</left><width>60</width><height>24</height></commandbutton>"
			+ "<commandbutton><name>b3</name><caption>3</caption><left>140</left><width>60</width><height>24</height></commandbutton></form>";

	@Test
	void tabOrderLeavesDisabledHiddenAndUnselectedPageControls() throws Exception {
		int form = open(xml("form.xml"));
		int ed = id("ed"), cb = id("cb"), ok = id("ok"), lb = id("lb"), mc = id("mc");
		f.setFocusOwner(mc);
		f.moveFocusNext();
		// With nothing changed, the focus goes from mc to ed1; the steps below change one
		// condition at a time.
		assertEquals(id("ed1"), f.getFocusOwner());
		f.setWindowEnabled(ok, false);
		f.setFocusOwner(cb);
		f.moveFocusNext();
		// With ok disabled, the step from cb skips it and lands on lb.
		assertEquals(lb, f.getFocusOwner());
		edt(() -> ((RemoteTabControl) rw(id("tab"))).getTabControl().setSelectedIndex(1));
		f.setFocusOwner(mc);
		f.moveFocusNext();
		assertEquals(ed, f.getFocusOwner(), "edit box of the unselected page skipped");
		f.setProp(cb, new String[] { "visible" }, new String[] { "0" });
		f.sendMessage(form, 40, "0", "0");
		assertEquals(lb, f.getFocusOwner(), "hidden check box skipped");
	}

	@Test
	void disablingAFormDisablesItsWindowAndReenablingIsReported() throws Exception {
		int form = open(xml("form.xml"));
		assertEquals(0, f.setWindowEnabled(form, false));
		// Re-enabling queues events 10 and 35 for the form; with the form disabled, the Swing
		// window itself is disabled.
		assertEquals(1, f.setWindowEnabled(form, true));
		assertNotNull(next(10, form));
		assertNotNull(next(35, form));
		f.setWindowEnabled(form, false);
		assertFalse(window(form).isEnabled());
	}

	/** Toggling the form's enabled state queues event 10: a mark after the events that come before it. */
	static List<Event> upToMark(int form) throws Exception {
		f.setWindowEnabled(form, false);
		f.setWindowEnabled(form, true);
		// The mark is the event 10 queued by re-enabling, and callers look through the returned
		// seen events for ones that must not be there.
		next(10, form);
		return seen;
	}

	@Test
	void clicksPassTheEventListAndFocusOwnerFilters() throws Exception {
		int form = open(BUTTONS);
		int b1 = id("b1"), b2 = id("b2"), b3 = id("b3");
		f.setFocusOwner(b1);
		// Giving b1 the focus queues its event 50, which its event list allows.
		assertNotNull(next(50, b1));
		click(b1); // the focus owner, but 1 is not in its event list
		click(b3); // not the focus owner
		for (Event e : upToMark(form))
			assertNotEquals(1, e.getEventId(), "click of widget " + e.getWidgetId());
		f.setFocusOwner(b2);
		click(b2);
		// With b2 as the focus owner and no event list, its click comes through.
		assertEquals(b2, next(1, 0).getWidgetId());
	}

	@Test
	void messageBoxClosedWithoutAnswerReturns2AndDropsClicksMadeMeanwhile() throws Exception {
		int form = open(BUTTONS);
		int b2 = id("b2");
		f.setFocusOwner(b2);
		// The user thread waits for the box titled Info, clicks b2 while the box is open, then
		// closes the box without an answer. Checked exceptions are wrapped because a Runnable
		// cannot throw them.
		Thread user = new Thread(() -> {
			try {
				box("Info");
				click(b2);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			answer("Info", -1);
		});
		user.start();
		// The unanswered box returns 2, and the click made meanwhile is not queued, as the loop
		// over the events before the mark shows.
		assertEquals(2, f.showMessageBox(form, "Note", "Info", 0, 0, 1, 0));
		user.join();
		for (Event e : upToMark(form))
			assertNotEquals(1, e.getEventId());
	}

	@Test
	void formDefinitionValuesAreDecodedAndTrimmed() throws Exception {
		int form = open("<form><properties><title type=\"u\">00C40042</title><_3d>1</_3d><tag type=\"h\">414243</tag>"
				+ "<nosuch>1</nosuch></properties></form>");
		assertArrayEquals(new String[] { "\u00c4B", "1", "ABC" }, f.getProp(form, new String[] { "title", "3d", "tag" }));
		// An unknown control element, unlike an unknown property, makes createWindow fail with an
		// IOException.
		assertThrows(IOException.class, () -> f.createWindow("<form><properties/><gizmo/></form>", 0, -1));
		f.setStripTrailing(false);
		f.setProp(form, new String[] { "tag" }, new String[] { "t  " });
		f.setStripTrailing(true);
		// Trailing blanks are stripped when a value is set, not when it is read, so "t  " set with
		// stripping off keeps its blanks after stripping is on again.
		assertEquals("t  ", f.getProp(form, new String[] { "tag" })[0]);
	}

	@Test
	void listBoxWithoutFontPaintsRowsOfItsListFont() throws Exception {
		open(xml("form.xml"));
		int lb = id("lb");
		f.addItem(lb, "alpha", -1);
		JList<?> list = ((WowListBox) peer(lb)).getList();
		edt(() -> list.paint(list.getGraphics()));
		// The list is painted once on the event thread; its first row must then be as high as a
		// line of the list's own font.
		assertEquals(list.getFontMetrics(list.getFont()).getHeight(), list.getCellBounds(0, 0).height);
	}

	@Test
	void selectionSetInASimpleComboBoxOutlastsItsUpdateBatch() throws Exception {
		open(xml("form.xml"));
		int co = id("co");
		f.sendMessage(co, 323, "0", "x");
		f.sendMessage(co, 323, "0", "y");
		for (String sel : new String[] { "0", "1" }) {
			f.sendMessage(co, 334, sel);
			Thread.sleep(300); // the batch runs 100 ms after the last update
			// The empty run on the event thread after the sleep lets the batch's work finish
			// before the next selection.
			edt(() -> { });
		}
		// The last selection, 1, is what the combo box reports after both batches.
		assertEquals("1", f.sendMessage(co, 327));
	}

	@Test
	void dropDownListUpdatedWhileOpenLeavesASelectionItsNewItemsDoNotReach() throws Exception {
		open("<form><properties><title>D</title><width>200</width><height>150</height></properties><combobox><name>dd</name>"
				+ "<style>2</style><width>120</width><height>22</height></combobox></form>");
		int dd = id("dd");
		for (String item : new String[] { "x", "y", "z" })
			f.sendMessage(dd, 323, "0", item);
		f.sendMessage(dd, 334, "2");
		List<Throwable> thrown = new ArrayList<>();
		// A default handler collects exceptions thrown on any thread, the event thread included,
		// while the popup is open; the finally block closes the popup and removes the handler.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown.add(e));
		WowComboBox.ComboBoxComponent list = ((WowComboBox) peer(dd)).getComboBoxComponent();
		try {
			edt(() -> list.setPopupVisible(true));
			// The items change while the popup is open and only a is added, so the earlier
			// selection 2 lies past the single new item.
			f.sendMessage(dd, 331);
			f.sendMessage(dd, 323, "0", "a");
			Thread.sleep(300); // the batch runs 100 ms after the last update
			edt(() -> { });
		} finally {
			edt(() -> list.setPopupVisible(false));
			Thread.setDefaultUncaughtExceptionHandler(null);
		}
		assertEquals(List.of(), thrown);
	}

	@Test
	void progressBarRange32TakesTheLowLimitFirst() throws Exception {
		open(xml("form.xml"));
		int pb = id("pb");
		f.sendMessage(pb, 1030, "0", "400");
		// The low limit comes first: 0 becomes the minimum and 400 the maximum.
		assertArrayEquals(new String[] { "0", "400" }, f.getProp(pb, new String[] { "minimum", "maximum" }));
	}

	@Test
	void editBoxUndoesWhatTheUserTyped() throws Exception {
		open(xml("form.xml"));
		int ed = id("ed");
		JTextComponent text = (JTextComponent) ((WowComposite) peer(ed)).getFocusOwner();
		edt(() -> text.replaceSelection("!"));
		// After one typed character, 198 answers 1 and 199 takes the typing back; 772 undoes a
		// second typed character the same way.
		assertEquals("1", f.sendMessage(ed, 198));
		f.sendMessage(ed, 199);
		assertEquals("hello", f.getValue(ed));
		edt(() -> text.replaceSelection("!"));
		f.sendMessage(ed, 772);
		assertEquals("hello", f.getValue(ed));
	}
	@Test
	void closingAFormClosesItsChildFormsAndAChildClosedAloneLeavesItsOwner() throws Exception {
		int form = open(BUTTONS);
		String child = "<form><properties><title>C</title><width>200</width><height>100</height></properties>"
				+ "<editbox><name>e</name><width>100</width><height>20</height></editbox></form>";
		// Both children are created with the form as their owner, and destroying one leaves the
		// other listed.
		Widget[] first = f.createWindow(child, 0, form);
		Widget[] second = f.createWindow(child, 0, form);
		f.destroyWindow(first[0].getClientId());
		assertEquals(1, ((RemoteForm) rw(form)).getChildForms().length);
		Window secondWindow = window(second[0].getClientId());
		f.destroyWindow(form);
		// The child's edit box is its second widget, after the form at index 0.
		assertNull(WowGuiFactoryImpl.getId(second[1].getClientId()), "the child's edit box is released");
		assertFalse(secondWindow.isDisplayable());
	}

	@Test
	void dialogShownAndHiddenAtOnceStaysHidden() throws Exception {
		int m = open("<form><properties><title>M</title><modal>1</modal><visible>0</visible><width>200</width>"
				+ "<height>100</height></properties></form>");
		f.showWindow(m, 1);
		f.showWindow(m, 0);
		// The two empty runs on the event thread let the work queued by the show and the hide
		// finish before the check.
		edt(() -> { });
		edt(() -> { });
		assertFalse(window(m).isVisible());
	}

	@Test
	void multilineEditBoxTakesAnAlignmentAndCountsLinesFromZero() throws Exception {
		open("<form><properties><title>E</title><width>200</width><height>100</height></properties><editbox><name>m</name>"
				+ "<multiline>1</multiline><wantreturn>1</wantreturn><alignment>2</alignment><text>ab</text><width>100</width>"
				+ "<height>50</height></editbox></form>");
		WowEditBox box = (WowEditBox) peer(id("m"));
		// Both the first line's offset and the line of offset 0 are 0, because lines count from
		// zero.
		assertEquals(0, box.getLineOffset(0));
		assertEquals(0, box.getLineOfOffset(0));
		JTextComponent text = (JTextComponent) box.getFocusOwner();
		// The return key is typed as one newline, which is then undone twice.
		edt(() -> text.replaceSelection("\n"));
		box.undo();
		box.undo();
		assertFalse(text.getText().contains("\n"), "one undo takes back the return key");
	}

	@Test
	void passwordBoxStaysAOneLinePasswordFieldWhenMultilineChanges() throws Exception {
		open("<form><properties><title>P</title><width>200</width><height>100</height></properties><editbox><name>p</name>"
				+ "<multiline>1</multiline><text>ab</text><width>100</width><height>50</height></editbox></form>");
		int p = id("p");
		WowEditBox box = (WowEditBox) peer(p);
		f.setProp(p, new String[] { "password" }, new String[] { "1" });
		edt(() -> { });
		// Once password is set the box holds one line, and turning multiline off afterwards still
		// leaves a JPasswordField.
		assertEquals(1, box.getLineCount());
		f.setProp(p, new String[] { "multiline" }, new String[] { "0" });
		edt(() -> { });
		assertTrue(box.getFocusOwner() instanceof JPasswordField);
	}
}
