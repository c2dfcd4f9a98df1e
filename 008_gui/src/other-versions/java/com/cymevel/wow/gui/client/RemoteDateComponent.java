/*
 * Base for date widgets whose Swing component is a WowDateChooser. The border flags feed
 * RemoteComponent's border building, and each border setter rebuilds the border at once. Changes
 * in the date chooser are reported through pushEvent. mccolorindex chooses which calendar part
 * setMccolor paints, so the index must be set before the color. The static helpers read and write
 * colors and fonts on the chooser's JCalendar parts.
 */
package com.cymevel.wow.gui.client;

import com.toedter.calendar.JCalendar;
import com.cymevel.wow.WowSystem;

import java.awt.Color;
import java.awt.Font;
import java.text.SimpleDateFormat;

import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

@SuppressWarnings("serial")
public abstract class RemoteDateComponent extends RemoteFocusableComponent
		implements Bordered, ChangeListener {

	private boolean border;
	private boolean clientedge;
	private boolean modalframe;
	private boolean staticedge;
	private boolean leftscrollbar;
	protected int mccolorindex;
	protected String mccolor;

	/**
	 * Both bounds are formatted with getFormat(), which must not be null; for example, with the
	 * pattern "yyyy-MM-dd" the result looks like "2000-01-01,2030-12-31".
	 */
	public String getRange() {
		JCalendar cal = getDateChooser().getJCalendar();
		SimpleDateFormat sdf = new SimpleDateFormat(getFormat());
		String range = "" + sdf.format(cal.getMinSelectableDate()) + ","
				+ sdf.format(cal.getMaxSelectableDate());
		return range;
	}

	/**
	 * Runs from the RemoteComponent constructor, after the date chooser has been created, so
	 * getDateChooser already returns it.
	 */
	public void addListeners() {
		super.addListeners();

		getDateChooser().setListener(this);
	}

	/**
	 * Every change from the date chooser pushes event 9 with argument 0.
	 */
	public void stateChanged(ChangeEvent e) {
		pushEvent(9, 0);
	}
	
	public abstract String getFormat();

	public boolean isBorder() {
		return border;
	}

	public boolean isClientedge() {
		return clientedge;
	}

	public boolean isModalframe() {
		return modalframe;
	}

	public boolean isStaticedge() {
		return staticedge;
	}

	public boolean isLeftscrollbar() {
		return leftscrollbar;
	}

	public int getMccolorindex() {
		return mccolorindex;
	}

	public String getMccolor() {
		return mccolor;
	}

	public void setBorder(boolean border) {
		this.border = border;
		updateBorder();
	}

	public void setClientedge(boolean clientedge) {
		this.clientedge = clientedge;
		updateBorder();
	}

	public void setModalframe(boolean modalframe) {
		this.modalframe = modalframe;
		updateBorder();
	}

	public void setStaticedge(boolean staticedge) {
		this.staticedge = staticedge;
		updateBorder();
	}

	/**
	 * Only stored; nothing in this class applies it to the chooser.
	 */
	public void setLeftscrollbar(boolean leftscrollbar) {
		this.leftscrollbar = leftscrollbar;
	}

	/**
	 * Only selects the target for the next setMccolor call; colors already applied stay as they
	 * are.
	 */
	public void setMccolorindex(int mccolorindex) {
		this.mccolorindex = mccolorindex;
	}

	protected WowDateChooser getDateChooser() {
		return (WowDateChooser) getGUIComponent();
	}

	/**
	 * Indexes 0 to 6 each paint one calendar part; any other index only stores the string.
	 */
	public void setMccolor(String mccolor) {
		this.mccolor = mccolor;
		Color c = WowSystem.parseColor(mccolor);
		switch (mccolorindex) {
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

	public static void setCalendarDecorationBackground(JCalendar cal, Color c) {
		cal.setDecorationBackgroundColor(c);
	}

	public static void setCalendarDayChooserBackground(JCalendar cal, Color c) {
		cal.getDayChooser().getDayPanel().setBackground(c);
	}

	public static void setCalendarDayChooserForeground(JCalendar cal, Color c) {
		cal.getDayChooser().setForeground(c);
	}

	public static void setCalendarDayChooserFont(JCalendar cal, Font f) {
		cal.getDayChooser().setFont(f);
	}

	/**
	 * Paints both the month combo box and the year spinner's editor; the cast expects the year
	 * chooser's spinner to be a JSpinner.
	 */
	public static void setCalendarMonthYearChooserBackground(JCalendar cal,
			Color c) {
		cal.getMonthChooser().getComboBox().setBackground(c);
		((JSpinner) cal.getYearChooser().getSpinner()).getEditor()
				.setBackground(c);
	}

	public static void setCalendarMonthYearChooserForeground(JCalendar cal,
			Color c) {
		cal.getMonthChooser().getComboBox().setForeground(c);
		((JSpinner) cal.getYearChooser().getSpinner()).getEditor()
				.setForeground(c);
	}

	/**
	 * The month font goes on the combo box and the year font on the whole year chooser, while the
	 * getter below reads only the combo box.
	 */
	public static void setCalendarMonthYearChooserFont(JCalendar cal, Font f) {
		cal.getMonthChooser().getComboBox().setFont(f);
		cal.getYearChooser().setFont(f);
	}

	public static void setCalendarWeekDayForeground(JCalendar cal, Color c) {
		cal.setWeekdayForeground(c);
	}

	public static void setCalendarSundayForeground(JCalendar cal, Color c) {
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
