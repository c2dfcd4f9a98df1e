package com.cymevel.wow.screendesigner.beans.types;

/**
 * The brush style; the hatched style uses a back-brush hatch.
 */
public enum BackBrushStyle {
	SOLID,
	HOLLOW,
	HATCHED;
	
	/**
	 * The label numbers equal the ordinals; keep them in step if the constants are reordered.
	 */
	@Override
	public String toString() {
		switch (this) {
		case SOLID:
			return "0: Solid";
		case HOLLOW:
			return "1: Hollow";
		case HATCHED:
			return "2: Hatched";
		default:
			return "???";
		}
	}
}
