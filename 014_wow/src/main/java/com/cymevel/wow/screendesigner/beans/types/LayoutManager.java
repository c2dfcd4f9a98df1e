/*
 * Holds a mutable layout choice: an int type, one of the four type constants, and a free-form
 * configuration string, both set through constructor or setters.
 */
package com.cymevel.wow.screendesigner.beans.types;

public class LayoutManager {

	/**
	 * A new instance starts with this type and a null configuration.
	 */
	public static final int DEFAULT = -1;
	public static final int NONE = 0;
	public static final int LM_SCALE = 1;
	public static final int LM_ZOOM = 2;

	/**
	 * The x-axis flags use bits 1, 2 and 4 and the y-axis flags repeat them four bits higher, so
	 * both fit one int: RESIZE_X | MOVE_Y = 33.
	 */
	public static final int RESIZE_X = 1;
	public static final int MOVE_X = 2;
	public static final int NO_MIN_X = 4;

	public static final int RESIZE_Y = 16;
	public static final int MOVE_Y = 32;
	public static final int NO_MIN_Y = 64;

	private int type = DEFAULT;
	private String configuration;

	public LayoutManager() {
	}

	public LayoutManager(int type, String configuration) {
		this.type = type;
		this.configuration = configuration;
	}

	public int getType() {
		return type;
	}

	public String getConfiguration() {
		return configuration;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setConfiguration(String configuration) {
		this.configuration = configuration;
	}

	@Override
	public String toString() {
		switch (type) {
			case NONE: return "none";
			case LM_SCALE: return "lm-scale";
			case LM_ZOOM: return "lm-zoom";
			// Any type outside the known constants also prints as "default".
			case DEFAULT:
			default: return "default";
		}
	}

}
