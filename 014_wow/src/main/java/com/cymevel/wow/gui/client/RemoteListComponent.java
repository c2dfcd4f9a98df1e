package com.cymevel.wow.gui.client;

import java.util.Vector;

/**
 * Keeps its own copy of the item texts in items and mirrors every change to the subclass through
 * intAddItem, intRemoveItem and intRemoveAllItems with the same index, so both lists must stay in
 * step.
 */
public abstract class RemoteListComponent extends RemoteFocusableComponent implements Bordered3D {

	private boolean _3d; //Display the control to show a 3D-like effect.	
	private boolean border; //The control should have a border.	
	private boolean clientedge; //The control is a 3D-like sunken or raised border drawn at the edge of the control.	
	private boolean modalframe; //The control will be displayed with the WS_EX_MODALFRAME extended style.	
	private boolean staticedge; //The control will be displayed with the WS_EX_STATICEDGE extended style.	
	
	private boolean sort = true; //List items are to be sorted (alphabetically).
	
	private int datacount; //Specify the maximum number of entries to be loaded.
	private boolean dataload; //Values will be loaded with a data stream rather than parsed at once.
	private boolean dataselect; //Data-Mode: text will be loaded automatically as soon as selection changes.
	private boolean leftscrollbar; //The vertical scroll bar (if present) will appear on the left side of the list box.
	private String data; //Last item text received; it is added to the list when set.
	private String seltext; //When selected the list box will make an attempt to jump to list item starting with 'text'.
	
	private boolean disablenoscroll;
	private boolean scrollbar; //The list will be displayed with a vertical scrollbar.
	
	private boolean nointegralheight; //The control will not resize/align itself to a multiple of the list box's item height.
	
	private int cursel;
	private String curdata; //Position where the next item set through data is inserted; if not a valid index the item is added normally.
	
	private Vector<String> items = new Vector<String>();
	
	@Override
	public boolean is3d() {
		return _3d;
	}

	@Override
	public boolean isBorder() {
		return border;
	}

	@Override
	public boolean isClientedge() {
		return clientedge;
	}

	@Override
	public boolean isModalframe() {
		return modalframe;
	}

	@Override
	public boolean isStaticedge() {
		return staticedge;
	}

	public int getCount() {
		return items.size();
	}

	public String getCurdata() {
		return curdata;
	}

	public int getCursel() {
		return cursel;
	}

	public String getData() {
		return data;
	}

	public int getDatacount() {
		return datacount;
	}

	public boolean isDataload() {
		return dataload;
	}

	public boolean isDataselect() {
		return dataselect;
	}

	public boolean isDisablenoscroll() {
		return disablenoscroll;
	}

	public boolean isLeftscrollbar() {
		return leftscrollbar;
	}

	public boolean isNointegralheight() {
		return nointegralheight;
	}

	public boolean isScrollbar() {
		return scrollbar;
	}

	public String getSeltext() {
		return seltext;
	}

	public boolean isSort() {
		return sort;
	}
	
	public void set3d(boolean _3d) {
		this._3d = _3d;
		updateBorder();
	}

	public void setBorder(boolean border) {
		this.border = border;
		updateBorder();
	}

	public void setClientedge(boolean clientedge) {
		this.clientedge = clientedge;
		updateBorder();
	}

	public void setModalframe(boolean modalframe) {
		this.modalframe = modalframe;
		updateBorder();
	}

	public void setStaticedge(boolean staticedge) {
		this.staticedge = staticedge;
		updateBorder();
	}
	
	public void setCount(int count) {
	}

	public void setCurdata(String curdata) {
		this.curdata = curdata;
	}

	public void setCursel(int cursel) {
		this.cursel = cursel;
	}

	/**
	 * curdata picks where the item goes. A non-negative number inserts at that position. Null,
	 * non-numeric or negative curdata falls back to addItem(data), which follows sorting. With 5
	 * items, curdata "2" inserts at 2 and "9" appends.
	 */
	public void setData(String data) {
		this.data = data;
		int idx = -1;
		try {
			idx = Integer.parseInt(curdata);
		} catch (NumberFormatException e) {
		}
		if (idx >= 0) {
			addItem(idx, data);
		} else {
			addItem(data);
		}
	}

	public void setDatacount(int datacount) {
		this.datacount = datacount;
	}

	public void setDataload(boolean dataload) {
		this.dataload = dataload;
	}

	public void setDataselect(boolean dataselect) {
		this.dataselect = dataselect;
	}

	public void setDisablenoscroll(boolean disablenoscroll) {
		this.disablenoscroll = disablenoscroll;
	}

	public void setLeftscrollbar(boolean leftscrollbar) {
		this.leftscrollbar = leftscrollbar;
	}

	public void setNointegralheight(boolean nointegralheight) {
		this.nointegralheight = nointegralheight;
	}

	public void setScrollbar(boolean scrollbar) {
		this.scrollbar = scrollbar;
	}

	public void setSeltext(String seltext) {
		this.seltext = seltext;
	}

	public void setSort(boolean sort) {
		this.sort = sort;
	}

	/**
	 * addItem asks this hook, not the field, so an override changes how items are placed.
	 */
	protected boolean isSorted() {
		return sort;
	}

	/**
	 * Tabs become four spaces before comparing and storing, and item must not be null. When
	 * sorted, the item goes before the first entry that is greater ignoring case, so equal entries
	 * keep their arrival order. For example, adding "banana" to ["apple", "Cherry"] returns 1.
	 */
	public int addItem(String item) {
		item = item.replaceAll("\\t", "    "); // sostituisco il tab con 4 spazi
		if (isSorted()) {
			for (int i = 0; i < items.size(); i++) {
				if (item.compareToIgnoreCase(items.elementAt(i)) < 0) {
					items.add(i, item);
					intAddItem(i, item);
					return i;
				}
			}
		}
		items.addElement(item);
		intAddItem(items.size() - 1, item);
		return items.size() - 1;
	}

	/**
	 * Ignores sorting, so a sorted list stays ordered only if idx fits. An idx at or beyond the
	 * count, or a negative one, appends.
	 */
	public int addItem(int idx, String item) {
		item = item.replaceAll("\\t", "    "); // sostituisco il tab con 4 spazi
		if (idx >= 0 && idx < items.size()) {
			items.add(idx, item);
			intAddItem(idx, item);
			return idx;
		} else {
			// se l'indice e' fuori range, inserisco l'item in fondo
			items.addElement(item);
			intAddItem(items.size() - 1, item);
			return items.size() - 1;
		}
	}

	/**
	 * Out-of-range indexes change nothing and are not passed to intRemoveItem.
	 */
	public boolean removeItemAt(int idx) {
		if (idx >= 0 && idx < items.size()) {
			items.removeElementAt(idx);
			intRemoveItem(idx);
			return true;
		} else {
			return false;
		}
	}

	public String getItemAt(int idx) {
		return idx >= 0 && idx < items.size() ? items.elementAt(idx) : null;
	}

	/**
	 * Matching ignores case. A negative fromIdx starts at 0, and a fromIdx past the end returns
	 * -1. Without findExact, the first entry starting with item matches.
	 */
	public int indexOf(String item, int fromIdx, boolean findExact) {
		if (fromIdx < 0) fromIdx = 0;
		item = item.toLowerCase();
		for (int i = fromIdx; i < items.size(); i++) {
			String s = items.elementAt(i).toLowerCase();
			if (findExact) {
				if (s.equals(item)) return i;
			} else {
				if (s.startsWith(item)) return i;
			}
		}
		return -1;
	}

	public void removeAllItems() {
		items.clear();
		intRemoveAllItems();
	}

	protected abstract void intAddItem(int idx, String item);
	protected abstract void intRemoveItem(int idx);
	protected abstract void intRemoveAllItems();
	
}
