/*
 * Holds month calendar properties for a WowMonthCalendar and reports its date as text. getDate
 * formats the date held by the chooser's JCalendar using the pattern from getFormat. Of the
 * setters, only setWeeknumbers reaches the Swing component; the rest are stored and returned by
 * their getters.
 */
package com.cymevel.wow.gui.client;

import com.veltera.gui.IsguiUtility;

import java.text.SimpleDateFormat;

import javax.swing.JComponent;

/**
 * The remote object model class for month calendar.
 * 
 */
public class RemoteMonthCalendar extends RemoteDateComponent {

	/**
	 * Computed once when the class loads and shared by every instance; getFormat returns it.
	 */
	private static final String format = IsguiUtility.getDefaultCenturyDateFormat();
	
	private int daystate;
	private int firstdayofweek;
	private int maxselcount;
	private int monthdelta;
	private String monthrangedaystate;
	private String monthrangevisible;
	private boolean multiselect;
	private boolean notoday;
	private boolean notodaycircle;
	private String selrange;
	private String today;
	private boolean weeknumbers;
	
	public int getDaystate() {
		return daystate;
	}

	public String getDate() {
		// A new SimpleDateFormat is built on each call because that class is not thread-safe, so
		// no single instance is shared. Since the pattern comes from getFormat, a subclass that
		// overrides it changes this output.
		SimpleDateFormat sdf = new SimpleDateFormat(getFormat());
		return sdf.format(getDateChooser().getJCalendar().getDate());
	}

	public int getFirstdayofweek() {
		return firstdayofweek;
	}

	public int getMaxselcount() {
		return maxselcount;
	}

	public int getMonthdelta() {
		return monthdelta;
	}

	public String getMonthrangedaystate() {
		return monthrangedaystate;
	}

	public String getMonthrangevisible() {
		return monthrangevisible;
	}

	public boolean isMultiselect() {
		return multiselect;
	}

	public boolean isNotoday() {
		return notoday;
	}

	public boolean isNotodaycircle() {
		return notodaycircle;
	}

	public String getSelrange() {
		return selrange;
	}

	public String getToday() {
		return today;
	}

	public boolean isWeeknumbers() {
		return weeknumbers;
	}

	public void setDaystate(int daystate) {
		this.daystate = daystate;
	}

	public void setDate(String date) {
		// the date is not applied to the calendar
	}

	public void setFirstdayofweek(int firstdayofweek) {
		this.firstdayofweek = firstdayofweek;
	}

	public void setMaxselcount(int maxselcount) {
		this.maxselcount = maxselcount;
	}

	public void setMonthdelta(int monthdelta) {
		this.monthdelta = monthdelta;
	}

	public void setMonthrangedaystate(String monthrangedaystate) {
		this.monthrangedaystate = monthrangedaystate;
	}

	public void setMonthrangevisible(String monthrangevisible) {
		this.monthrangevisible = monthrangevisible;
	}

	public void setMultiselect(boolean multiselect) {
		this.multiselect = multiselect;
	}

	public void setNotoday(boolean notoday) {
		this.notoday = notoday;
	}

	public void setNotodaycircle(boolean notodaycircle) {
		this.notodaycircle = notodaycircle;
	}

	public void setSelrange(String selrange) {
		this.selrange = selrange;
	}

	public void setToday(String today) {
		this.today = today;
	}

	public void setWeeknumbers(boolean weeknumbers) {
		// Stores the flag and then toggles week-of-year display on the WowMonthCalendar, so the
		// getter and the component agree.
		this.weeknumbers = weeknumbers;
		((WowMonthCalendar)getGUIComponent()).setWeekOfYearVisible(weeknumbers);
	}

	/**
	 * Creates the GUI component.
	 * 
	 * @return the Swing component
	 */
	protected JComponent createGUIComponent() {
		return new WowMonthCalendar();
	}

	/**
	 * Gets the type of the remote widget.
	 * 
	 * @return the widget type
	 */
	public int getRemoteWidgetType() {
		return 19;
	}

	/**
	 * Returns the class-wide pattern that getDate formats with.
	 */
	public String getFormat() {
		return format;
	}
	
}
