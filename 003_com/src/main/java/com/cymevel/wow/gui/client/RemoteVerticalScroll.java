/*
 * Backs a vertical scroll bar widget with a WowVerticalScroll and turns its scroll callbacks into
 * events pushed to the enclosing form. Line and page events carry 0 as their data, while the thumb
 * and end-of-scroll events carry 2.
 */
package com.cymevel.wow.gui.client;

import com.cymevel.wow.gui.Event;

import javax.swing.JComponent;

public class RemoteVerticalScroll extends RemoteScrollBar {

    @Override
    protected JComponent createGUIComponent() {
        return new WowVerticalScroll();
    }

    @Override
    public int getRemoteWidgetType() {
        return 10;
    }

    public String getLayoutDataKey() {
        return VSCROLL_KEY;
    }
    
    /**
     * Line and page events send 0 here rather than an orientation value.
     */
    @Override
    public void lineUp(WowScroll.WowScrollEvent e) {
        this.pushEvent(Event.LINE_UP_EVENT_ID, 0);
    }

    @Override
    public void lineDown(WowScroll.WowScrollEvent e) {
        this.pushEvent(Event.LINE_DOWN_EVENT_ID, 0);
    }

    @Override
    public void pageUp(WowScroll.WowScrollEvent e) {
        this.pushEvent(Event.PAGE_UP_EVENT_ID, 0);
    }

    @Override
    public void pageDown(WowScroll.WowScrollEvent e) {
        this.pushEvent(Event.PAGE_DOWN_EVENT_ID, 0);
    }

    /**
     * Data 2 matches the value the track bar sends for a vertical orientation.
     */
    @Override
    public void thumbPos(WowScroll.WowScrollEvent e) {
        this.pushEvent(Event.THUMB_POS_EVENT_ID, 2);
    }

    @Override
    public void thumbTrk(WowScroll.WowScrollEvent e) {
        this.pushEvent(Event.THUMB_TRK_EVENT_ID, 2);        
    }

    @Override
    public void endScroll(WowScroll.WowScrollEvent e) {
        this.pushEvent(Event.END_SCROLL_EVENT_ID, 2);        
    }
}
