/*
 * Lists which scrollbars are shown; toString labels each with its ordinal, 0 to 3.
 */
package com.cymevel.wow.screendesigner.beans.types;

public enum ScrollBarPolicy {

	NONE, VERTICAL, HORIZONTAL, BOTH;


	@Override
	public String toString() {
		switch (this) {
			case NONE: return "0: None";
			case VERTICAL: return "1: Vertical";
			case HORIZONTAL: return "2: Horizontal";
			case BOTH: return "3: Both";
			default: return "???";
		}
	}
}
