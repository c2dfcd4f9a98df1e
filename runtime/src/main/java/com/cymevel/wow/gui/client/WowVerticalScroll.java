package com.cymevel.wow.gui.client;

/**
 * A class representing vertical scroll component.
 */
public class WowVerticalScroll extends WowScroll {
	/**
	 * Constructs a vertical scroll component
	 */
	public WowVerticalScroll() {
		super(1);
	}
}
