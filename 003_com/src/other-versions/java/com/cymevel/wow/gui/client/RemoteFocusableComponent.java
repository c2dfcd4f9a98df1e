package com.cymevel.wow.gui.client;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Base class for remotely designable components that can focus
 */ 
public abstract class RemoteFocusableComponent extends RemoteStandardComponent
{
    /**
     * Defaults to true; only stored here and not applied to the Swing component.
     */
    private boolean tabstop = true;
    /**
     * Kept so dispose removes exactly the listener instances that were added.
     */
    private KeyListener kl;
    private FocusListener fl;

	/**
	 * Returns the tabstop.
	 * @return boolean
	 */
	public boolean isTabstop()
	{
		return tabstop;
	}

	/**
	 * Sets the tabstop.
	 * @param tabstop The tabstop to set
	 */
	public void setTabstop(boolean tabstop)
	{
		this.tabstop = tabstop;
	}

    
    @Override
    public void addListeners()
    {
        super.addListeners();

        addKeyListener();
        addFocusListener();
    }


    public void addKeyListener()
    {
        getGUIComponent().addKeyListener(kl = new KeyListener()
        {
			public void keyPressed(KeyEvent e)
			{
				// Pressed and released events carry the key code. For keyTyped AWT reports VK_UNDEFINED,
				// so event 37 carries the typed character instead.
				pushEvent(38, e.getKeyCode());
			}
			public void keyReleased(KeyEvent e)
			{
				pushEvent(39, e.getKeyCode());
			}
			public void keyTyped(KeyEvent e)
			{
				pushEvent(37, e.getKeyChar());
			}
        });
    }

    public void addFocusListener()
    {
        getGUIComponent().addFocusListener(fl = new FocusListener()
        {
			public void focusGained(FocusEvent e)
			{
			    handleFocusGained();
			}
			public void focusLost(FocusEvent e)
			{
			    handleFocusLost();
			}
        });
    }

    private void handleFocusGained()
    {
		    // Assumes a parent form exists. Form state is updated before event 50 is pushed so the
		    // focus owner is already recorded.
		    RemoteForm parentForm = getParentForm();
		    parentForm.setAsActiveWindow();
		    parentForm.setAsFocusedWindow();
		    parentForm.setFocusOwner(this);
	
		    pushEvent(50, 0);        
    }
    
    
    private void handleFocusLost()
    {
		    pushEvent(51, 0);
    }
    


    @Override
    public void dispose()
    {
        super.dispose();
        
        // The listeners stay null if addListeners never ran; both checks let dispose run in that
        // case.
        if (getGUIComponent() != null)
        {
            if (kl != null)
            {
                getGUIComponent().removeKeyListener(kl);
            }

            if (fl != null)
            {
                getGUIComponent().removeFocusListener(fl);
            }
        }
    }
    
    /**
     * Calls requestFocusInWindow on the underlying swing component and
     * generates the matching focus events.
     */
    public void requestFocus()
    {
        RemoteForm parentForm = getParentForm();
	    RemoteFocusableComponent focusOwner = parentForm.getFocusOwner();

        // need to lose focus from previous component;
        // the focus events are generated here so the remote side registers the change
	    if (focusOwner != null)
	    {
	        // Event 51 for the old owner is pushed before this component's 50, so the remote side
	        // sees the loss before the gain.
	        focusOwner.handleFocusLost();
	    }
	    
	    this.getGUIComponent().requestFocusInWindow();
	    
	    // modify focus state on RemoteForm, and generate focus event back
	    handleFocusGained();
    }

}
