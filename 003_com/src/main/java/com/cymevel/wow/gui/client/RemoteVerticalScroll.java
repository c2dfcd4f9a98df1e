package com.cymevel.wow.gui.client;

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
    
    @Override
    public void lineUp(WowScroll.WowScrollEvent e) {
        // Line and page events carry 0. Thumb and end-scroll events carry 2, the vertical
        // orientation code.
        this.pushEvent(21, 0);
    }

    @Override
    public void lineDown(WowScroll.WowScrollEvent e) {
        this.pushEvent(20, 0);
    }

    @Override
    public void pageUp(WowScroll.WowScrollEvent e) {
        this.pushEvent(23, 0);
    }

    @Override
    public void pageDown(WowScroll.WowScrollEvent e) {
        this.pushEvent(22, 0);
    }

    @Override
    public void thumbPos(WowScroll.WowScrollEvent e) {
        this.pushEvent(15, 2);
    }

    @Override
    public void thumbTrk(WowScroll.WowScrollEvent e) {
        this.pushEvent(16, 2);        
    }

    @Override
    public void endScroll(WowScroll.WowScrollEvent e) {
        this.pushEvent(14, 2);        
    }
}
