/*
 * Keeps the items of a list-style widget in a Vector and mirrors every change to the visible
 * component through the abstract int* hooks that subclasses implement. While sort is on, which is
 * the default, items are kept in case-insensitive order; otherwise they go to a given index or are
 * appended. setData adds an item whose position comes from curdata, so curdata has to be set
 * before data. Border flags trigger updateBorder, and the other data properties are only stored.
 */
package com.cymevel.wow.gui.client;

import java.util.Vector;

public abstract class RemoteListComponent extends RemoteFocusableComponent implements Bordered3D
{
	/**
	 * The source for getCount, getItemAt and indexOf; the subclass component is kept in step with
	 * it only through the int* hooks.
	 */
	private Vector<String> items = new Vector<String>();

	private boolean _3d;
	private boolean border;
	private boolean clientedge;
	private boolean modalframe;
	private boolean staticedge;
	private String curdata;
	private int cursel;
	private String data;
	private int datacount;
	private boolean dataload;
	private boolean dataselect;
	private boolean disablenoscroll;
	private boolean leftscrollbar;
	private boolean nointegralheight;
	private boolean scrollbar;
	private String seltext;
	private boolean sort = true;
	

	
	public boolean is3d()
	{
		return this._3d;
	}
	
	public boolean isBorder()
	{
		return this.border;
	}
	
	public boolean isClientedge()
	{
		return this.clientedge;
	}
	
	public boolean isModalframe()
	{
		return this.modalframe;
	}
	
	public boolean isStaticedge()
	{
		return this.staticedge;
	}

	public int getCount()
	{
		return items.size();
	}
	
	public String getCurdata()
	{
		return this.curdata;
	}
	
	public int getCursel()
	{
		return this.cursel;
	}
	
	public String getData()
	{
		return this.data;
	}
	
	public int getDatacount()
	{
		return this.datacount;
	}
	
	public boolean isDataload()
	{
		return this.dataload;
	}
	
	public boolean isDataselect()
	{
		return this.dataselect;
	}
	
	public boolean isDisablenoscroll()
	{
		return this.disablenoscroll;
	}
	
	public boolean isLeftscrollbar()
	{
		return this.leftscrollbar;
	}
	
	public boolean isNointegralheight()
	{
		return this.nointegralheight;
	}
	
	public boolean isScrollbar()
	{
		return this.scrollbar;
	}
	
	public String getSeltext()
	{
		return this.seltext;
	}
	
	public boolean isSort()
	{
		return this.sort;
	}
	
	public void set3d(boolean _3d)
	{
		this._3d = _3d;
		updateBorder();
	}
	
	public void setBorder(boolean border)
	{
		this.border = border;		
		updateBorder();
	}
	
	public void setClientedge(boolean clientedge)
	{
		this.clientedge = clientedge;		
		updateBorder();
	}
	
	public void setModalframe(boolean modalframe)
	{
		this.modalframe = modalframe;		
		updateBorder();
	}
	
	public void setStaticedge(boolean staticedge)
	{
		this.staticedge = staticedge;		
		updateBorder();
	}
	
	public void setCount(int count)
	{
		
	}
	
	public void setCurdata(String curdata)
	{
		this.curdata = curdata;
	}

	public void setCursel(int cursel)
	{
		this.cursel = cursel;
	}

	public void setData(String data)
	{
		this.data = data;
		// A null or non-numeric curdata makes parseInt throw NumberFormatException and leaves idx
		// at -1, so the item is appended or sorted in. For example, curdata "2" inserts at index 2
		// when sort is off.
		int idx = -1;
		try
		{
			idx = Integer.parseInt(curdata);
		}
		catch (NumberFormatException e)
		{
		}
		if ( idx >= 0 )
			addItem(idx, data);
		else
			addItem(data);
	}
	
	public void setDatacount(int datacount)
	{
		this.datacount = datacount;
	}

	public void setDataload(boolean dataload)
	{
		this.dataload = dataload;
	}

	public void setDataselect(boolean dataselect)
	{
		this.dataselect = dataselect;
	}

	public void setDisablenoscroll(boolean disablenoscroll)
	{
		this.disablenoscroll = disablenoscroll;
	}

	public void setLeftscrollbar(boolean leftscrollbar)
	{
		this.leftscrollbar = leftscrollbar;
	}
	
	public void setNointegralheight(boolean nointegralheight)
	{
		this.nointegralheight = nointegralheight;
	}
	
	public void setScrollbar(boolean scrollbar)
	{
		this.scrollbar = scrollbar;
	}

	public void setSeltext(String seltext)
	{
		this.seltext = seltext;
	}

	public void setSort(boolean sort)
	{
		this.sort = sort;
	}
	

	public int addItem(String item)
	{
		// Tabs are replaced before comparing and storing, so later lookups see the replaced text.
		item = item.replaceAll("\\t", "    "); // replace tab with 4 spaces

		if ( sort )
		{
			// Inserts before the first item that compares greater, ignoring case, so an equal item
			// goes after the existing ones. For example, with [apple, Cherry], adding "banana"
			// stops at i=1 and returns 1.
			for (int i=0; i<items.size(); i++)
			{
				if ( item.compareToIgnoreCase((String)items.elementAt(i)) < 0 )
				{
					items.add(i,item);		
					intAddItem(i,item);
					return i;
				}
			}
		}
		// Reached when sort is off, when the list is empty, or when the item sorts last; the
		// returned value is the new index.
		items.addElement(item);
		intAddItem(items.size()-1, item);
		return items.size()-1;
	}

	public int addItem(int idx, String item)
	{
		// With sort on, idx is ignored and the sorted position wins.
		if ( sort )
		{
			return addItem(item);
		}

		item = item.replaceAll("\\t", "    ");
		
		// An out-of-range idx, such as -1 or the current size, appends the item instead of
		// throwing.
		if ( idx < 0 || idx >= items.size() )
		{
			items.addElement(item);
			intAddItem(items.size()-1, item);
			return items.size()-1;
		}
		items.add(idx,item);		
		intAddItem(idx,item);
		return idx;
	}
	
	
	public boolean removeItemAt(int idx)
	{
		// For an invalid index, nothing changes in the list or the component, and false is
		// returned.
		if ( idx >= 0 && idx < items.size() )
		{
			items.removeElementAt(idx);	
			intRemoveItem(idx);
			return true;
		}
		return false;
	}
	
	public String getItemAt(int idx)
	{
		if ( idx >= 0 && idx < items.size() )
			return items.elementAt(idx);
		return null;
	}
	
	
	public int indexOf(String item, int fromIdx, boolean findExact)
	{
		if ( fromIdx < 0 ) 
			fromIdx = 0;
		// Both sides are lowercased, so matching ignores case; when findExact is false, the first
		// item at or after fromIdx that starts with the text is returned. A fromIdx past the end
		// gives -1.
		item = item.toLowerCase();
		for (int i=fromIdx; i < items.size(); i++)
		{
			String curItem = ((String)items.elementAt(i)).toLowerCase();
			
			if ( findExact )
			{
				if ( curItem.equals(item) ) return i;
			}
			else
			{
				if ( curItem.startsWith(item) ) return i;
			}
		}
		return -1;
	}
	
	public void removeAllItems()
	{
		items.clear();
		intRemoveAllItems();
	}
	
	
	/**
	 * Called after the Vector has changed, with the same index, so subclasses can apply the change
	 * to their component directly.
	 */
	protected abstract void intAddItem(int idx, String item);
	protected abstract void intRemoveItem(int idx);
	protected abstract void intRemoveAllItems();
	
}
