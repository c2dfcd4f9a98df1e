/*
 * Wraps an immutable LocalDateTime for a date-time property, exposing its calendar fields as ints
 * and printing it through the shared default date formatter.
 */
package com.cymevel.wow.screendesigner.beans.types;

import com.cymevel.wow.screendesigner.beans.WowBeanConstants;

import java.time.LocalDateTime;
import java.time.temporal.ChronoField;

public class DateTimeType {
	private final LocalDateTime dateTime;
	
	public DateTimeType(LocalDateTime dateTime) {
		this.dateTime = dateTime;
	}
	
	/**
	 * Seconds and nanoseconds are zero; LocalDateTime.of throws DateTimeException for out-of-range
	 * values such as month 13 or 30 February.
	 */
	public DateTimeType(int year, int month, int day, int hour, int minute) {
		this.dateTime = LocalDateTime.of(year, month, day, hour, minute);
	}
	
	public LocalDateTime getDateTime() {
		return dateTime;
	}

	public int getYear() {
		return dateTime.get(ChronoField.YEAR);
	}

	public int getMonth() {
		return dateTime.get(ChronoField.MONTH_OF_YEAR);
	}

	public int getDay() {
		return dateTime.get(ChronoField.DAY_OF_MONTH);
	}

	public int getHour() {
		return dateTime.get(ChronoField.HOUR_OF_DAY);
	}
	
	public int getMinute() {
		return dateTime.get(ChronoField.MINUTE_OF_HOUR);
	}
	
	@Override
	public String toString() {
		return WowBeanConstants.DEFAULT_DATE_FORMATTER.format(dateTime);
	}
}
