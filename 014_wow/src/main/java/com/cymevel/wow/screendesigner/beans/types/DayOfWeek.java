/*
 * Lists the days a Month-Calendar week may start on, Monday first; toString prefixes each with its
 * ordinal, so SUNDAY shows as "6: Sunday".
 */
package com.cymevel.wow.screendesigner.beans.types;

/**
 * The first day of the week on a Month-Calendar widget. 
 */
public enum DayOfWeek {
	MONDAY, 
	TUESDAY, 
	WEDNESDAY, 
	THURSDAY, 
	FRIDAY, 
	SATURDAY, 
	SUNDAY;
	
	@Override
	public String toString() {
		switch (this) {
		case MONDAY:
			return "0: Monday";
		case TUESDAY:
			return "1: Tuesday";
		case WEDNESDAY:
			return "2: Wednesday";
		case THURSDAY:
			return "3: Thursday";
		case FRIDAY:
			return "4: Friday";
		case SATURDAY:
			return "5: Saturday";
		case SUNDAY:
			return "6: Sunday";
		default:
			return "???";
		}
	}
}
