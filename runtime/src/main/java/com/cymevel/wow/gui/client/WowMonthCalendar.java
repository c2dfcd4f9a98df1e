package com.cymevel.wow.gui.client;

import com.toedter.calendar.JCalendar;

import java.awt.Color;
import java.awt.Font;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Month calendar using the <a href="http://www.toedter.com/en/jcalendar/index.html">Jcalendar</a>
 * library. The component is its own calendar; every change of the selected date (day, month or
 * year chosen by the user, or setDate) is passed to the listener.
 */
public class WowMonthCalendar extends JCalendar implements WowDateChooser {

	private ChangeListener listener;

	public WowMonthCalendar() {
		// JCalendar fires "calendar" whenever its day, month or year chooser changes the date.
		addPropertyChangeListener("calendar", e -> {
			if (listener != null)
				listener.stateChanged(new ChangeEvent(WowMonthCalendar.this));
		});
	}

	public JCalendar getJCalendar() {
		return this;
	}

	public void setListener(ChangeListener cl) {
		listener = cl;
	}

	public void setCalendarDecorationBackground(Color c) {
		RemoteDateComponent.setCalendarDecorationBackground(this, c);
	}

	public void setCalendarDayChooserBackground(Color c) {
		RemoteDateComponent.setCalendarDayChooserBackground(this, c);
	}

	public void setCalendarDayChooserForeground(Color c) {
		RemoteDateComponent.setCalendarDayChooserForeground(this, c);
	}

	public void setCalendarDayChooserFont(Font f) {
		RemoteDateComponent.setCalendarDayChooserFont(this, f);
	}

	public void setCalendarMonthYearChooserBackground(Color c) {
		RemoteDateComponent.setCalendarMonthYearChooserBackground(this, c);
	}

	public void setCalendarMonthYearChooserForeground(Color c) {
		RemoteDateComponent.setCalendarMonthYearChooserForeground(this, c);
	}

	public void setCalendarWeekDayForeground(Color c) {
		RemoteDateComponent.setCalendarWeekDayForeground(this, c);
	}

	public void setCalendarSundayForeground(Color c) {
		RemoteDateComponent.setCalendarSundayForeground(this, c);
	}
}
