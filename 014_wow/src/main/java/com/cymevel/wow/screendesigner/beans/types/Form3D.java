/*
 * Lists a form's 3D modes; toString prefixes each label with its ordinal, 0 to 2.
 */
package com.cymevel.wow.screendesigner.beans.types;

public enum Form3D {
	MIXED, ALL, NO;

	@Override
	public String toString() {
		switch (this) {
			case MIXED: return "0: Mixed 3D";
			case ALL: return "1: All 3D";
			case NO: return "2: No 3D";
			default: return "???";
		}
	}
}
