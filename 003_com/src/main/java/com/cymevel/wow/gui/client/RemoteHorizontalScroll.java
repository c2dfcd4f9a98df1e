package com.cymevel.wow.gui.client;

import javax.swing.JComponent;

/**
 * A horizontal scroll bar that maps each scroll callback to its own event code. Line and page
 * moves push 0 as the second argument, and thumb and end-scroll callbacks push 1. The scroll event
 * object itself is never read.
 */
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
		pushEvent(28, 0);
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteScrollBar#lineDown(com.cymevel.wow.gui.client.WowScroll.WowScrollEvent)
	 */
	public void lineDown(WowScroll.WowScrollEvent e) {
		pushEvent(29, 0);
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteScrollBar#pageUp(com.cymevel.wow.gui.client.WowScroll.WowScrollEvent)
	 */
	public void pageUp(WowScroll.WowScrollEvent e) {
		pushEvent(30, 0);
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteScrollBar#pageDown(com.cymevel.wow.gui.client.WowScroll.WowScrollEvent)
	 */
	public void pageDown(WowScroll.WowScrollEvent e) {
		pushEvent(31, 0);
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteScrollBar#thumbPos(com.cymevel.wow.gui.client.WowScroll.WowScrollEvent)
	 */
	public void thumbPos(WowScroll.WowScrollEvent e) {
		pushEvent(15, 1);
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteScrollBar#thumbTrk(com.cymevel.wow.gui.client.WowScroll.WowScrollEvent)
	 */
	public void thumbTrk(WowScroll.WowScrollEvent e) {
		pushEvent(16, 1);
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteScrollBar#endScroll(com.cymevel.wow.gui.client.WowScroll.WowScrollEvent)
	 */
	public void endScroll(WowScroll.WowScrollEvent e) {
		pushEvent(14, 1);
	}
}
