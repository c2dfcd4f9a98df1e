package com.cymevel.wow.screendesigner.beans.types;

/**
 * A brush hatch style; used for the hatch back-brush that is available for 
 * certain widgets. 
 */
public enum BackBrushHatch {
	HORIZONTAL, //0
	VERTICAL, //1
	FORWARD_DIAGONAL, //2
	BACKWARD_DIAGONAL, //3
	CROSS, //4
	DIAGONAL_CROSS; //5
	
	/**
	 * Each label begins with the constant's ordinal, e.g. CROSS is "4", so reordering the
	 * constants breaks the labels.
	 */
	@Override
	public String toString() {
		switch (this) {
		case HORIZONTAL:
			return "0: Horizontal";
		case VERTICAL:
			return "1: Vertical";
		case FORWARD_DIAGONAL:
			return "2: Forward Diagonal";
		case BACKWARD_DIAGONAL:
			return "3: Backward Diagonal";
		case CROSS:
			return "4: Cross";
		case DIAGONAL_CROSS:
			return "5: Diagonal cross";
		default:
			return "???";
		}
	}
}
