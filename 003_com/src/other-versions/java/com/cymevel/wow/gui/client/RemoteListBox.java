/*
 * Binds the list model of RemoteListComponent to a WowListBox. The parent keeps the item strings
 * and picks each insert position, then calls the intAddItem, intRemoveItem and intRemoveAllItems
 * hooks here to apply the same change to the Swing list. Selection, top index, item height and
 * item bounds are read and written on the WowListBox directly rather than kept in fields. Only the
 * extendedsel, multiplesel and standard setters reach the component; the other style flags are
 * stored only.
 */
package com.cymevel.wow.gui.client;

import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * The remote object model class for list box.
 * 
 */
public class RemoteListBox extends RemoteListComponent {

	/**
	 * Starts true, unlike the other flags, which default to false.
	 */
	private boolean standard = true;
	
	private boolean wantkeyboard;
	private boolean multiplesel; 
	private boolean usetabstops;
	private boolean extendedsel;
	private String tabstops;
	private int columnwidth;

	public int getColumnwidth() {
		return columnwidth;
	}

	public boolean isExtendedsel() {
		return extendedsel;
	}

	public boolean isMultiplesel() {
		return multiplesel;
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
		((WowListBox)getGUIComponent()).setExtendedsel(extendedsel);
	}

	public void setMultiplesel(boolean multiplesel) {
		this.multiplesel = multiplesel;
		((WowListBox)getGUIComponent()).setMultiplesel(multiplesel);
	}

	public void setStandard(boolean standard) {
		this.standard = standard;
		((WowListBox)getGUIComponent()).setStandard(standard);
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

	/**
	 * Creates the GUI component.
	 * 
	 * @return the Swing component
	 */
	protected JComponent createGUIComponent() {
		return new WowListBox();
	}

	/**
	 * Gets the type of the remote widget.
	 * 
	 * @return the widget type
	 */
	public int getRemoteWidgetType() {
		return 8;
	}

	/**
	 * idx is the position already chosen by the parent's addItem: the sorted slot, the requested
	 * index, or the end when that index is out of range.
	 */
	protected void intAddItem(int idx, String item) {
		((WowListBox)getGUIComponent()).intAddItem(idx, item);
	}

	protected void intRemoveItem(int idx) {
		((WowListBox)getGUIComponent()).intRemoveItem(idx);
	}

	protected void intRemoveAllItems() {
		((WowListBox)getGUIComponent()).intRemoveAllItems();
	}

	/**
	 * Has no effect; the horizontal extent is not supported.
	 */
	public void setHorizontalextent(int ext) {
		// intentionally blank
	}

	/**
	 * Always 0, because setHorizontalextent discards its argument.
	 */
	public int getHorizontalextent() {
		return 0;
	}

	public int getTopindex() {
		return ((WowListBox)getGUIComponent()).getTopindex();
	}

	public void setTopindex(int idx) {
		((WowListBox)getGUIComponent()).setTopindex(idx);
	}

	public int getItemheight() {
		return ((WowListBox)getGUIComponent()).getItemheight();
	}

	public void setItemheight(int height) {
		((WowListBox)getGUIComponent()).setItemheight(height);
	}

	public Rectangle getItemBounds(int idx) {
		return ((WowListBox)getGUIComponent()).getItemBounds(idx);
	}

	public boolean isItemSelected(int idx) {
		return ((WowListBox)getGUIComponent()).isItemSelected(idx);
	}

	public int getSelectionCount() {
		return ((WowListBox)getGUIComponent()).getSelectionCount();
	}

	public int[] getSelectionIndices() {
		return ((WowListBox)getGUIComponent()).getSelectionIndices();
	}

	public void setItemsSelected(int startIdx, int endIdx, boolean selected) {
		((WowListBox)getGUIComponent()).setItemSelected(startIdx,endIdx,selected);
	}

	public void setItemSelected(int idx, boolean selected) {
		((WowListBox)getGUIComponent()).setItemSelected(idx,selected);
	}

	/**
	 * The stored selection is updated in every case, but the WowListBox selection moves only when
	 * ensureVisible is true.
	 */
	public void setCursel(int cursel, boolean ensureVisible) {
		super.setCursel(cursel);
		if (ensureVisible) {
			((WowListBox)getGUIComponent()).setCursel(cursel);
		}
	}
	
	/**
	 * Overrides the parent getter to read from the WowListBox, so callers see the list box's text
	 * rather than the stored field.
	 */
	public String getSeltext() {
		return ((WowListBox)getGUIComponent()).getSeltext();
	}
	
	/**
	 * Applies the text to the WowListBox first, then stores what getSeltext reads back from it.
	 * The parent's field therefore holds the list box's resulting selection text rather than the
	 * raw argument.
	 */
	public void setSeltext(String text) {
		((WowListBox)getGUIComponent()).setSeltext(text);
		super.setSeltext(getSeltext());
	}


}
