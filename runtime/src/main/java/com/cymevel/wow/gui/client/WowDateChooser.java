package com.cymevel.wow.gui.client;

import com.toedter.calendar.JCalendar;

import java.awt.Color;
import java.awt.Font;

import javax.swing.event.ChangeListener;

/**
 * The date peers (date-time picker and month calendar): access to their calendar, the listener
 * told of every date change, and the calendar colours set through mccolorindex/mccolor.
 */
public interface WowDateChooser {
	JCalendar getJCalendar();

	void setListener(ChangeListener cl);

	void setCalendarDecorationBackground(Color c);

	void setCalendarDayChooserBackground(Color c);

	void setCalendarDayChooserForeground(Color c);

	void setCalendarDayChooserFont(Font f);

	void setCalendarMonthYearChooserBackground(Color c);

	void setCalendarMonthYearChooserForeground(Color c);

	void setCalendarWeekDayForeground(Color c);

	void setCalendarSundayForeground(Color c);
}
