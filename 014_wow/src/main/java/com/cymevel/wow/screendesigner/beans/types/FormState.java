/*
 * Lists a form's window states; toString prefixes each readable label with its ordinal, 0 to 2.
 */
package com.cymevel.wow.screendesigner.beans.types;

public enum FormState {
	NORMAL, MAXIMIZED, ICONIFIED;

	@Override
	public String toString() {
		switch (this) {
			case NORMAL: return "0: Normal";
			case MAXIMIZED: return "1: Maximized";
			case ICONIFIED: return "2: Iconified";
			default: return "???";
		}
	}
}
