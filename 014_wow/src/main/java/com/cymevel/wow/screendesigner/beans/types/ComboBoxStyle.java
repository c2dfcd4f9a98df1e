package com.cymevel.wow.screendesigner.beans.types;

/**
 * A java enum type to be used for a combo-box style. 
 */
public enum ComboBoxStyle {
	SIMPLE, //0
	DROP_DOWN_COMBO_BOX, //1
	DROP_DOWN_LIST_BOX; //2
	
	/**
	 * The label numbers equal the ordinals. Unlike the other enums, an unmatched value gives an
	 * empty label.
	 */
	@Override
	public String toString() {
		switch (this) {
		case SIMPLE:
			return "0: Simple";
		case DROP_DOWN_COMBO_BOX:
			return "1: Drop-Down Combo-Box";
		case DROP_DOWN_LIST_BOX:
			return "2: Drop-Down List-Box";
		default:
			return "";
		}
	}
}
