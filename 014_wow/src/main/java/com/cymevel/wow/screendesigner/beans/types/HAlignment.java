/*
 * Lists horizontal alignment choices, including NONE; toString labels each with its ordinal, 0 to
 * 3.
 */
package com.cymevel.wow.screendesigner.beans.types;

public enum HAlignment {
	NONE, LEFT, CENTER, RIGHT;

	@Override
	public String toString() {
		switch (this) {
			case NONE: return "0: None";
			case LEFT: return "1: Left";
			case CENTER: return "2: Center";
			case RIGHT: return "3: Right";
			default: return "???";
		}
	}
}
