package com.cymevel.wow.screendesigner.beans.types;

/**
 * The command-button style that can be seen as "default" or "cancel". 
 */
public enum CommandButtonStyle {
	NONE,
	DEFAULT,
	CANCEL;
	
	/**
	 * These labels carry no numeric prefix, unlike the numbered style enums.
	 */
	@Override
	public String toString() {
		switch (this) {
		case NONE:
			return "None";
		case DEFAULT:
			return "Default";
		case CANCEL:
			return "Cancel";
		default:
			return "???";
		}
	}
}
