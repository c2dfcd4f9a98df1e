/*
 * Holds the settings of a month-calendar control in the designer and turns them into generated
 * code. initializeComponent sets defaults, and getWrkCode emits one entry per setting, passing
 * those same defaults to CodeGenerator. getPrdCode produces the paragraph for the change event,
 * and loadRM copies settings from an imported CStdCCMonthCal. Only setWeekNumbers also pushes its
 * value to the displayed WowMonthCalendar.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.gui.client.WowMonthCalendar;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.ColorType;
import com.cymevel.wow.screendesigner.beans.types.DayOfWeek;
import com.cymevel.wow.screendesigner.programimport.models.CStdCCMonthCal;

import java.util.Map;

/**
 * Month calendar component.
 *
 */
public class MonthCalendar extends DateComponent {

	/** First day of week. */
	private DayOfWeek firstDayOfWeek;
	
	/** Max selection count. */
	private int maxSelectionCount;
	
	/** Month delta. */
	private int monthDelta;
	
	/** Multi selection. */
	private boolean multiSelection;

	/** No today. */
	private boolean noToday;
	
	/** No today circle. */
	private boolean noTodayCircle;
	
	/** Week numbers. */
	private boolean weekNumbers;
	
	/**
	 * The WowMonthCalendar passed here is the GUI component that setWeekNumbers later casts back
	 * to, so that cast depends on this constructor.
	 */
	public MonthCalendar() {
		super(new WowMonthCalendar());
	}
	
	/** {@inheritDoc} */
	@Override
	protected void initializeComponent() {
		// Parent initialization runs first; the defaults below are the same values getWrkCode
		// passes as defaults: MONDAY, 7 and 1.
		super.initializeComponent();
		setFirstDayOfWeek(DayOfWeek.MONDAY);
		setMaxSelectionCount(7);
		setMonthDelta(1);
		setForeground(new ColorType(0, 0, 0));
	}
	
	/**
	 * @return First day of week.
	 */
	public DayOfWeek getFirstDayOfWeek() {
		return firstDayOfWeek;
	}
	
	/**
	 * @param firstDayOfWeek First day of week.
	 */
	public void setFirstDayOfWeek(DayOfWeek firstDayOfWeek) {
		this.firstDayOfWeek = firstDayOfWeek;
	}

	/** {@inheritDoc} */
	@Override
	public int getType() {
		return 3;
	}
	
	/**
	 * @return Max selection count.
	 */
	public int getMaxSelectionCount() {
		return maxSelectionCount;
	}
	
	/**
	 * @param maxSelectionCount Max selection count.
	 */
	public void setMaxSelectionCount(int maxSelectionCount) {
		this.maxSelectionCount = maxSelectionCount;
	}
	
	/**
	 * @return Month delta.
	 */
	public int getMonthDelta() {
		return monthDelta;
	}
	
	/**
	 * @param monthDelta Month delta.
	 */
	public void setMonthDelta(int monthDelta) {
		this.monthDelta = monthDelta;
	}
	
	/**
	 * @return Multi selection.
	 */
	public boolean isMultiSelection() {
		return multiSelection;
	}
	
	/**
	 * @param multiSelection Multi selection.
	 */
	public void setMultiSelection(boolean multiSelection) {
		this.multiSelection = multiSelection;
	}
	
	/**
	 * @return No today.
	 */
	public boolean isNoToday() {
		return noToday;
	}
	
	/**
	 * @param noToday No today.
	 */
	public void setNoToday(boolean noToday) {
		this.noToday = noToday;
	}
	
	/**
	 * @return No today circle.
	 */
	public boolean isNoTodayCircle() {
		return noTodayCircle;
	}
	
	/**
	 * @param noTodayCircle No today circle.
	 */
	public void setNoTodayCircle(boolean noTodayCircle) {
		this.noTodayCircle = noTodayCircle;
	}
	
	/**
	 * @return Week numbers.
	 */
	public boolean isWeekNumbers() {
		return weekNumbers;
	}
	
	/**
	 * @param weekNumbers Week numbers.
	 */
	public void setWeekNumbers(boolean weekNumbers) {
		// Besides storing the flag, shows or hides week-of-year numbers on the live GUI widget so
		// the designer preview matches the setting.
		this.weekNumbers = weekNumbers;
		((WowMonthCalendar)getGUIComponent())
				.setWeekOfYearVisible(weekNumbers);
	}
	
	/** {@inheritDoc} */
	@Override
	public int getWrkCode(StringBuilder gVariables, CobolFormatter formatter,
			int wrkCode, boolean isNewComponent) {
		// The parent's entries are written first, and the wrkCode it returns is used by every call
		// below.
		wrkCode = super.getWrkCode(gVariables, formatter, wrkCode,
                                isNewComponent);
		
		// Each call gets the lowercase property name, the current value and the default that
		// initializeComponent sets.
		CodeGenerator.getEnumCode(gVariables, formatter, wrkCode, 
				"firstdayofweek", firstDayOfWeek, DayOfWeek.MONDAY);
		CodeGenerator.getNumericCode(gVariables, formatter, wrkCode, 
				"maxselectioncount", maxSelectionCount, 7);
		CodeGenerator.getNumericCode(gVariables, formatter, wrkCode, 
				"monthdelta", monthDelta, 1);
		CodeGenerator.getBooleanCode(gVariables, formatter, wrkCode, 
				"multiselect", multiSelection, false);
		CodeGenerator.getBooleanCode(gVariables, formatter, wrkCode, 
				"notoday", noToday, false);
		CodeGenerator.getBooleanCode(gVariables, formatter, wrkCode, 
				"notodaycircle", noTodayCircle, false);
		CodeGenerator.getBooleanCode(gVariables, formatter, wrkCode, 
				"weeknumbers", weekNumbers, false);
				
		return wrkCode;
	}
	
	/** {@inheritDoc} */
    @Override
    public void getPrdCode(Map<Integer, StringBuilder> prdCodes, CobolFormatter formatter,
                           boolean fromDesigner) {
		super.getPrdCode(prdCodes, formatter, fromDesigner);
		
		// Links the change event's paragraph, or the default paragraph name when none is set, to
		// the "mcn-selchange" message for this control, using the parent form's control-handles
		// variable.
		CodeGenerator.getEventCode(prdCodes, formatter, 
				new String [] { getDefaultParagraphName(getChangeEvent(), 
						"change", formatter.getGenerationMode(),
						fromDesigner)}, 
				new String[] {"mcn-selchange"}, 
				78, this.getName(), 
				CodeGenerator.getFormControlHandlesVarName(getParentFormName()));
		// Custom message paragraphs are added after the change-event paragraph.
		getCustomMsgPrdCode(prdCodes, formatter, fromDesigner);
    }
	
	 /**
    * Load the component with RM properties.
    * @param cStdCCMonthCal RM representation of the monthCalendar component.
    */
    public void loadRM(CStdCCMonthCal cStdCCMonthCal) {
        // The parent and border data load first; the fields below are then assigned directly, so
        // unlike setWeekNumbers this does not update the GUI widget.
        super.loadRM(cStdCCMonthCal);
        loadRMBorder(this, cStdCCMonthCal);
        maxSelectionCount = cStdCCMonthCal.maxSelCount;
        monthDelta = cStdCCMonthCal.monthDelta;
        multiSelection = cStdCCMonthCal.multiSelect;
        noToday = cStdCCMonthCal.noToday;
        noTodayCircle = cStdCCMonthCal.noTodayCircle;
        weekNumbers = cStdCCMonthCal.weekNumbers;
        // Maps the imported number 0 to 6 onto MONDAY to SUNDAY, for example 6 gives SUNDAY; any
        // other number leaves firstDayOfWeek as it was.
        switch(cStdCCMonthCal.firstDayOfWeek) {
            case 0:
                firstDayOfWeek = DayOfWeek.MONDAY;
                break;
            case 1:
                firstDayOfWeek = DayOfWeek.TUESDAY;
                break;
            case 2:
                firstDayOfWeek = DayOfWeek.WEDNESDAY;
                break;
            case 3:
                firstDayOfWeek = DayOfWeek.THURSDAY;
                break;
            case 4:
                firstDayOfWeek = DayOfWeek.FRIDAY;
                break;
            case 5:
                firstDayOfWeek = DayOfWeek.SATURDAY;
                break;
            case 6:
                firstDayOfWeek = DayOfWeek.SUNDAY;
                break;
        }
    }
}
