/*
 * Wraps a WowListBox Swing component as a remote list widget, storing style flags and forwarding
 * item, selection and scroll calls to it. Selection changes go to the remote side through
 * pushEvent, either from a list selection listener while a key is held or from a mouse click, and
 * double clicks push a second event. The methods that add, remove or select items detach that
 * listener for the call, so changes made by code raise no selchange event. lastSelection holds the
 * last reported selection and is compared with the current one to drop repeats.
 */
package com.cymevel.wow.gui.client;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class RemoteListBox extends RemoteListComponent {

	private int columnwidth;

	private boolean extendedsel;

	private boolean multiplesel;

	private boolean standard = true;

	private String tabstops;

	private boolean usetabstops;

	private boolean wantkeyboard;

	private boolean noredraw;

	private ListSelectionListener selListener;

	/**
	 * Starts empty, so the first non-empty selection always counts as a change.
	 */
	private int[] lastSelection = new int[0];

	/**
	 * True between handleKeyPressed and handleKeyReleased; the selection listener reports only
	 * while it is set, so mouse selection is reported from handleMouseClicked instead.
	 */
	private boolean keyPressed;

	@Override
	public void addListeners() {
		super.addListeners();
		// The listener is kept in selListener so the mutating methods can remove and re-add this
		// same instance.
		getListBox().getList().addListSelectionListener(
				selListener = new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						if (keyPressed) {
							fireSelchangeEvent(false);
						}
					}
				});
	}

	/**
	 * Compares index arrays position by position. For example, last [1,3] and current [1,4]
	 * differ, so event (1,3) is pushed and [1,4] is stored. If they match, the event is pushed
	 * only for a mouse click, so clicking an already selected item still reports while a repeated
	 * key event does not.
	 */
	private void fireSelchangeEvent(boolean mouseClick) {
		int[] currSel = getListBox().getSelectionIndices();
		boolean selChange = false;
		if (currSel.length == lastSelection.length) {
			for (int i = 0; i < lastSelection.length; i++) {
				if (currSel[i] != lastSelection[i]) {
					selChange = true;
					break;
				}
			}
		} else {
			selChange = true;
		}
		if (selChange) {
			pushEvent(1, 3);
			lastSelection = currSel;
		} else {
			if (mouseClick)
				pushEvent(1, 3);
		}
	}

	public int getColumnwidth() {
		return columnwidth;
	}

	public boolean isExtendedsel() {
		return extendedsel;
	}

	public boolean isMultiplesel() {
		return multiplesel;
	}

	/**
	 * Single selection holds only when neither the multiple nor the extended flag is set.
	 */
	public boolean isSinglesel() {
		return !multiplesel && !extendedsel;
	}

	public boolean isStandard() {
		return standard;
	}

	public String getTabstops() {
		return tabstops;
	}

	public boolean isUsetabstops() {
		return usetabstops;
	}

	public boolean isWantkeyboard() {
		return wantkeyboard;
	}

	public void setColumnwidth(int columnwidth) {
		this.columnwidth = columnwidth;
	}

	public void setExtendedsel(boolean extendedsel) {
		this.extendedsel = extendedsel;
		getListBox().setExtendedsel(extendedsel);
	}

	public void setMultiplesel(boolean multiplesel) {
		this.multiplesel = multiplesel;
		getListBox().setMultiplesel(multiplesel);
	}

	public void setStandard(boolean standard) {
		this.standard = standard;
	}

	public void setTabstops(String tabstops) {
		this.tabstops = tabstops;
	}

	public void setUsetabstops(boolean usetabstops) {
		this.usetabstops = usetabstops;
	}

	public void setWantkeyboard(boolean wantkeyboard) {
		this.wantkeyboard = wantkeyboard;
	}

	protected JComponent createGUIComponent() {
		return new WowListBox();
	}

	public int getRemoteWidgetType() {
		return 8;
	}

	protected void intAddItem(int idx, String item) {
		// Detaching around the change keeps the list's own selection shifts from being reported as
		// user selection changes.
		getListBox().getList().removeListSelectionListener(selListener);
		getListBox().intAddItem(idx, item);
		getListBox().getList().addListSelectionListener(selListener);
	}

	protected void intRemoveItem(int idx) {
		getListBox().getList().removeListSelectionListener(selListener);
		getListBox().intRemoveItem(idx);
		getListBox().getList().addListSelectionListener(selListener);
	}

	protected void intRemoveAllItems() {
		getListBox().getList().removeListSelectionListener(selListener);
		getListBox().intRemoveAllItems();
		getListBox().getList().addListSelectionListener(selListener);
	}

	/**
	 * Horizontal extent is ignored, and the getter always returns 0.
	 */
	public void setHorizontalextent(int ext) {
		// not supported
	}

	public int getHorizontalextent() {
		// not supported
		return 0;
	}

	public int getTopindex() {
		return getListBox().getTopindex();
	}

	public void setTopindex(int idx) {
		getListBox().setTopindex(idx);
	}

	public int getItemheight() {
		return getListBox().getItemheight();
	}

	public void setItemheight(int height) {
		getListBox().setItemheight(height);
	}

	public Rectangle getItemBounds(int idx) {
		return getListBox().getItemBounds(idx);
	}

	public boolean isItemSelected(int idx) {
		return getListBox().isItemSelected(idx);
	}

	public int getSelectionCount() {
		return getListBox().getSelectionCount();
	}

	public int[] getSelectionIndices() {
		return getListBox().getSelectionIndices();
	}

	public void setItemsSelected(int startIdx, int endIdx, boolean selected) {
		getListBox().getList().removeListSelectionListener(selListener);
		getListBox().setItemSelected(startIdx, endIdx, selected);
		getListBox().getList().addListSelectionListener(selListener);
	}

	public void setItemSelected(int idx, boolean selected) {
		getListBox().getList().removeListSelectionListener(selListener);
		getListBox().setItemSelected(idx, selected);
		getListBox().getList().addListSelectionListener(selListener);
	}

	private WowListBox getListBox() {
		return (WowListBox) getGUIComponent();
	}

	public int getCursel() {
		return getListBox().getCursel();
	}

	public void setCursel(int cursel) {
		setCursel(cursel, true);
	}

	/**
	 * The parent records the value first; the list is then updated with the listener detached, and
	 * when ensureVisible is true it is scrolled to the index and repainted.
	 */
	public void setCursel(int cursel, boolean ensureVisible) {

		super.setCursel(cursel);

		WowListBox lb = getListBox();

		lb.getList().removeListSelectionListener(selListener);
		lb.setCursel(cursel);
		if (ensureVisible) {
			lb.ensureVisible(cursel);
			lb.getList().repaint();
		}
		lb.getList().addListSelectionListener(selListener);
	}

	public String getSeltext() {
		return getListBox().getSeltext();
	}

	public void setSeltext(String text) {
		getListBox().getList().removeListSelectionListener(selListener);
		getListBox().setSeltext(text);
		getListBox().getList().addListSelectionListener(selListener);
		// The parent gets the text as the list reports it after the change, not the requested
		// text.
		super.setSeltext(getSeltext());
	}

	public boolean isNoredraw() {
		return noredraw;
	}

	public void setNoredraw(boolean noredraw) {
		this.noredraw = noredraw;
	}

	protected void handleKeyPressed(KeyEvent e) {
		keyPressed = true;
		super.handleKeyPressed(e);
	}

	protected void handleKeyReleased(KeyEvent e) {
		keyPressed = false;
		super.handleKeyReleased(e);
	}

	/**
	 * Every click runs the selection check in mouse mode; a click count of two or more also pushes
	 * event (8,0).
	 */
	protected void handleMouseClicked(MouseEvent e) {

		fireSelchangeEvent(true);

		if (e.getClickCount() >= 2)
			pushEvent(8, 0);
	}

	public String getLayoutDataKey() {
		return "listbox";
	}

	/**
	 * Because standard defaults to true, the list counts as sorted unless standard is cleared or
	 * the sort flag decides otherwise.
	 */
	protected boolean isSorted() {
		return isSort() || isStandard();
	}
}
