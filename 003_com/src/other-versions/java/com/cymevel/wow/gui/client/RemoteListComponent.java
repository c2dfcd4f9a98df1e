package com.cymevel.wow.gui.client;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The abstract remote object model class for list components (list box,
 * combo box, etc)
 * 
 */
public abstract class RemoteListComponent extends RemoteFocusableComponent implements Bordered {

	/**
	 * curdata doubles as the insert position for the next setData call.
	 */
	private String curdata;
	private int cursel;
	private String data;
	private int datacount;
	private boolean dataload;
	private boolean dataselect;
	private boolean disablenoscroll;
	private boolean leftscrollbar;
	private boolean modalframe;
	private boolean nointegralheight;
	private boolean scrollbar;
	private String seltext;
	private boolean sort = true;

	private boolean staticedge;
	private boolean _3d;
	private boolean clientedge;
	private boolean border;

	/**
	 * The item list is kept here and mirrored into the component through the int* hooks after each
	 * change.
	 */
	private Vector<String> items;

	public RemoteListComponent(){
		items = new Vector<String>();
	}

	public boolean is3d() {
		return _3d;
	}

	public boolean isBorder() {
		return border;
	}

	public boolean isClientedge() {
		return clientedge;
	}

	public boolean isModalframe() {
		return modalframe;
	}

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

	/**
	 * Does nothing, so getCount always reports the real number of items.
	 */
	public void setCount(int count) {
		// The count follows the items added through data and cannot be replaced
	}

	public void setCurdata(String curdata) {
		this.curdata = curdata;
	}

	public void setCursel(int cursel) {
		this.cursel = cursel;
	}

	/**
	 * Set curdata before data. A null, non-numeric or negative curdata appends the item, or places
	 * it in sort order. Parsing null also throws NumberFormatException.
	 */
	public void setData(String data) {
		this.data = data;
		int idx = -1;
		try {
			idx = Integer.parseInt(curdata);
		} catch (NumberFormatException e) {
			// not a number -- no index
		}
		if (idx >= 0) {
			addItem(idx,data);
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

	/**
	 * Unchanged or empty lists return early, so the component is only rebuilt when there are items
	 * to reorder.
	 */
	public void setSort(boolean sort) {
		if (this.sort == sort) {
			return;
		}
		this.sort = sort;
		if (items.size() <= 0) {
			return;
		}
		// re-add the items in their current order under the new sort setting
		synchronized (this) {
			Vector saveitems = new Vector(items);
			removeAllItems();
			Enumeration en = saveitems.elements();
			for (int i=0;en.hasMoreElements();++i) {
				addItem(i,(String)en.nextElement());
			}
		}
	}

	/**
	 * add item based on sort instead of index
	 * 
	 * @param item item to add
	 * @return index at which the item was used
	 */
	public int addItem(String item) {
		// Inserts before the first item that compares greater ignoring case, so equal items keep
		// their arrival order. For example, "banana" added to [apple, Cherry] lands at 1. Once the
		// list has items, a null item throws here.
		if (sort) {
			for (int i=0;i<items.size();++i) {
				if (item.compareToIgnoreCase(items.elementAt(i)) < 0) {
					items.add(i,item);
					intAddItem(i,item);
					return i;
				}
			}
		}
		items.addElement(item);
		intAddItem(items.size()-1,item);
		return items.size()-1;
	}

	/**
	 * add item to the given index.
	 * Note: The index is ignored when the list is sorted
	 * 
	 * @param idx index at which to insert the item
	 * @param item item to add
	 * @return index at which the item was used
	 */
	public int addItem(int idx, String item) {
		// With sort on, idx is ignored. An idx equal to or past the size, or negative, appends
		// instead of failing.
		if (sort) {
			return addItem(item);
		} else	if (idx >= 0 && idx < items.size()) {
			items.add(idx,item);
			intAddItem(idx,item);
			return idx;
		} else {
			items.addElement(item);
			intAddItem(items.size()-1,item);
			return items.size()-1;
		}
	}

	/**
	 * remove item at given index
	 * @param idx index of item to be removed
	 * @return true if item was found and removed
	 */
	public boolean removeItemAt(int idx) {
		// An out-of-range index leaves both the list and the component unchanged and returns
		// false.
		if (idx >= 0 && idx < items.size()) {
			items.removeElementAt(idx);
			intRemoveItem(idx);
			return true;
		}
		return false;
	}

	/**
	 * get the item at index
	 * @param idx index of item to retrieve
	 * @return item at given index
	 */
	public String getItemAt(int idx) {
		// Out-of-range indexes give null, not an exception.
		return idx >= 0 && idx < items.size() ? items.elementAt(idx) : null;
	}

	/**
	 * get index of given item
	 * @param item item to find
	 * @param fromIdx index at which to start finding
	 * @param findExact if true then the full text of the item needs to match.
	 * if false it just has to start with the item.
	 * @return index of item that was found. If not found then -1 is returned.
	 */
	public int indexOf(String item, int fromIdx, boolean findExact) {
		// A negative start is treated as 0, and a start past the end returns -1. Matching
		// lowercases both sides, so case is ignored. A null item throws.
		if (fromIdx < 0) {
			fromIdx = 0;
		}
		item = item.toLowerCase();
		for (int i=fromIdx;i<items.size();++i) {
			String s = items.elementAt(i).toLowerCase();
			if (findExact) {
				if (s.equals(item)) {
					return i;
				}
			} else {
				if (s.startsWith(item)) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * removes all items
	 */
	public void removeAllItems() {
		items.clear();
		intRemoveAllItems();
	}

	protected abstract void intAddItem(int idx, String item);
	protected abstract void intRemoveItem(int idx);
	protected abstract void intRemoveAllItems();

}
