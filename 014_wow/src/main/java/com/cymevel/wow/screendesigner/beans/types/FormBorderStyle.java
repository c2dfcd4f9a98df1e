/*
 * Lists a form's border styles; toString prefixes each readable label with the constant's ordinal,
 * 0 to 3.
 */
package com.cymevel.wow.screendesigner.beans.types;

public enum FormBorderStyle {
	NONE, THIN, SIZING, DIALOG;

	@Override
	public String toString() {
		switch (this) {
			case NONE: return "0: None";
			case THIN: return "1: Thin";
			case SIZING: return "2: Sizing";
			case DIALOG: return "3: Dialog";
			default: return "???";
		}
	}
}
