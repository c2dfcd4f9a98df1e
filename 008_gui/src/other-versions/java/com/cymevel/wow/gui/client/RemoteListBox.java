/*
 * Connects the RemoteListComponent item model to a WowListBox. The three int* hooks forward item
 * inserts and removals from the base class's list to the visible component. Selection, scroll
 * position and item geometry are read directly from the component rather than from stored fields,
 * so they follow what the user does. Column width, tab stops, keyboard and standard settings are
 * only stored.
 */
package com.cymevel.wow.gui.client;

import java.awt.Rectangle;

import javax.swing.JComponent;

public class RemoteListBox extends RemoteListComponent
{
	private int columnwidth;
	private boolean extendedsel;
	private boolean multiplesel;
	private boolean standard = true;
	private String tabstops;
	private boolean usetabstops;
	private boolean wantkeyboard;
	private boolean noredraw;
	

	public int getColumnwidth()
	{
		return this.columnwidth;
	}
	
	public boolean isExtendedsel()
	{
		return this.extendedsel;
	}
	
	public boolean isMultiplesel()
	{
		return this.multiplesel;
	}
	
	public boolean isStandard()
	{
		return this.standard;
	}
	
	public String getTabstops()
	{
		return this.tabstops;
	}
	
	public boolean isUsetabstops()
	{
		return this.usetabstops;
	}
	
	public boolean isWantkeyboard()
	{
		return this.wantkeyboard;
	}
	
	public void setColumnwidth(int columnwidth)
	{
		this.columnwidth = columnwidth;
	}
	
	public void setExtendedsel(boolean extendedsel)
	{
		this.extendedsel = extendedsel;
		// Forwarded at once, so the selection mode applies to selections made after this call.
		this.getListBox().setExtendedsel(extendedsel);
	}
	
	public void setMultiplesel(boolean multiplesel)
	{
		this.multiplesel = multiplesel;
		this.getListBox().setMultiplesel(multiplesel);
	}
	
	public void setStandard(boolean standard)
	{
		this.standard = standard;
	}

	public void setTabstops(String tabstops)
	{
		this.tabstops = tabstops;
	}
	
	public void setUsetabstops(boolean usetabstops)
	{
		this.usetabstops = usetabstops;
	}
	
	public void setWantkeyboard(boolean wantkeyboard)
	{
		this.wantkeyboard = wantkeyboard;
	}

	protected JComponent createGUIComponent()
	{
		return new WowListBox();
	}
	
	public int getRemoteWidgetType()
	{
		return 8;
	}

	protected void intAddItem(int idx, String item)
	{
		getListBox().intAddItem(idx, item);
	}

	protected void intRemoveItem(int idx)
	{
		getListBox().intRemoveItem(idx);
	}

	protected void intRemoveAllItems()
	{
		getListBox().intRemoveAllItems();
	}

	public void setHorizontalextent(int ext)
	{
		
	}

	public int getHorizontalextent()
	{
		return 0;
	}

	public int getTopindex()
	{
		// Read live from the component, so the value reflects the user's scrolling, not a stored
		// setting.
		return getListBox().getTopindex();
	}

	public void setTopindex(int idx)
	{
		getListBox().setTopindex(idx);
	}

	public int getItemheight()
	{
		return getListBox().getItemheight();
	}

	public void setItemheight(int height)
	{
		getListBox().setItemheight(height);
	}

	public Rectangle getItemBounds(int idx)
	{
		return getListBox().getItemBounds(idx);
	}

	public boolean isItemSelected(int idx)
	{
		return getListBox().isItemSelected(idx);
	}

	public int getSelectionCount()
	{
		return getListBox().getSelectionCount();
	}

	public int[] getSelectionIndices()
	{
		return getListBox().getSelectionIndices();
	}

	public void setItemsSelected(int startIdx, int endIdx, boolean selected)
	{
		// Both range ends are passed unchanged to the component's three-argument setItemSelected.
		getListBox().setItemSelected(startIdx, endIdx, selected);
	}

	public void setItemSelected(int idx, boolean selected)
	{
		getListBox().setItemSelected(idx, selected);
	}

	private WowListBox getListBox()
	{
		return (WowListBox)getGUIComponent();
	}

	public int getCursel()
	{
		// Overrides the inherited getter, so the result follows user clicks in the component
		// rather than the last value given to setCursel.
		return getListBox().getCursel();
	}

	public void setCursel(int cursel, boolean ensureVisible)
	{
		// The base field is updated too, then the component selects the item; with ensureVisible
		// the list also scrolls to that index.
		super.setCursel(cursel);
		getListBox().setCursel(cursel);
		if (ensureVisible)
			getListBox().ensureVisible(cursel);
	}

	public String getSeltext()
	{
		return getListBox().getSeltext();
	}

	public void setSeltext(String text)
	{
		// The component applies the text first, and the base field then stores what the component
		// reports as the selected text, not the requested string.
		getListBox().setSeltext(text);
		super.setSeltext(getSeltext());
	}

	public boolean isNoredraw()
	{
		return noredraw;
	}


	public void setNoredraw(boolean noredraw)
	{
		this.noredraw = noredraw;
	}


	public String getLayoutDataKey()
	{
		return "listbox";
	}
}
