/*
 * Lists four text styles for a date-time picker; unlike the numbered enums, toString gives only a
 * readable label, such as "Long-Date Format".
 */
package com.cymevel.wow.screendesigner.beans.types;

/**
 * The style of text in a date-time picker. 
 */
public enum DateTimePickerStyle {
	NONE, SHORT_DATE_CENTURY, LONG_DATE, TIME;
	
	@Override
	public String toString() {
		switch (this) {
		case NONE:
			return "None";
		case SHORT_DATE_CENTURY:
			return "Short-Date-Century Format";
		case LONG_DATE:
			return "Long-Date Format";
		case TIME:
			return "Time Format";
		default:
			return "???";
		}
	}
}
