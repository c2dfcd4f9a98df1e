/*
 * Lists which key events a form asks for, system keys, ordinary keys, both or none; toString
 * labels each with its ordinal, 0 to 3.
 */
package com.cymevel.wow.screendesigner.beans.types;

public enum FormSysKeyMode {
	WANT_SYS_KEY, WANT_KEY, WANT_KEY_AND_SYS_KEY, NONE;

	@Override
	public String toString() {
		switch (this) {
			case WANT_SYS_KEY: return "0: WantSysKey";
			case WANT_KEY: return "1: WantKey";
			case WANT_KEY_AND_SYS_KEY: return "2: WantKeyAndSysKey";
			case NONE: return "3: None";
			default: return "???";
		}
	}
}
