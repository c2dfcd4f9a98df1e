/*
 * Adapts a WowComboBox to the remote list API, delegating item edits, selection, edit-field text,
 * clipboard actions and popup state to the component. addListeners registers this object for
 * selection changes plus anonymous listeners for text changes and popup display, each pushing an
 * event with a zero argument. maxtext and style are forwarded to the component, while oemconvert
 * and autohscroll are only stored.
 */
package com.cymevel.wow.gui.client;

import java.awt.Rectangle;

import javax.swing.JComponent;

public class RemoteComboBox extends RemoteListComponent implements WowComboBoxListener {

	/**
	 * Keep references to the anonymous listeners created in addListeners.
	 */
	private WowTextListener textlistener;
	private WowPopupListener popuplistener;
	private boolean autohscroll;
	private int style;
	private boolean oemconvert;
	private int maxtext;

	public boolean isOemconvert() {
		return oemconvert;
	}

	public void setOemconvert(boolean oemconvert) {
		this.oemconvert = oemconvert;
	}

	public int getMaxtext() {
		return maxtext;
	}

	public void setMaxtext(int maxtext) {
		this.maxtext = maxtext;
		((WowComboBox) getGUIComponent()).setMaxtext(maxtext);
	}

	public boolean isAutohscroll() {
		return autohscroll;
	}

	public int getStyle() {
		return style;
	}

	public void setAutohscroll(boolean autohscroll) {
		this.autohscroll = autohscroll;
	}

	public void setStyle(int style) {
		this.style = style;
		((WowComboBox) getGUIComponent()).setStyle(style);
	}

	protected JComponent createGUIComponent() {
		return new WowComboBox();
	}

	public int getRemoteWidgetType() {
		return 9;
	}

	public void addListeners() {
		super.addListeners();
		((WowComboBox) getGUIComponent()).addWowComboBoxListener(this);
		((WowComboBox) getGUIComponent()).addWowTextListener(textlistener = new WowTextListener() {
			// Only text changes are reported; input termination and scroll-bar clicks are ignored.
			public void textChanged() {
				pushEvent(9, 0);
			}

			public void inputTerminated(String reason) {
			}

			public void mouseClickedOnScroll(boolean verticalScrollbar) {
			}
		});
		((WowComboBox) getGUIComponent()).addPopupMenuListener(popuplistener = new WowPopupListener() {

			public void popupVisible() {
				pushEvent(26, 0);
			}
		});
	}

	/**
	 * Always a new zero-sized rectangle at 0,0.
	 */
	public Rectangle getDropDownRectangle() {
		return new Rectangle();
	}

	public boolean isPopupvisible() {
		return ((WowComboBox) getGUIComponent()).isPopupVisible();
	}

	public void setPopupvisible(boolean v) {
		((WowComboBox) getGUIComponent()).setPopupVisible(v);
	}

	public int getEditSelectionStart() {
		return ((WowComboBox) getGUIComponent()).getEditSelectionStart();
	}

	public int getEditSelectionEnd() {
		return ((WowComboBox) getGUIComponent()).getEditSelectionEnd();
	}

	public void setEditSelection(int start, int end) {
		((WowComboBox) getGUIComponent()).setEditSelection(start, end);
	}

	/**
	 * Reports 0 for every index, and setItemheight below discards its argument.
	 */
	public int getItemheight(int idx) {
		return 0;
	}

	public void setItemheight(int height) {
	}

	/**
	 * Item storage lives in the combo component, so index-based inserts and removals go straight
	 * to it.
	 */
	protected void intAddItem(int idx, String item) {
		((WowComboBox) getGUIComponent()).intAddItem(idx, item);
	}

	protected void intRemoveItem(int idx) {
		((WowComboBox) getGUIComponent()).intRemoveItem(idx);
	}

	protected void intRemoveAllItems() {
		((WowComboBox) getGUIComponent()).intRemoveAllItems();
	}

	public void clearSelection() {
		((WowComboBox) getGUIComponent()).clearSelection();
	}

	public void copy() {
		((WowComboBox) getGUIComponent()).copy();
	}

	public void cut() {
		((WowComboBox) getGUIComponent()).cut();
	}

	public void paste() {
		((WowComboBox) getGUIComponent()).paste();
	}

	public String getText() {
		return ((WowComboBox) getGUIComponent()).getText();
	}

	public void setSeltext(String text) {
		((WowComboBox) getGUIComponent()).setText(text);
		// The text is written first, then the value the component now reports as selected text,
		// not the argument, is handed to the superclass.
		super.setSeltext(getSeltext());
	}

	/**
	 * Unlike setSeltext, this does not notify the superclass.
	 */
	public void setText(String text) {
		((WowComboBox) getGUIComponent()).setText(text);
	}

	public int getCursel() {
		return ((WowComboBox) getGUIComponent()).getCursel();
	}

	public void setCursel(String item) {
		((WowComboBox) getGUIComponent()).setCursel(item);
	}

	public String getSeltext() {
		return ((WowComboBox) getGUIComponent()).getSeltext();
	}

	public void selectionChanged(WowComboBoxEvent cbe) {
		pushEvent(24, 0);
	}
}
