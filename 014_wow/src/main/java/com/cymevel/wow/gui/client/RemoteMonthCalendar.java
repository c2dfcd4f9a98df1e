package com.cymevel.wow.gui.client;

import javax.swing.JComponent;

/**
 * Most properties are only stored here. The date is read live from the widget, and only
 * weeknumbers is pushed to it.
 */
public class RemoteMonthCalendar extends RemoteDateComponent {
	
	/**
	 * Computed once when the class loads and shared by every instance; getFormat returns it.
	 */
	private static final String format = WowDateTimePicker.getDefaultCenturyDateFormat();
	
	private String daystate; // Influence the month calendar to alter the drawing of the days 
	private int firstdayofweek; // The first day of the week.
	private int maxselcount; // The maximum number of dates which can be selected.
	private int monthdelta; // How many months the calendar should scroll Forwards or Backwards when the user clicks on the next or previous month button.
	private String monthrangedaystate; // Influence the month calendar to alter the drawing of the days
	private String monthrangevisible; // Choose the number of months visible in the calendar control.
	private boolean multiselect; // Displays a calendar in multiple selection mode.
	private boolean notoday; // The MCS_NOTODAY style.
	private boolean notodaycircle; // The MCS_NOTODAYCIRCLE style.
	private String selrange; // Specifies a range of dates to be selected in the calendar control.
	private String today; // Control the setting and display of today.
	private boolean weeknumbers; // Shows the week numbers in the calendar.



	/**
	 * @return the daystate
	 */
	public String getDaystate() {
		return daystate;
	}

	/**
	 * @return the date
	 */
	public String getDate() {
		// Read from the chooser's calendar on every call, not from a stored field, so it always
		// reflects the widget's current date as formatted by date2String.
		return date2String(getDateChooser().getJCalendar().getDate());
	}

	/**
	 * @return the firstdayofweek
	 */
	public int getFirstdayofweek() {
		return firstdayofweek;
	}

	/**
	 * @return the maxselcount
	 */
	public int getMaxselcount() {
		return maxselcount;
	}

	/**
	 * @return the monthdelta
	 */
	public int getMonthdelta() {
		return monthdelta;
	}

	/**
	 * @return the monthrangedaystate
	 */
	public String getMonthrangedaystate() {
		return monthrangedaystate;
	}

	/**
	 * @return the monthrangevisible
	 */
	public String getMonthrangevisible() {
		return monthrangevisible;
	}

	/**
	 * @return the multiselect
	 */
	public boolean isMultiselect() {
		return multiselect;
	}

	/**
	 * @return the notoday
	 */
	public boolean isNotoday() {
		return notoday;
	}

	/**
	 * @return the notodaycircle
	 */
	public boolean isNotodaycircle() {
		return notodaycircle;
	}

	/**
	 * @return the selrange
	 */
	public String getSelrange() {
		return selrange;
	}

	/**
	 * @return the today
	 */
	public String getToday() {
		return today;
	}

	/**
	 * @return the weeknumbers
	 */
	public boolean isWeeknumbers() {
		return weeknumbers;
	}

	/**
	 * @param daystate the daystate to set
	 */
	public void setDaystate(String daystate) {
		this.daystate = daystate;
	}

	/**
	 * @param date the date to set
	 */
	public void setDate(String date) {
	}

	/**
	 * @param firstdayofweek the firstdayofweek to set
	 */
	public void setFirstdayofweek(int firstdayofweek) {
		this.firstdayofweek = firstdayofweek;
	}

	/**
	 * @param maxselcount the maxselcount to set
	 */
	public void setMaxselcount(int maxselcount) {
		this.maxselcount = maxselcount;
	}

	/**
	 * @param monthdelta the monthdelta to set
	 */
	public void setMonthdelta(int monthdelta) {
		this.monthdelta = monthdelta;
	}

	/**
	 * @param monthrangedaystate the monthrangedaystate to set
	 */
	public void setMonthrangedaystate(String monthrangedaystate) {
		this.monthrangedaystate = monthrangedaystate;
	}

	/**
	 * @param monthrangevisible the monthrangevisible to set
	 */
	public void setMonthrangevisible(String monthrangevisible) {
		this.monthrangevisible = monthrangevisible;
	}

	/**
	 * @param multiselect the multiselect to set
	 */
	public void setMultiselect(boolean multiselect) {
		this.multiselect = multiselect;
	}

	/**
	 * @param notoday the notoday to set
	 */
	public void setNotoday(boolean notoday) {
		this.notoday = notoday;
	}

	/**
	 * @param notodaycircle the notodaycircle to set
	 */
	public void setNotodaycircle(boolean notodaycircle) {
		this.notodaycircle = notodaycircle;
	}

	/**
	 * @param selrange the selrange to set
	 */
	public void setSelrange(String selrange) {
		this.selrange = selrange;
	}

	/**
	 * @param today the today to set
	 */
	public void setToday(String today) {
		this.today = today;
	}

	/**
	 * @param weeknumbers the weeknumbers to set
	 */
	public void setWeeknumbers(boolean weeknumbers) {
		// The cast relies on createGUIComponent returning a WowMonthCalendar.
		this.weeknumbers = weeknumbers;
		((WowMonthCalendar)getGUIComponent()).setWeekOfYearVisible(weeknumbers);
	}

	@Override
	protected JComponent createGUIComponent() {
		// Must stay a WowMonthCalendar, because setWeeknumbers casts the GUI component to that
		// type.
		return new WowMonthCalendar();
	}

	@Override
	public int getRemoteWidgetType() {
		return 19;
	}
	
	@Override
	public String getFormat() {
		return format;
	}
	
	@Override
	public String getLayoutDataKey() {
		return "monthcalendar";
	}
}
