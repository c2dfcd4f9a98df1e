/*
 * Client-side list box that forwards selection, item and display settings to a WowListBox and
 * reports selection changes as click events. The ListSelectionListener reports only while a key is
 * held down; mouse clicks and the end of a drag report through fireSelchangeEvent, which compares
 * against lastSelection so that an unchanged selection is not sent again from the keyboard. Every
 * change of items or selection made from code removes the listener first and adds it back
 * afterwards, so those changes push no events.
 */
package com.cymevel.wow.gui.client;

import com.cymevel.wow.gui.Event;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class RemoteListBox extends RemoteListComponent
{
	//Layout Properties
	private int columnwidth;
	private boolean extendedsel;
	private boolean	multiplesel;
	private boolean	standard = true; 
	private String tabstops;
	private boolean usetabstops;
	private boolean wantkeyboard;
	private boolean noredraw;
	private ListSelectionListener selListener;
	/**
	 * Selection indices as of the last reported change; it starts empty, so the first non-empty
	 * selection counts as a change.
	 */
	private int[] lastSelection = new int[0]; 
	/**
	 * True between a key press and its release; selection callbacks outside that window are
	 * ignored and mouse selection is left to the click handlers.
	 */
	private boolean keyPressed;
	private boolean mouseDragged;
	
	@Override
	public void addListeners()
	{
		super.addListeners();
		getListBox().getList().addListSelectionListener(selListener = new ListSelectionListener() 
		{
			@Override
			public void valueChanged(ListSelectionEvent e) 
			{
				if(keyPressed)
				{
					fireSelchangeEvent(false);
				}
			}
		});
	}
	
	// fires only on a real selection change, or on any mouse click
	private void fireSelchangeEvent(boolean mouseClick)
	{
		int[] currSel = getListBox().getSelectionIndices();
		boolean selChange = false;
		if(currSel.length == lastSelection.length)
		{
			for (int i = 0;i < lastSelection.length;i++)
			{
				if(currSel[i] != lastSelection[i])
				{
					selChange = true;
					break;
				}
			}
		}
		else
		{
			selChange = true;
		}
		if(selChange)
		{
			pushEvent(Event.MOUSE_CLICK_EVENT_ID, 3);
			lastSelection = currSel;
		}
		else if(mouseClick)
		{
			pushEvent(Event.MOUSE_CLICK_EVENT_ID, 3);
		}
	}

	public int getColumnwidth()
	{
		return columnwidth;
	}

	public boolean isExtendedsel()
	{
		return extendedsel;
	}

	public boolean isMultiplesel()
	{
		return multiplesel;
	}
	
	/**
	 * Single selection means that neither the multiple nor the extended selection flag is set.
	 */
	public boolean isSinglesel()
	{
		return !multiplesel && !extendedsel;
	}

	public boolean isStandard()
	{
		return standard;
	}

	public String getTabstops()
	{
		return tabstops;
	}

	public boolean isUsetabstops()
	{
		return usetabstops;
	}

	public boolean isWantkeyboard()
	{
		return wantkeyboard;
	}

	public void setColumnwidth(int columnwidth)
	{
		this.columnwidth = columnwidth;
	}

	public void setExtendedsel(boolean extendedsel)
	{
		this.extendedsel = extendedsel;
		getListBox().setExtendedsel(extendedsel);
	}

	public void setMultiplesel(boolean multiplesel)
	{
		this.multiplesel = multiplesel;
		getListBox().setMultiplesel(multiplesel);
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

	@Override
	protected JComponent createGUIComponent()
	{
		return new WowListBox();
	}

	@Override
	public int getRemoteWidgetType()
	{
		return 8;
	}
	
	@Override
	protected void intAddItem(int idx, String item)
	{
		// The listener is detached around the insert so any selection update it causes pushes no
		// event; the two removal methods below do the same.
		getListBox().getList().removeListSelectionListener(selListener);
		getListBox().intAddItem(idx, item);
		getListBox().getList().addListSelectionListener(selListener);
	}
	
	@Override
	protected void intRemoveItem(int idx)
	{
		getListBox().getList().removeListSelectionListener(selListener);
		getListBox().intRemoveItem(idx);
		getListBox().getList().addListSelectionListener(selListener);
	}
	
	@Override
	protected void intRemoveAllItems()
	{
		getListBox().getList().removeListSelectionListener(selListener);
		getListBox().intRemoveAllItems();
		getListBox().getList().addListSelectionListener(selListener);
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
		getListBox().getList().removeListSelectionListener(selListener);
		getListBox().setItemSelected(startIdx, endIdx, selected);
		getListBox().getList().addListSelectionListener(selListener);
	}
	
	public void setItemSelected(int idx, boolean selected)
	{
		getListBox().getList().removeListSelectionListener(selListener);
		getListBox().setItemSelected(idx, selected);
		getListBox().getList().addListSelectionListener(selListener);
	}
	
	private WowListBox getListBox()
	{
		return ((WowListBox)getGUIComponent());
	}
	
	@Override
	public int getCursel()
	{
		return getListBox().getCursel();
	}
	
	@Override
	public void setCursel(int cursel)
	{
		setCursel(cursel,true);
	}
	
	/**
	 * Records the index in the superclass first, then selects it on the list with the listener
	 * detached; with ensureVisible the list also scrolls to it and repaints. The one-argument
	 * overload always passes true.
	 */
	public void setCursel(int cursel,boolean ensureVisible)
	{
		super.setCursel(cursel);
		WowListBox lb = getListBox();
		lb.getList().removeListSelectionListener(selListener);
		lb.setCursel(cursel);
		if (ensureVisible)
		{
			lb.ensureVisible(cursel);
			lb.getList().repaint();
		}
		lb.getList().addListSelectionListener(selListener);
	}
	
	/**
	 * Only scrolls the item into view; the selection stays as it was.
	 */
	public void setCaretIndex(int idx)
	{
		WowListBox lb = getListBox();
		lb.ensureVisible(idx);
	}

	@Override
	public String getSeltext()
	{
		return getListBox().getSeltext();
	}
	
	/**
	 * After the list selects by text, the superclass stores the text the list now reports as
	 * selected rather than the text that was requested.
	 */
	@Override
	public void setSeltext(String text)
	{
		getListBox().getList().removeListSelectionListener(selListener);
		getListBox().setSeltext(text);
		getListBox().getList().addListSelectionListener(selListener);
		super.setSeltext(getSeltext());
	}
	
	@Override
	public boolean isNoredraw()
	{
		return noredraw;
	}

	@Override
	public void setNoredraw(boolean noredraw) 
	{
		this.noredraw = noredraw;
	}
	
	@Override
	protected void handleKeyPressed(KeyEvent e)
	{
		keyPressed = true;
		super.handleKeyPressed(e);
	}
	
	@Override
	protected void handleKeyReleased(KeyEvent e)
	{
		keyPressed = false;
		super.handleKeyReleased(e);
	}
	
	/**
	 * Every click goes through fireSelchangeEvent, and a click count of 2 or more also pushes a
	 * double-click event.
	 */
	@Override
	protected void handleMouseClicked(MouseEvent e)
	{
		fireSelchangeEvent(true);
		if (e.getClickCount() >= 2)
		{
			pushEvent(Event.DBLCLICK_EVENT_ID, 0);
		}
	}
	
	@Override
	protected void handleMouseDragged(MouseEvent e)
	{
		mouseDragged = true;
	}
	
	/**
	 * A release that ends a drag pushes one selection event and clears the drag flag; a release
	 * with no drag before it pushes nothing here.
	 */
	@Override
	protected void handleMouseReleased(MouseEvent e)
	{
		if(mouseDragged)
		{
			fireSelchangeEvent(true);
			mouseDragged = false;
		}
	}

	@Override
	public String getLayoutDataKey()
	{
		return "listbox";
	}

	/**
	 * Standard list boxes count as sorted even when the sort flag is off, and standard starts
	 * true.
	 */
	@Override
	protected boolean isSorted()
	{
		return isSort() || isStandard();
	}

}
