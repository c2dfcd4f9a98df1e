/*
 * Stores month-calendar properties and builds a WowMonthCalendar as its component. Most setters
 * only record their value, while setWeeknumbers also shows or hides week numbers on the component.
 * getDate reads the date currently chosen in the calendar and formats it with the pattern from
 * getFormat.
 */
package com.cymevel.wow.gui.client;

import com.veltera.gui.IsguiUtility;

import java.text.SimpleDateFormat;

import javax.swing.JComponent;

public class RemoteMonthCalendar extends RemoteDateComponent
{
	/**
	 * Read once when the class loads and shared by every instance.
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
	
	public int getDaystate()
	{
		return this.daystate;
	}
	
	public String getDate()
	{
		// A new SimpleDateFormat is made on each call, so no instance of that class, which is not
		// thread-safe, is shared between calls.
		SimpleDateFormat sdf = new SimpleDateFormat(getFormat());
		// The date comes from the component, not from a field, so it reflects what the user
		// picked.
		return sdf.format(getDateChooser().getJCalendar().getDate());
	}
	
	public int getFirstdayofweek()
	{
		return this.firstdayofweek;
	}
	
	public int getMaxselcount()
	{
		return this.maxselcount;
	}
	
	public int getMonthdelta()
	{
		return this.monthdelta;
	}
	
	public String getMonthrangedaystate()
	{
		return this.monthrangedaystate;
	}
	
	public String getMonthrangevisible()
	{
		return this.monthrangevisible;
	}
	
	public boolean isMultiselect()
	{
		return multiselect;
	}
	
	public boolean isNotoday()
	{
		return this.notoday;
	}
	
	public boolean isNotodaycircle()
	{
		return this.notodaycircle;
	}
	
	public String getSelrange()
	{
		return this.selrange;
	}
	
	public String getToday()
	{
		return this.today;
	}
	
	public boolean isWeeknumbers()
	{
		return this.weeknumbers;
	}
	
	public void setDaystate(int daystate)
	{
		this.daystate = daystate;
	}

	public void setDate(String date)
	{
	}
	
	public void setFirstdayofweek(int firstdayofweek)
	{
		this.firstdayofweek = firstdayofweek;
	}
	
	public void setMaxselcount(int maxselcount)
	{
		this.maxselcount = maxselcount;
	}
	
	public void setMonthdelta(int monthdelta)
	{
		this.monthdelta = monthdelta;
	}
	
	public void setMonthrangedaystate(String monthrangedaystate)
	{
		this.monthrangedaystate = monthrangedaystate;
	}
		
	public void setMonthrangevisible(String monthrangevisible)
	{
		this.monthrangevisible = monthrangevisible;
	}
	
	public void setMultiselect(boolean multiselect)
	{
		this.multiselect = multiselect;
	}

	public void setNotoday(boolean notoday)
	{
		this.notoday = notoday;
	}
	
	public void setNotodaycircle(boolean notodaycircle)
	{
		this.notodaycircle = notodaycircle;
	}
		
	public void setSelrange(String selrange)
	{
		this.selrange = selrange;
	}
	
	public void setToday(String today)
	{
		this.today = today;
	}
		
	public void setWeeknumbers(boolean weeknumbers)
	{
		// Besides storing the flag, week-of-year display is switched on the component; the cast
		// depends on createGUIComponent returning a WowMonthCalendar.
		this.weeknumbers = weeknumbers;
		((WowMonthCalendar)getGUIComponent()).setWeekOfYearVisible(weeknumbers);
	}

	protected JComponent createGUIComponent()
	{
		return new WowMonthCalendar();
	}
	
	public int getRemoteWidgetType()
	{
		return 19;
	}

	public String getFormat()
	{
		// Returns the static pattern, so every calendar formats dates the same way.
		return format;
	}

	public String getLayoutDataKey()
	{
		return "monthcalendar";
	}
}
