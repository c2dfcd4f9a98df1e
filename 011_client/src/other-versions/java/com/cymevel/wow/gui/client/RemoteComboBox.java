package com.cymevel.wow.gui.client;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * Diese Klasse repraesentiert eine Combobox 
 */
public class RemoteComboBox extends RemoteListComponent implements WowComboBoxListener  {
		
	private WowTextListener textlistener;
	private WowPopupListener popuplistener;
	
	private boolean autohscroll;
	private int style;
	private boolean oemconvert;
	private int maxtext;

    /**
     * @see com.cymevel.wow.gui.client.RemoteComponent#dispose()
     */
    public void dispose() {
        // The base class is disposed first. The combo box is then checked for null, because it may
        // already be gone.
        super.dispose();
        WowComboBox cb = getComboBox();
        if (cb != null) {
	        // Listeners are removed only if addListeners created them. The fields hold the same
	        // instances that were registered.
	        if (textlistener != null)
	            cb.removeWowTextListeners(textlistener);
	        if (popuplistener != null)
	        	cb.removePopupMenuListeners(popuplistener);
	        cb.removeWowComboBoxListener(this);
        }
        
    }	

	/**
	 * @return Returns the oemconvert.
	 */
	public boolean isOemconvert() {
		return oemconvert;
	}
	/**
	 * @param oemconvert The oemconvert to set.
	 */
	public void setOemconvert(boolean oemconvert) {
		// Only stored. The combo box never receives this flag.
		this.oemconvert = oemconvert;
	}
	/**
	 * @return Returns the maxtext.
	 */
	public int getMaxtext() {
		return maxtext;
	}
	/**
	 * @param maxtext The maxtext to set.
	 */
	public void setMaxtext(int maxtext) {
		this.maxtext = maxtext;
		// The value is kept in the field and also passed to the combo box. This needs the GUI
		// component to exist already.
		getComboBox().setMaxtext(maxtext);
	}
	/**
	 * @return Returns the autohscroll.
	 */
	public boolean isAutohscroll() {
		return autohscroll;
	}

    /**
     * @return Returns the style. 
     */
    public int getStyle() {
        return style;
    }
    /**
     * @param autohscroll The autohscroll to set.
     */
    public void setAutohscroll(boolean autohscroll) {
        // Unlike style and maxtext, this value is only stored and is not passed to the combo box.
        this.autohscroll = autohscroll;
    }
	/**
	 * @param style The style to set.
	 */
	public void setStyle(int style) {
	    this.style = style;
		// The style is kept in the field and also passed on, like maxtext.
		getComboBox().setStyle(style);
	}
	
	/**
	 * @return Returns a new local combobox for this remote widget.
	 */
	protected JComponent createGUIComponent() {
		return new WowComboBox();
	}
	/**
	 * @see com.cymevel.wow.gui.client.RemoteWidget#getRemoteWidgetType()
	 */
	public int getRemoteWidgetType() {
		return 9;
	}

	/**
	 * Only cast to WowComboBox
	 * @return WowComboBox
	 */
	private WowComboBox getComboBox() {
		// The cast holds because createGUIComponent always returns a WowComboBox.
		return (WowComboBox)getGUIComponent();
	}

	/**
	 * Add additional listeners
	 * @see com.cymevel.wow.gui.client.RemoteWidget#addListeners()
	 */
	public void addListeners() {
		super.addListeners();
		getComboBox().addWowComboBoxListener(this);
		// The listener is kept in a field so that dispose can remove this exact instance later.
		getComboBox().addWowTextListener(textlistener = new WowTextListener() {
			public void textChanged() {
			    // Only text changes send an event. Input termination and scroll clicks are ignored
			    // here.
			    pushEvent(27,0);
			}
            public void inputTerminated(String val) {
            }
            public void mouseClickedOnScroll(boolean vorh) {
            }               
		});
		getComboBox().addPopupMenuListener(popuplistener = new WowPopupListener() {
			public void popupVisible() {
				pushEvent(26,0);
			}
		});
	}
	/**
	 * Only double click generates an event
	 * @see com.cymevel.wow.gui.client.RemoteWidget#handleMouseClicked(java.awt.event.MouseEvent)
	 */
	protected void handleMouseClicked(MouseEvent e) {
		// Single clicks send nothing. Any click count of two or more, including triple clicks,
		// sends the event.
		if( e.getClickCount() >= 2 ) { // Doppelclick ?
			pushEvent(8,0);               
		}
	}

	/**
	 * @return Returns an empty rectangle.
	 */
	public Rectangle getDropDownRectangle() {
		return new java.awt.Rectangle();
	}

	/**
	 * @return Returns true if popup list is visible.
	 */
	public boolean isPopupvisible() {
	    return getComboBox().isPopupVisible();
	}
	
	/**
	 * Sets the popup visible or invisible.
	 */
	public void setPopupvisible(boolean popup) {
	    getComboBox().setPopupVisible(popup);
	}
	
    /**
     * @return the index before the edit selection
     */
    public int getEditSelectionStart() {
        return getComboBox().getEditSelectionStart();
    }

    /**
     * @return the index after edit selection.
     */
    public int getEditSelectionEnd() {
        return getComboBox().getEditSelectionEnd();
    }

    /**
     * Sets the edit selection.
     * @param startindex start index
     * @param endindex end index
     */
    public void setEditSelection(int startindex, int endindex) {
        getComboBox().setEditSelection(startindex, endindex);
	}
	
    /**
     * @return Returns always 0.
     */
    public int getItemheight(int item) {
        return 0;
    }
    /**
     * Implementation ignores this function.
     */
    public void setItemheight(int height) {
    }
    /**
     * @see com.cymevel.wow.gui.client.RemoteListComponent#intAddItem(int, java.lang.String)
     */
    protected void intAddItem(int index,String item) {	
    	getComboBox().intAddItem(index,item);
    }
    /**
     * @see com.cymevel.wow.gui.client.RemoteListComponent#intRemoveItem(int)
     */
    protected void intRemoveItem(int index) {
        getComboBox().intRemoveItem(index);
    }
    /**
     * @see com.cymevel.wow.gui.client.RemoteListComponent#intRemoveAllItems()
     */
    protected void intRemoveAllItems() {
         getComboBox().intRemoveAllItems();
    }

    /**
     * Editable CBO
     */
    public void clearSelection() {
        getComboBox().clearSelection();
    }
    /**
     * Editable CBO
     */
    public void copy() {
            getComboBox().copy();
    }
    
    /**
     * Editable CBO only
     */
    public void cut() {
            getComboBox().cut();
    }
    
    /**
     * Editable CBO
     */
    public void paste() {
            getComboBox().paste();
    }

    /**
     * Editable CB
     */
    public String getText() {
            return getComboBox().getText();
    }
    /**
     * Editable CBO
     */
    public void setSeltext(String text) {
       	// The base class records the text first, then the combo box displays it.
       	super.setSeltext(text);
        getComboBox().setText(text);
    }

    /**
     * Sets the text to combo box 
     * @param text
     */
    public void setText(String text) {
            getComboBox().setText(text);
    }

    /**
     * @see com.cymevel.wow.gui.client.RemoteListComponent#getCursel()
     */
    public int getCursel() {
        // The current index is read back from the combo box, not from the base class.
        return getComboBox().getCursel();
    }    
    /**
     * @see com.cymevel.wow.gui.client.RemoteListComponent#setCursel(int)
     */
    public void setCursel(int index) {
   		// The base class records the index before the combo box selects it.
   		super.setCursel(index);	
   		getComboBox().setCursel(index);
    }
    
    public String getSeltext() {
        // Read from the combo box, not from the value given to setSeltext.
        return getComboBox().getSeltext();
    }
    
    /**
     * @see com.cymevel.wow.gui.client.WowComboBoxListener#selectionChanged(com.cymevel.wow.gui.client.WowComboBoxEvent)
     */
    public void selectionChanged(WowComboBoxEvent cbe) {
        // The event object is not used. Every selection change sends the same event.
        pushEvent(1,3);    
    }
    /**
     * Not implemented - always returns 0.
     */
    protected int intGetSelectionIndex() {
        return 0;
    }    
	/**
	 * @return Returns "combobox".
	 */
	public String getLayoutDataKey() {
		return "combobox";
	}
	
	public void handleFocusGained(boolean fireEvent) {
		// The base class handles focus first, including the optional event, then the combo box
		// updates itself.
		super.handleFocusGained(fireEvent);
		getComboBox().handleFocusGained();
	}
	
	public void handleFocusLost() {
		super.handleFocusLost();
		getComboBox().handleFocusLost();
	}
}
