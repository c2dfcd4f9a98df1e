/*
 * Abstract base for date widgets backed by a WowDateChooser. Border flags are stored, and each
 * border setter calls updateBorder. The month-calendar colour is applied to the calendar part
 * chosen by mccolorindex, so the index must be set before the colour. Dates travel as
 * comma-separated field strings: date2String writes them and string2Date reads them, for getRange
 * and for subclasses. Static helpers set and read colours and fonts on any JCalendar, and chooser
 * changes arrive through stateChanged as CHANGE events.
 */
package com.cymevel.wow.gui.client;

import com.toedter.calendar.JCalendar;
import com.cymevel.wow.WowSystem;

import com.cymevel.wow.gui.Event;
import java.awt.Color;
import java.awt.Font;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class RemoteDateComponent extends RemoteFocusableComponent implements Bordered,ChangeListener {
	private boolean border;
	private boolean clientedge;
	private boolean modalframe;
	private boolean staticedge;
	/**
	 *
	 * @return leftscrollbar attribute
	 */
	public boolean isLeftscrollbar() {
		return leftscrollbar;
	}
	/**
	 *
	 * @return index of month calendar
	 */
	public int getMccolorindex() {
		return mccolorindex;
	}
	/**
	 *
	 * @return month calendar color
	 */
	public String getMccolor() {
		return mccolor;
	}

	/**
	 * Joins the minimum and maximum selectable dates, each in date2String's eight-field form, into
	 * one string of sixteen comma-separated fields; the first eight fields describe the minimum.
	 */
	public String getRange() {
		JCalendar cal=getDateChooser().getJCalendar();
		return date2String(cal.getMinSelectableDate())+","+date2String(cal.getMaxSelectableDate());
	}

	@Override
	public void addListeners() {
		super.addListeners();
		// Registers this component as the chooser's listener, so its state changes reach
		// stateChanged.
		getDateChooser().setListener(this);
	}
	@Override
	public void stateChanged(ChangeEvent e) {
		pushEvent(Event.CHANGE_EVENT_ID,0);
	}
	/**
	 *
	 * @param d date to convert
	 * @return converted date
	 */
	protected static String date2String(Date d) {
		// Calendar.getInstance uses the default time zone and locale, so the fields written are
		// local wall-clock values.
		Calendar cal=Calendar.getInstance();
		cal.setTime(d);
		// Field order is year, month, day of week, day of month, hour, minute, second,
		// millisecond. Month is shifted to 1-based, so Calendar.MONTH 0 is written as 1; day of week counts from Sunday = 0, as in SYSTEMTIME.
		StringBuilder sb=new StringBuilder();
		sb.append(cal.get(Calendar.YEAR));
		sb.append(',');
		sb.append(cal.get(Calendar.MONTH)+1);
		sb.append(',');
		sb.append(cal.get(Calendar.DAY_OF_WEEK) - 1);
		sb.append(',');
		sb.append(cal.get(Calendar.DAY_OF_MONTH));
		sb.append(',');
		sb.append(cal.get(Calendar.HOUR_OF_DAY));
		sb.append(',');
		sb.append(cal.get(Calendar.MINUTE));
		sb.append(',');
		sb.append(cal.get(Calendar.SECOND));
		sb.append(',');
		sb.append(cal.get(Calendar.MILLISECOND));
		return sb.toString();
	}
	/**
	 *
	 * @param s date to convert
	 * @return converted date
	 */
	protected static Date string2Date(String s) {
		Calendar cal=Calendar.getInstance();
		// The cases fall through with no break, so an eight-field string sets every field from
		// millisecond down to year. Fields not given, or not parsed, keep the current time's value
		// from getInstance. For example, a two-field string changes only month and year and keeps
		// today's day and time of day. More than eight fields matches no case and returns the
		// current time. An empty string splits to one empty field, which fails to parse, so the
		// current time is returned as well.
		String[] ss=s.split("\\,");
		switch(ss.length) {
		case 8:
			//millisecond
			try {
				cal.set(Calendar.MILLISECOND,Integer.parseInt(ss[7]));
			} catch (NumberFormatException nfe) {
			}
		case 7:
			//second
			try {
				cal.set(Calendar.SECOND,Integer.parseInt(ss[6]));
			} catch (NumberFormatException nfe) {
			}
		case 6:
			//minute
			try {
				cal.set(Calendar.MINUTE,Integer.parseInt(ss[5]));
			} catch (NumberFormatException nfe) {
			}
		case 5:
			//hour
			try {
				cal.set(Calendar.HOUR_OF_DAY,Integer.parseInt(ss[4]));
			} catch (NumberFormatException nfe) {
			}
		case 4:
			//dayofmonth
			try {
				cal.set(Calendar.DAY_OF_MONTH,Integer.parseInt(ss[3]));
			} catch (NumberFormatException nfe) {
			}
			//dayofweek is not used for setting the date
		case 3:
		case 2:
			//month
			try {
				cal.set(Calendar.MONTH,Integer.parseInt(ss[1])-1);
			} catch (NumberFormatException nfe) {
			}
		case 1:
			//year
			try {
				cal.set(Calendar.YEAR,Integer.parseInt(ss[0]));
			} catch (NumberFormatException nfe) {
			}
		}
		// The default calendar is lenient, so out-of-range values roll over when getTime resolves
		// the fields. For example, a month field of 13 sets MONTH 12, which becomes January of the
		// following year.
		return cal.getTime();
	}
	public abstract String getFormat();

	/**
	 *
	 * @return border attribute
	 */
	@Override
	public boolean isBorder() {
		return border;
	}
	/**
	 *
	 * @return clientedge attribute
	 */
	@Override
	public boolean isClientedge() {
		return clientedge;
	}
	/**
	 *
	 * @return modalframe attribute
	 */
	@Override
	public boolean isModalframe() {
		return modalframe;
	}
	/**
	 *
	 * @return staticedge attribute
	 */
	@Override
	public boolean isStaticedge() {
		return staticedge;
	}
	private boolean leftscrollbar;
	/**
	 * Protected because the subclass's font setter reads the same index to choose where a font
	 * goes.
	 */
	protected int mccolorindex;
	protected String mccolor;
	/**
	 *
	 * @param leftscrollbar new leftscrollbar attribute
	 */
	public void setLeftscrollbar(boolean leftscrollbar) {
		this.leftscrollbar = leftscrollbar;
	}
	/**
	 *
	 * @param mccolorindex new month calendar color index
	 */
	public void setMccolorindex(int mccolorindex) {
		this.mccolorindex = mccolorindex;
	}
	protected WowDateChooser getDateChooser() {
		return (WowDateChooser)getGUIComponent();
	}
	/**
	 *
	 * @param mccolor new month calendar color
	 */
	public void setMccolor(String mccolor) {
		this.mccolor = mccolor;
		Color c=WowSystem.parseColor(mccolor);
		// Indexes 0 to 6 each pick one calendar part. Any other index stores mccolor but changes
		// nothing on screen, and a later change of index does not reapply the stored colour.
		switch(mccolorindex) {
		case 0:
			getDateChooser().setCalendarDecorationBackground(c);
			break;
		case 1:
			getDateChooser().setCalendarDayChooserForeground(c);
			break;
		case 2:
			getDateChooser().setCalendarMonthYearChooserBackground(c);
			break;
		case 3:
			getDateChooser().setCalendarMonthYearChooserForeground(c);
			break;
		case 4:
			getDateChooser().setCalendarDayChooserBackground(c);
			break;
		case 5:
			getDateChooser().setCalendarWeekDayForeground(c);
			break;
		case 6:
			getDateChooser().setCalendarSundayForeground(c);
			break;
		}
	}
	/**
	 *
	 * @param border new border attribute
	 */
	public void setBorder(boolean border) {
		// Each border setter stores its flag and then calls updateBorder, so flags can be set in
		// any order.
		this.border = border;
		updateBorder();
	}
	/**
	 *
	 * @param clientedge new clientedge attribute
	 */
	public void setClientedge(boolean clientedge) {
		this.clientedge = clientedge;
		updateBorder();
	}
	/**
	 *
	 * @param modalframe new modalframe attribute
	 */
	public void setModalframe(boolean modalframe) {
		this.modalframe = modalframe;
		updateBorder();
	}
	/**
	 *
	 * @param staticedge new staticedge attribute
	 */
	public void setStaticedge(boolean staticedge) {
		this.staticedge = staticedge;
		updateBorder();
	}
	/**
	 * The static helpers act on the JCalendar passed in, not on this component's chooser. Each
	 * setter has a getter of the same part name.
	 */
	public static void setCalendarDecorationBackground(JCalendar cal,Color c) {
		cal.setDecorationBackgroundColor(c);
	}
	public static void setCalendarDayChooserBackground(JCalendar cal,Color c) {
		cal.getDayChooser().getDayPanel().setBackground(c);
	}
	public static void setCalendarDayChooserForeground(JCalendar cal,Color c) {
		cal.getDayChooser().setForeground(c);
	}
	public static void setCalendarDayChooserFont(JCalendar cal,Font f) {
		cal.getDayChooser().setFont(f);
	}
	public static void setCalendarMonthYearChooserBackground(JCalendar cal,Color c) {
		// Colours both the month combo box and the year spinner's editor.
		cal.getMonthChooser().getComboBox().setBackground(c);
		((JSpinner)cal.getYearChooser().getSpinner()).getEditor().setBackground(c);
	}
	public static void setCalendarMonthYearChooserForeground(JCalendar cal,Color c) {
		cal.getMonthChooser().getComboBox().setForeground(c);
		((JSpinner)cal.getYearChooser().getSpinner()).getEditor().setForeground(c);
	}
	public static void setCalendarMonthYearChooserFont(JCalendar cal,Font f) {
		// The year chooser's font is set on the chooser itself, not on its spinner editor.
		cal.getMonthChooser().getComboBox().setFont(f);
		cal.getYearChooser().setFont(f);
	}
	public static void setCalendarWeekDayForeground(JCalendar cal,Color c) {
		cal.setWeekdayForeground(c);
	}
	public static void setCalendarSundayForeground(JCalendar cal,Color c) {
		cal.setSundayForeground(c);
	}
	public static Color getCalendarDecorationBackground(JCalendar cal) {
		return cal.getDecorationBackgroundColor();
	}
	public static Color getCalendarDayChooserBackground(JCalendar cal) {
		return cal.getDayChooser().getDayPanel().getBackground();
	}
	public static Color getCalendarDayChooserForeground(JCalendar cal) {
		return cal.getDayChooser().getForeground();
	}
	public static Font getCalendarDayChooserFont(JCalendar cal) {
		return cal.getDayChooser().getFont();
	}
	public static Color getCalendarMonthYearChooserBackground(JCalendar cal) {
		// The month/year getters read only the month combo box, not the year spinner.
		return cal.getMonthChooser().getComboBox().getBackground();
	}
	public static Color getCalendarMonthYearChooserForeground(JCalendar cal) {
		return cal.getMonthChooser().getComboBox().getForeground();
	}
	public static Font getCalendarMonthYearChooserFont(JCalendar cal) {
		return cal.getMonthChooser().getComboBox().getFont();
	}
	public static Color getCalendarWeekDayForeground(JCalendar cal) {
		return cal.getWeekdayForeground();
	}
	public static Color getCalendarSundayForeground(JCalendar cal) {
		return cal.getSundayForeground();
	}
}
