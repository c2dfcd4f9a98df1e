/*
 * Lists the window styles a form can take; toString labels each with its ordinal, 0 to 2.
 */
package com.cymevel.wow.screendesigner.beans.types;

public enum FormStyle {
	CHILD, POPUP, OVERLAPPED;

	@Override
	public String toString() {
		switch (this) {
			case CHILD: return "0: Child";
			case POPUP: return "1: Popup";
			case OVERLAPPED: return "2: Overlapped";
			default: return "???";
		}
	}
}
