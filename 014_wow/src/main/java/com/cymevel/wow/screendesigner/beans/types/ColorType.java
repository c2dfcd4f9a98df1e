/*
 * Holds an immutable RGB colour for widget properties, built either from three components or from
 * one packed int in which negative values are looked up in a fixed table instead of unpacked.
 * Equality, hashing and toString use only the three components, so two colours built different
 * ways with the same RGB are equal.
 */
package com.cymevel.wow.screendesigner.beans.types;

import java.awt.Color;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The value to store a certain color.
 */
public class ColorType {
	//The list of system colors that may be used for any widget
	private static final Map<Integer, int[]> WOW_SYSTEM_COLORS;

	private final int red;
	private final int green;
	private final int blue;
	
	static {
		Map<Integer, int[]> systemColors = new HashMap<>();
		systemColors.put(-2147483638, new int[] {180, 180, 180});
		systemColors.put(-2147483646, new int[] {153, 180, 209});
		systemColors.put(-2147483621, new int[] {185, 209, 234});
		systemColors.put(-2147483639, new int[] {0, 0, 0});
		systemColors.put(-2147483636, new int[] {171, 171, 171});
		systemColors.put(-2147483627, new int[] {105, 105, 105});
		systemColors.put(-2147483633, new int[] {240, 240, 240});
		systemColors.put(-2147483628, new int[] {255, 255, 255});
		systemColors.put(-2147483626, new int[] {227, 227, 227});
		systemColors.put(-2147483632, new int[] {160, 160, 160});
		systemColors.put(-2147483630, new int[] {0, 0, 0});
		systemColors.put(-2147483647, new int[] {0, 0, 0});
		systemColors.put(-2147483631, new int[] {109, 109, 109});
		systemColors.put(-2147483618, new int[] {240, 240, 240});
		systemColors.put(-2147483619, new int[] {51, 153, 255});
		systemColors.put(-2147483635, new int[] {51, 153, 255});
		systemColors.put(-2147483634, new int[] {255, 255, 255});
		systemColors.put(-2147483622, new int[] {0, 102, 204});
		systemColors.put(-2147483637, new int[] {244, 247, 252});
		systemColors.put(-2147483645, new int[] {191, 205, 219});
		systemColors.put(-2147483620, new int[] {215, 228, 242});
		systemColors.put(-2147483629, new int[] {0, 0, 0});
		systemColors.put(-2147483644, new int[] {240, 240, 240});
		systemColors.put(-2147483641, new int[] {0, 0, 0});
		systemColors.put(Integer.MIN_VALUE, new int[] {200, 200, 200});
		systemColors.put(-2147483624, new int[] {255, 255, 225});
		systemColors.put(-2147483625, new int[] {0, 0, 0});
		systemColors.put(-2147483643, new int[] {255, 255, 255});
		systemColors.put(-2147483642, new int[] {100, 100, 100});
		systemColors.put(-2147483640, new int[] {0, 0, 0});
		// Wrapped as unmodifiable so the shared table cannot change after class loading; its
		// arrays are only read by the int constructor.
		WOW_SYSTEM_COLORS = Collections.unmodifiableMap(systemColors);
	}
	
	/**
	 * No range check here; a component outside 0-255 only fails when getAwtColor builds the
	 * java.awt.Color, which throws IllegalArgumentException.
	 */
	public ColorType(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}
	
	public ColorType(int colorValue) {
		if (colorValue >= 0) {
			// Red sits in the low byte and blue in bits 16-23, with higher bits dropped; for
			// 0x00336699 this gives red 153, green 102, blue 51.
			this.blue = (colorValue >>> 16) & 0xFF;
			this.green = (colorValue >>> 8) & 0xFF;
			this.red = colorValue & 0xFF;
		} else {
			//Negative values denote system colors
			int[] savedColor = WOW_SYSTEM_COLORS.get(colorValue);
			// A negative value missing from the table has no colour, so construction fails with
			// IllegalArgumentException.
			if (savedColor == null) {
				throw new IllegalArgumentException("Invalid value: " + colorValue);
			}
			this.red = savedColor[0];
			this.green = savedColor[1];
			this.blue = savedColor[2];
		}
	}
	
	public int getRed() {
		return red;
	}

	public int getGreen() {
		return green;
	}

	public int getBlue() {
		return blue;
	}
	
	public Color getAwtColor() {
		return new Color(red, green, blue);
	}
	
	@Override
	public String toString() {
		return "" + red + "," + green + "," + blue;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ColorType)) {
			return false;
		}
		ColorType other = (ColorType) obj;
		return red == other.red && green == other.green && blue == other.blue;
	}
	
	@Override
	public int hashCode() {
		// Uses the same three fields as equals, so equal colours hash alike; (1,2,3) gives
		// (31*1+2)*31+3 = 1026.
		return (31 * red + green) * 31 + blue;
	}
}
