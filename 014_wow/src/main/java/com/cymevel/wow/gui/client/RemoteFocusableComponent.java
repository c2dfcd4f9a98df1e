/*
 * Adds keyboard and focus handling on top of RemoteStandardComponent for widgets that can take
 * focus. addListeners attaches a key listener that turns each press, release and typed key into a
 * pushed event carrying KeyTable.getKeyState, then registers the component with the key event
 * dispatcher; dispose removes both. Focus is tracked through the parent form's focus owner: a
 * mouse press or requestFocus tells the old owner it lost focus, then records this widget as owner
 * and pushes a got-focus event.
 */
package com.cymevel.wow.gui.client;

import com.cymevel.wow.gui.Event;
import com.cymevel.wow.gui.KeyTable;

import java.awt.Component;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

public abstract class RemoteFocusableComponent extends RemoteStandardComponent implements Focusable
{
	private boolean tabstop = true;
	/**
	 * Key code of the most recent press; the next typed event uses it and resets it to 0.
	 */
	private int lastPressedKeyCode = 0;
	
	private KeyListener kl; 
	private FocusListener fl;
	
	@Override
	public boolean isTabstop()
	{
		return tabstop;
	}
	
	@Override
	public void setTabstop(boolean tabstop)
	{
		this.tabstop = tabstop;
	}
	
	@Override
	public void addListeners()
	{
		super.addListeners();
		addKeyListener();
	}
	
	public void addKeyListener()
	{
		Component c = getGUIComponent();
		c.addKeyListener(kl = new KeyListener() 
		{
			@Override
			public void keyPressed(KeyEvent e) 
			{
				handleKeyPressed(e);
			}
			
			@Override
			public void keyReleased(KeyEvent e) 
			{
				handleKeyReleased(e);
			}
			
			@Override
			public void keyTyped(KeyEvent e) 
			{
				handleKeyTyped(e);
			}
		});
		addKeyEventDispatcher(c,this);
	}

	protected void handleKeyPressed(KeyEvent e) 
	{
		lastPressedKeyCode = e.getKeyCode();
		pushEvent(Event.KEY_DOWN_EVENT_ID, KeyTable.getKeyState(e));
	}
	
	protected void handleKeyReleased(KeyEvent e) 
	{
		pushEvent(Event.KEY_UP_EVENT_ID, KeyTable.getKeyState(e));
	}
	
	protected void handleKeyTyped(KeyEvent e) 
	{
		// typed events carry no key code, so reuse the one from the preceding press
		e.setKeyCode(lastPressedKeyCode);
		lastPressedKeyCode = 0;
		pushEvent(Event.KEY_PRESS_EVENT_ID, KeyTable.getKeyState(e));
	}
	
	@Override
	protected void handleMousePressed(MouseEvent e) 
	{
		super.handleMousePressed(e);
		handleMousePressed();
	}
	
	/**
	 * Does nothing while disabled or when this widget already owns focus; an existing old owner
	 * gets its lost-focus event before this widget's got-focus event.
	 */
	protected void handleMousePressed()
	{
		if (isEnabled())
		{
			Focusable focusOwner = getParentForm().getFocusOwner();
			
			if (focusOwner != this)
			{
				if (focusOwner != null)
				{
					focusOwner.handleFocusLost();
				}
					
				handleFocusGained(true);
			}
		}
	}
	
	/**
	 * Activates and focuses the parent form before recording this widget as owner; with fireEvent
	 * false the state changes without a pushed event.
	 */
	@Override
	public void handleFocusGained(boolean fireEvent)
	{
		RemoteForm parentForm = getParentForm();
		parentForm.setAsActiveWindow();
		parentForm.setAsFocusedWindow();
		parentForm.setFocusOwner(this);
					
		if (fireEvent)
		{
			pushEvent(Event.GOT_FOCUS_EVENT_ID, 0);
		}
	}
	
	@Override
	public void handleFocusLost()
	{
		pushEvent(Event.LOST_FOCUS_EVENT_ID, 0);
	}
	
	@Override
	public void dispose() 
	{
		super.dispose();
		Component c = getGUIComponent();
		if(c != null)
		{
			if(kl != null)
			{
				c.removeKeyListener(kl);
			}
			if(fl != null)
			{
				c.removeFocusListener(fl);
			}
			removeKeyEventDispatcher(c);
		}
	}
	
	/**
	 * For a WowComposite, Swing focus is requested on its inner focus owner rather than on the
	 * composite itself.
	 */
	@Override
	public void requestFocus()
	{
		RemoteForm parentForm = getParentForm();
		Focusable focusOwner = parentForm.getFocusOwner();
		
		if (focusOwner != this)
		{
			Component c = getGUIComponent();
			if (c instanceof WowComposite)
			{
				c = ((WowComposite)c).getFocusOwner();
			}
			
			c.requestFocusInWindow();
						
			if (focusOwner != null)
			{
				focusOwner.handleFocusLost();
			}
				
			handleFocusGained(true);
		}
	}
}
