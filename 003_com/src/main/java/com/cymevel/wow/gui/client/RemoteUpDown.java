package com.cymevel.wow.gui.client;

import com.cymevel.wow.gui.Event;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * Client-side up-down backed by a WowUpDown. It keeps a list of accelerator {increment, seconds}
 * pairs, selected by curaccel.
 */
public class RemoteUpDown extends RemoteFocusableComponent implements WowUpDown.WowUpDownListener {

    private int accelerators;
    private int accelincrement;
    private int accelseconds;
    private boolean alignleft;
    private boolean alignright;
    private boolean arrowkeys;
    private int base;
    private String buddy;
    private RemoteComponent buddyComponent;
    private boolean buddyinteger;

    private int curaccel;

    private boolean horizontal = true;
    /**
     * The range starts as the full int range, so nothing is limited until a minimum or maximum is
     * set.
     */
    private int minimum = Integer.MIN_VALUE;
    private int maximum = Integer.MAX_VALUE;
    private boolean nothousands;
    private int value;
    private boolean wrapable;

    // one {increment, seconds} pair per accelerator
    private List<int[]> accelList = new ArrayList<int[]>();

    /**
     * The count must be set first so that check() passes when curaccel is 0. Entry 0 then gets
     * increment 1, and so does the component.
     */
    public RemoteUpDown() {
        setAccelerators(1);
        setAccelincrement(1);
    }
    
    

    
    /**
     * @return the accelerators
     */
    public int getAccelerators() {
        return accelerators;
    }


    
    /**
     * @return the accelincrement
     */
    public int getAccelincrement() {
        return accelincrement;
    }


    
    /**
     * @return the accelseconds
     */
    public int getAccelseconds() {
        return accelseconds;
    }


    
    /**
     * @return the alignleft
     */
    public boolean isAlignleft() {
        return alignleft;
    }


    
    /**
     * @return the alignright
     */
    public boolean isAlignright() {
        return alignright;
    }


    
    /**
     * @return the arrowkeys
     */
    public boolean isArrowkeys() {
        return arrowkeys;
    }


    
    /**
     * @return the base
     */
    public int getBase() {
        return base;
    }


    
    /**
     * @return the buddy
     */
    public String getBuddy() {
        return buddy;
    }


    
    /**
     * @return the buddyinteger
     */
    public boolean isBuddyinteger() {
        return buddyinteger;
    }


    
    /**
     * @return the curaccel
     */
    public int getCuraccel() {
        return curaccel;
    }


    
    /**
     * @return the horizontal
     */
    public boolean isHorizontal() {
        return horizontal;
    }


    
    /**
     * @return the minimum
     */
    public int getMinimum() {
        return minimum;
    }


    
    /**
     * @return the maximum
     */
    public int getMaximum() {
        return maximum;
    }


    
    /**
     * @return the nothousands
     */
    public boolean isNothousands() {
        return nothousands;
    }


    
    /**
     * @return the value
     */
    public int getValue() {
        // Refresh the cached field from the component, because user clicks change the value
        // without going through setValue.
        value = getWowUpDown().getValue();
        return value;
    }


    
    /**
     * @return the wrapable
     */
    public boolean isWrapable() {
        return wrapable;
    }


    @Override
    public void addListeners() {
        super.addListeners();
        getWowUpDown().setListener(this);
    }

    /**
     * @param accelerators the accelerators to set
     */
    public void setAccelerators(int accelerators) {
        // Growing appends zeroed pairs. Shrinking removes at the new count each time, which drops
        // the tail. Example: 3 to 1 removes index 1 twice.
        if (this.accelerators != accelerators) {
            int oldVal = this.accelerators;
            this.accelerators = accelerators;
            if (this.accelerators > oldVal) {
                for (int i = oldVal; i < this.accelerators; i++) {
                    accelList.add(new int[2]);
                }
            } else {
                for (int i = this.accelerators; i < oldVal; i++) {
                	accelList.remove(this.accelerators);
                }
            }
        }
    }
    
    // true if curaccel indexes an existing accelerator
    private boolean check() {
    	   	
    	// Guards writes to accelList when curaccel has not been given a valid index.
    	return curaccel >= 0 && curaccel < accelerators;
    }

    /**
     * @param accelincrement the accelincrement to set
     */
    public void setAccelincrement(int accelincrement) {
    	
        this.accelincrement = accelincrement;
        // If curaccel is out of range, only the field changes.
        if (check()){
        	accelList.get(curaccel)[0] = accelincrement;
        	
        	// Only accelerator 0 drives the component's step. Later entries are stored only.
        	if ( curaccel == 0 ) {
        		getWowUpDown().setIncrement(accelincrement);
        	}
        }
        
    }

    /**
     * @param accelseconds the accelseconds to set
     */
    public void setAccelseconds(int accelseconds) {
        this.accelseconds = accelseconds;
        // Seconds are only recorded in the list and never reach the component.
        if (check()){
        	accelList.get(curaccel)[1] = accelseconds; 
        }
        
    }

    /**
     * @param alignleft the alignleft to set
     */
    public void setAlignleft(boolean alignleft) {
        this.alignleft = alignleft;
    }

    /**
     * @param alignright the alignright to set
     */
    public void setAlignright(boolean alignright) {
        this.alignright = alignright;
    }

    /**
     * @param arrowkeys the arrowkeys to set
     */
    public void setArrowkeys(boolean arrowkeys) {
        this.arrowkeys = arrowkeys;
        getWowUpDown().setUseArrowKeys(arrowkeys);
    }

    /**
     * @param base the base to set
     */
    public void setBase(int base) {
        this.base = base;
        // Any positive base turns on hexadecimal. Zero or a negative base leaves it off.
        getWowUpDown().setHexadecimal(base > 0);
    }

    /**
     * @param buddy the buddy to set
     */
    public void setBuddy(String buddy) {
        this.buddy = buddy;
    }
    
    

    /**
     * @return the buddyComponent
     */
    public RemoteComponent getBuddyComponent() {
        return buddyComponent;
    }




    /**
     * @param buddyComponent the buddyComponent to set
     */
    public void setBuddyComponent(RemoteComponent buddyComponent) {
        this.buddyComponent = buddyComponent;
        // alignright wins when both flags are set, so both flags must be set before this call.
        // Without either flag the position stays 0.
        int position = 0;
        if (isAlignright()) {
            position = 4;
        } else if (isAlignleft()) {
            position = 2;
        }
        if ( buddyComponent != null ) {
            getWowUpDown().setBuddy(buddyComponent.getGUIComponent(), 
                position, position > 0 && buddyComponent instanceof RemoteFocusableComponent);
            if ( position > 0 ) {
                buddyComponent.setUpDown(this);
            }
        } else {
            getWowUpDown().setBuddy(null, 0, false);
        }
    }




    /**
     * @param buddyinteger the buddyinteger to set
     */
    public void setBuddyinteger(boolean buddyinteger) {
        this.buddyinteger = buddyinteger;
        getWowUpDown().setUpdateBuddy(buddyinteger);
    }

    /**
     * @param curaccel the curaccel to set
     */
    public void setCuraccel(int curaccel) {        
    	// No bounds check here. check() guards the later writes.
    	this.curaccel = curaccel;
    }
    
    private WowUpDown getWowUpDown() {
        return (WowUpDown) getGUIComponent();
    }

    /**
     * @param horizontal the horizontal to set
     */
    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
        getWowUpDown().setHorizontal(horizontal);
    }

    /**
     * @param minimum the minimum to set
     */
    public void setMinimum(int minimum) {
        this.minimum = minimum;
        getWowUpDown().setMinimum(minimum);
    }

    /**
     * @param maximum the maximum to set
     */
    public void setMaximum(int maximum) {
        this.maximum = maximum;
        getWowUpDown().setMaximum(maximum);
    }

    /**
     * @param nothousands the nothousands to set
     */
    public void setNothousands(boolean nothousands) {
        this.nothousands = nothousands;
    }

    /**
     * @param value the value to set
     */
    public void setValue(int value) {
        this.value = value;
        getWowUpDown().setValue(value);
    }

    /**
     * @param wrapable the wrapable to set
     */
    public void setWrapable(boolean wrapable) {
        this.wrapable = wrapable;
        getWowUpDown().setValueWrap(wrapable);
    }

    @Override
    protected JComponent createGUIComponent() {
        return new WowUpDown();
    }

    @Override
    public int getRemoteWidgetType() {
        return 20;
    }

    public String getLayoutDataKey() {
        return UPDOWN_KEY;
    }

    @Override
    public void thumbPos(WowUpDown.WowUpDownEvent e) {
        // Orientation data is 1 for horizontal and 2 for vertical, as in the trackbar.
        pushEvent(Event.THUMB_POS_EVENT_ID, isHorizontal() ? 1 : 2);
    }

    @Override
    public void endScroll(WowUpDown.WowUpDownEvent e) {
        pushEvent(Event.END_SCROLL_EVENT_ID, isHorizontal() ? 1 : 2);
    }
}
