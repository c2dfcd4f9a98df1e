package com.cymevel.wow.gui.client;

/**
 * A class representing horizontal scroll component.
 */
public class WowHorizontalScroll extends WowScroll {
	/**
	 * Constructs a horizontal scroll component
	 */
	public WowHorizontalScroll() {
		// Every instance passes the same fixed argument to WowScroll.
		super(0);
	}
}
