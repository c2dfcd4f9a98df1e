/*
 * Lists the four ways a bitmap can be drawn; toString shows each with a number matching its
 * ordinal, e.g. TILE is "2: Tile".
 */
package com.cymevel.wow.screendesigner.beans.types;

/**
 * The modes in which a bitmap will be drawn.
 */
public enum BitmapMode {
	ORIGINAL_SIZE, //0
	STRETCH_TO_FIT, //1
	TILE, //2
	SIZE_CONTROL; //3
	
	@Override
	public String toString() {
		switch (this) {
		case ORIGINAL_SIZE:
			return "0: Original Size";
		case STRETCH_TO_FIT:
			return "1: Stretch Bitmap to Fit";
		case TILE:
			return "2: Tile";
		case SIZE_CONTROL:
			return "3: Size Control to Bitmap";
		default:
			return "???";
		}
	}
}
