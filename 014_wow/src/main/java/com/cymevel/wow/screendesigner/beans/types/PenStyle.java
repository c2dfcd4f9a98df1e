/*
 * Lists the pen styles for drawn lines; toString labels each with its ordinal, 0 to 4.
 */
package com.cymevel.wow.screendesigner.beans.types;

public enum PenStyle {
	SOLID, DASH, DOT, DASH_DOT, DASH_DOT_DOT;

	@Override
	public String toString() {
		switch (this) {
			case SOLID: return "0: Solid";
			case DASH: return "1: Dash";
			case DOT: return "2: Dot";
			case DASH_DOT: return "3: Dash Dot";
			case DASH_DOT_DOT: return "4: Dash Dot Dot";
			default: return "???";
		}
	}
}
