/*
 * Lists thirteen cursor shapes a form can use. toString gives each as its ordinal, a colon and the
 * constant's own name, from "0: ARROW" to "12: HELP"; the numbers are written out by hand, so
 * inserting or reordering constants leaves them out of step with ordinal().
 */
package com.cymevel.wow.screendesigner.beans.types;

public enum FormCursor {
	ARROW, IBEAM, WAIT, CROSS, UPARROW, SIZENWSE, SIZENESW, SIZEWE,
	SIZENS, SIZEALL, NO, APPSTARTING, HELP;

	@Override
	public String toString() {
		switch (this) {
			case ARROW: return "0: ARROW";
			case IBEAM: return "1: IBEAM";
			case WAIT: return "2: WAIT";
			case CROSS: return "3: CROSS";
			case UPARROW: return "4: UPARROW";
			case SIZENWSE: return "5: SIZENWSE";
			case SIZENESW: return "6: SIZENESW";
			case SIZEWE: return "7: SIZEWE";
			case SIZENS: return "8: SIZENS";
			case SIZEALL: return "9: SIZEALL";
			case NO: return "10: NO";
			case APPSTARTING: return "11: APPSTARTING";
			case HELP: return "12: HELP";
			default: return "???";
		}
	}
}
