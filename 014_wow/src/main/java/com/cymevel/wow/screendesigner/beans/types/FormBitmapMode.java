/*
 * Lists how a form's bitmap is drawn; toString shows each mode as its ordinal followed by a
 * readable label.
 */
package com.cymevel.wow.screendesigner.beans.types;

public enum FormBitmapMode {
	ORIGINAL_SIZE, STRETCH_TO_FIT, TILE;

	@Override
	public String toString() {
		switch (this) {
			case ORIGINAL_SIZE: return "0: Original Size";
			case STRETCH_TO_FIT: return "1: Stretch Bitmap to Fit";
			case TILE: return "2: Tile";
			default: return "???";
		}
	}
}
