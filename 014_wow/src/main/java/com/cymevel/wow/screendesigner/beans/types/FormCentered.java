/*
 * Lists whether a form is centred horizontally, vertically, both or neither; toString labels each
 * with its ordinal, 0 to 3.
 */
package com.cymevel.wow.screendesigner.beans.types;

public enum FormCentered {
	NONE, HORIZONTAL, VERTICAL, BOTH;

	@Override
	public String toString() {
		switch (this) {
			case NONE: return "0: None";
			case HORIZONTAL: return "1: Horizontal";
			case VERTICAL: return "2: Vertical";
			case BOTH: return "3: Both";
			default: return "???";
		}
	}
}
