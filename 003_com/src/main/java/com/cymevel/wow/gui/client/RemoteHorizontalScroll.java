/*
 * Turns the scroll bar remote widget into a horizontal one: it builds a WowHorizontalScroll and
 * turns each scroll callback into a horizontal event id passed to pushEvent. The inherited
 * callbacks have up/down names, and the line and page ones map to left and right events. The event
 * argument of each callback is ignored, so only the kind of scroll action reaches pushEvent.
 */
package com.cymevel.wow.gui.client;

import com.cymevel.wow.gui.Event;

import javax.swing.JComponent;

public class RemoteHorizontalScroll extends RemoteScrollBar {
	/**
	 * @see RemoteStandardComponent#createGUIComponent()
	 */
	protected JComponent createGUIComponent() {
		return new WowHorizontalScroll();
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteComponent#getRemoteWidgetType()
	 */
	public int getRemoteWidgetType() {
		return 11;
	}

	public String getLayoutDataKey() {
		return HSCROLL_KEY;
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteScrollBar#lineUp(com.cymevel.wow.gui.client.WowScroll.WowScrollEvent)
	 */
	public void lineUp(WowScroll.WowScrollEvent e) {
		// This bar is horizontal, so line up is sent as a line-left event and line down as a
		// line-right event; the page callbacks below follow the same pattern.
		pushEvent(Event.LINE_LEFT_EVENT_ID, 0);
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteScrollBar#lineDown(com.cymevel.wow.gui.client.WowScroll.WowScrollEvent)
	 */
	public void lineDown(WowScroll.WowScrollEvent e) {
		pushEvent(Event.LINE_RIGHT_EVENT_ID, 0);
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteScrollBar#pageUp(com.cymevel.wow.gui.client.WowScroll.WowScrollEvent)
	 */
	public void pageUp(WowScroll.WowScrollEvent e) {
		pushEvent(Event.PAGE_LEFT_EVENT_ID, 0);
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteScrollBar#pageDown(com.cymevel.wow.gui.client.WowScroll.WowScrollEvent)
	 */
	public void pageDown(WowScroll.WowScrollEvent e) {
		pushEvent(Event.PAGE_RIGHT_EVENT_ID, 0);
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteScrollBar#thumbPos(com.cymevel.wow.gui.client.WowScroll.WowScrollEvent)
	 */
	public void thumbPos(WowScroll.WowScrollEvent e) {
		// Thumb position, thumb tracking and end-of-scroll events pass 1 as the second argument,
		// where the line and page events pass 0.
		pushEvent(Event.THUMB_POS_EVENT_ID, 1);
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteScrollBar#thumbTrk(com.cymevel.wow.gui.client.WowScroll.WowScrollEvent)
	 */
	public void thumbTrk(WowScroll.WowScrollEvent e) {
		pushEvent(Event.THUMB_TRK_EVENT_ID, 1);
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteScrollBar#endScroll(com.cymevel.wow.gui.client.WowScroll.WowScrollEvent)
	 */
	public void endScroll(WowScroll.WowScrollEvent e) {
		pushEvent(Event.END_SCROLL_EVENT_ID, 1);
	}
}
