/*
 * Lists the list-box selection modes, single item, one contiguous range or several ranges;
 * toString labels each with its ordinal, 0 to 2.
 */
package com.cymevel.wow.screendesigner.beans.types;

public enum ListBoxSelectionMode {
	SINGLE_SELECTION, SINGLE_INTERVAL_SELECTION, MULTIPLE_INTERVAL_SELECTION;

	@Override
	public String toString() {
		switch (this) {
			case SINGLE_SELECTION: return "0: Single Selection";
			case SINGLE_INTERVAL_SELECTION: return "1: Single Interval Selection";
			case MULTIPLE_INTERVAL_SELECTION: return "2: Multiple Interval Selection";
			default: return "???";
		}
	}
}
