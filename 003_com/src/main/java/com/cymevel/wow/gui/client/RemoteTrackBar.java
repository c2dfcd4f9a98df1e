package com.cymevel.wow.gui.client;

import com.cymevel.wow.gui.Event;

import javax.swing.JComponent;

/**
 * Client-side trackbar backed by a WowTrackBar. Each trackbar callback becomes a pushEvent with a
 * fixed event id and the orientation code from getEventData.
 */
public class RemoteTrackBar extends RemoteFocusableComponent implements Bordered, WowTrackBar.WowTrackBarListener {

    private boolean autoticks;
    private boolean bothticks;
    private boolean border;
    private boolean clientedge;
    private boolean modalframe;
    private boolean staticedge;
    private boolean enableselrange;
    private boolean leftticks;
    private int linechange;
    private int minimum;
    private int maximum;
    private boolean nothumb;
    private boolean noticks;
    private int pagechange;
    private int selend;
    private int selstart;
    private int tickfreq;
    private boolean topticks;
    private int value;
    private boolean vertical;

    @Override
    public void addListeners() {
        // Keep the inherited listeners, then route this trackbar's own callbacks to this object.
        super.addListeners();
        getTrackBar().setListener(this);
    }

    
    /**
     * @return the autoticks
     */
    public boolean isAutoticks() {
        return autoticks;
    }

    
    /**
     * @return the bothticks
     */
    public boolean isBothticks() {
        return bothticks;
    }

    
    /**
     * @return the border
     */
    @Override
    public boolean isBorder() {
        return border;
    }

    
    /**
     * @return the clientedge
     */
    @Override
    public boolean isClientedge() {
        return clientedge;
    }

    
    /**
     * @return the modalframe
     */
    @Override
    public boolean isModalframe() {
        return modalframe;
    }

    
    /**
     * @return the staticedge
     */
    @Override
    public boolean isStaticedge() {
        return staticedge;
    }

    
    /**
     * @return the enableselrange
     */
    public boolean isEnableselrange() {
        return enableselrange;
    }

    
    /**
     * @return the leftticks
     */
    public boolean isLeftticks() {
        return leftticks;
    }

    
    /**
     * @return the linechange
     */
    public int getLinechange() {
        return linechange;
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
     * @return the nothumb
     */
    public boolean isNothumb() {
        return nothumb;
    }

    
    /**
     * @return the noticks
     */
    public boolean isNoticks() {
        return noticks;
    }

    
    /**
     * @return the pagechange
     */
    public int getPagechange() {
        return pagechange;
    }

    
    /**
     * @return the selend
     */
    public int getSelend() {
        return selend;
    }

    
    /**
     * @return the selstart
     */
    public int getSelstart() {
        return selstart;
    }

    
    /**
     * @return the tickfreq
     */
    public int getTickfreq() {
        return tickfreq;
    }

    
    /**
     * @return the topticks
     */
    public boolean isTopticks() {
        return topticks;
    }

    
    /**
     * @return the value
     */
    public int getValue() {
        // Refresh the cached field from the component, because dragging the thumb changes the
        // value without going through setValue.
        value = getTrackBar().getValue();
        return value;
    }

    
    /**
     * @return the vertical
     */
    public boolean isVertical() {
        return vertical;
    }

    /**
     * @param vertical the vertical to set
     */
    public void setVertical(boolean vertical) {
        this.vertical = vertical;
        // The field is cached as well as forwarded because getEventData reads isVertical for every
        // pushed event.
        getTrackBar().setVertical(vertical);
    }

    /**
     * @param autoticks the autoticks to set
     */
    public void setAutoticks(boolean autoticks) {
        // Only linechange, pagechange, noticks, vertical, the range and the value reach the
        // component. The other tick, thumb and selection setters only store their field.
        this.autoticks = autoticks;
    }

    /**
     * @param bothticks the bothticks to set
     */
    public void setBothticks(boolean bothticks) {
        this.bothticks = bothticks;
    }

    /**
     * @param border the border to set
     */
    public void setBorder(boolean border) {
        this.border = border;
        // Each of the four border flags calls updateBorder right after it is stored, so the flags
        // can be set in any order.
        updateBorder();
    }

    /**
     * @param clientedge the clientedge to set
     */
    public void setClientedge(boolean clientedge) {
        this.clientedge = clientedge;
        updateBorder();
    }

    /**
     * @param modalframe the modalframe to set
     */
    public void setModalframe(boolean modalframe) {
        this.modalframe = modalframe;
        updateBorder();
    }

    /**
     * @param staticedge the staticedge to set
     */
    public void setStaticedge(boolean staticedge) {
        this.staticedge = staticedge;
        updateBorder();
    }

    /**
     * @param enableselrange the enableselrange to set
     */
    public void setEnableselrange(boolean enableselrange) {
        this.enableselrange = enableselrange;
    }

    /**
     * @param leftticks the leftticks to set
     */
    public void setLeftticks(boolean leftticks) {
        this.leftticks = leftticks;
    }

    /**
     * @param linechange the linechange to set
     */
    public void setLinechange(int linechange) {
        this.linechange = linechange;
        // linechange drives the minor tick spacing and pagechange the major one. tickfreq is only
        // stored.
        getTrackBar().setMinorTickSpacing(linechange);
    }

    /**
     * @param minimum the minimum to set
     */
    public void setMinimum(int minimum) {
        this.minimum = minimum;
        WowTrackBar tb = getTrackBar();
        // The listener is off during a programmatic change, so a range or value set by the program
        // is not pushed back as a user scroll event.
        tb.disableListener();
        tb.setMinimum(minimum);
        tb.enableListener();
    }

    /**
     * @param maximum the maximum to set
     */
    public void setMaximum(int maximum) {
        this.maximum = maximum;
        WowTrackBar tb = getTrackBar();
        tb.disableListener();
        tb.setMaximum(maximum);
        tb.enableListener();
    }

    /**
     * @param nothumb the nothumb to set
     */
    public void setNothumb(boolean nothumb) {
        this.nothumb = nothumb;
    }

    /**
     * @param noticks the noticks to set
     */
    public void setNoticks(boolean noticks) {
        this.noticks = noticks;
        // Ticks are painted unless noticks is set.
        getTrackBar().setPaintTicks(!noticks);
    }

    /**
     * @param pagechange the pagechange to set
     */
    public void setPagechange(int pagechange) {
        this.pagechange = pagechange;
        getTrackBar().setMajorTickSpacing(pagechange);
    }

    /**
     * @param selend the selend to set
     */
    public void setSelend(int selend) {
        this.selend = selend;
    }

    /**
     * @param selstart the selstart to set
     */
    public void setSelstart(int selstart) {
        this.selstart = selstart;
    }

    /**
     * @param tickfreq the tickfreq to set
     */
    public void setTickfreq(int tickfreq) {
        this.tickfreq = tickfreq;
    }

    /**
     * @param topticks the topticks to set
     */
    public void setTopticks(boolean topticks) {
        this.topticks = topticks;
    }

    /**
     * @param value the value to set
     */
    public void setValue(int value) {
        this.value = value;
        WowTrackBar tb = getTrackBar();
        tb.disableListener();
        tb.setValue(value);
        tb.enableListener();
    }

    @Override
    protected JComponent createGUIComponent() {
        return new WowTrackBar();
    }

    @Override
    public int getRemoteWidgetType() {
        // Widget type code. The up-down uses 20 and the vertical scroll bar uses 10, so each class
        // keeps its own code.
        return 15;
    }

    public String getLayoutDataKey() {
        return isVertical() ? VTRACKBAR_KEY : HTRACKBAR_KEY;
    }

    private WowTrackBar getTrackBar() {
        // The cast holds because createGUIComponent always builds a WowTrackBar.
        return (WowTrackBar) getGUIComponent();
    }

    // Orientation sent with events: 2 = vertical, 1 = horizontal
    private int getEventData() {
        return isVertical() ? 2 : 1;
    }

    @Override
    public void lineUp(WowTrackBar.WowTrackBarEvent e) {
        // Event ids 14 to 23 match the ones RemoteVerticalScroll and RemoteUpDown push for the
        // same actions, so keep them aligned.
        this.pushEvent(Event.LINE_UP_EVENT_ID, getEventData());
    }

    @Override
    public void lineDown(WowTrackBar.WowTrackBarEvent e) {
        this.pushEvent(Event.LINE_DOWN_EVENT_ID, getEventData());
    }

    @Override
    public void pageUp(WowTrackBar.WowTrackBarEvent e) {
        this.pushEvent(Event.PAGE_UP_EVENT_ID, getEventData());
    }

    @Override
    public void pageDown(WowTrackBar.WowTrackBarEvent e) {
        this.pushEvent(Event.PAGE_DOWN_EVENT_ID, getEventData());
    }

    @Override
    public void top(WowTrackBar.WowTrackBarEvent e) {
        this.pushEvent(Event.TOP_EVENT_ID, getEventData());
    }

    @Override
    public void bottom(WowTrackBar.WowTrackBarEvent e) {
        this.pushEvent(Event.BOTTOM_EVENT_ID, getEventData());
    }

    @Override
    public void thumbPos(WowTrackBar.WowTrackBarEvent e) {
        this.pushEvent(Event.THUMB_POS_EVENT_ID, getEventData());
    }

    @Override
    public void thumbTrk(WowTrackBar.WowTrackBarEvent e) {
        this.pushEvent(Event.THUMB_TRK_EVENT_ID, getEventData());
    }

    @Override
    public void endTrack(WowTrackBar.WowTrackBarEvent e) {
        this.pushEvent(Event.END_TRACK_EVENT_ID, getEventData());
    }

    public boolean is3d() {
        // The trackbar never reports a 3D look.
        return false;
    }
}
