package com.cymevel.wow.screendesigner.beans.types;

/**
 * The character case that should be applied to an edit-box. 
 */
public enum Case {
	NONE, //0
	LOWERCASE, //1
	UPPERCASE; //2
	
	/**
	 * NONE is shown as "Mixed". The label numbers follow the ordinals.
	 */
	@Override
	public String toString() {
		switch (this) {
		case NONE:
			return "0: Mixed";
		case LOWERCASE:
			return "1: Lower";
		case UPPERCASE:
			return "2: Upper";
		default:
			return "???";
		}
	}
}
