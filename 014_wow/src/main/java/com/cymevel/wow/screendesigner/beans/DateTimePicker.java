/*
 * Date-time picker bean that wraps a WowDateTimePicker. It keeps a format, a style, alignment,
 * show-none and up-down flags and two calendar fonts, and pushes most changes straight to the
 * Swing component. On creation and on each refresh the displayed date is set to the current time.
 * Code generation extends the inherited work entries with font, format, style and flag entries,
 * and the procedure code registers the change-event paragraph for the date-time change
 * notification. loadRM copies the same values from an imported control description.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.gui.client.WowDateTimePicker;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.DateTimePickerStyle;
import com.cymevel.wow.screendesigner.beans.types.FontType;
import com.cymevel.wow.screendesigner.programimport.models.CStdCCDateTime;

import java.util.Calendar;
import java.util.Map;

public class DateTimePicker extends DateComponent {
    
    /**
     * Stored and passed to the picker exactly as given.
     */
    private String format;
    private DateTimePickerStyle style;
    /**
     * Only written to generated code; unlike setRightAlignedText, it never touches the Swing
     * component.
     */
    private boolean rightAlign;
    private boolean showNone;
    private boolean upDown;
    private FontType calendarFont;
    private FontType calendarTitleFont;
    
    public DateTimePicker() {
        super(new WowDateTimePicker());
    }
    
    private WowDateTimePicker getDateTime() {
        return (WowDateTimePicker) getGUIComponent();
    }

    @Override
    protected void initializeComponent() {
        super.initializeComponent();
        // Starts with style NONE, which makes all three style flags in getWrkCode false, and shows
        // the current date.
        setStyle(DateTimePickerStyle.NONE);
        getDateTime().setDate(Calendar.getInstance().getTime());
    }

    @Override
    public void refreshComponent() {
        super.refreshComponent();
        // Resets the preview date to the current time on every refresh.
        getDateTime().setDate(Calendar.getInstance().getTime());
    }

    public DateTimePickerStyle getStyle() {
        return style;
    }

    public void setStyle(DateTimePickerStyle dateTimeFormat) {
        this.style = dateTimeFormat;
        // The picker receives the enum ordinal, so reordering the DateTimePickerStyle constants
        // changes which style is shown; a null style throws NullPointerException here.
        getDateTime().setFormatStyle(dateTimeFormat.ordinal());
        
    }

    @Override
    public int getType() {
        return 6;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
        getDateTime().setFormat(format);
    }

    public boolean isRightAlign() {
        return rightAlign;
    }

    public void setRightAlign(boolean rightAlign) {
        this.rightAlign = rightAlign;
    }

    public boolean isShowNone() {
        return showNone;
    }

    public void setShowNone(boolean showNone) {
        this.showNone = showNone;
        getDateTime().setShowNone(showNone);
    }

    public void setShortDateFormat(boolean shortDateFormat) {
        // Only true selects a style, here and in the two setters below. False does nothing, so
        // among several true calls the last one wins, and a false call never resets the style to
        // NONE.
        if (shortDateFormat) {
            setStyle(DateTimePickerStyle.SHORT_DATE_CENTURY);
        }
    }

    public void setLongDateFormat(boolean longDateFormat) {
        if (longDateFormat) {
            setStyle(DateTimePickerStyle.LONG_DATE);
        }
    }

    public void setTimeFormat(boolean timeFormat) {
        if (timeFormat) {
            setStyle(DateTimePickerStyle.TIME);
        }
    }

    public boolean isUpDown() {
        return upDown;
    }

    public void setUpDown(boolean upDown) {
        this.upDown = upDown;
        getDateTime().setSpinner(upDown);
    }

    public FontType getCalendarFont() {
        return calendarFont;
    }

    public FontType getCalendarTitleFont() {
        return calendarTitleFont;
    }

    public void setCalendarTitleFont(FontType calendarTitleFont) {
        this.calendarTitleFont = calendarTitleFont;
        if (calendarTitleFont != null) {
            getDateTime().setCalendarMonthYearChooserFont(calendarTitleFont.getAwtFont());
        }
    }

    public void setCalendarTitleFontName(String name) {
        // Each font helper builds a FontType from the current font with one attribute changed and
        // stores it through the setter. The style bits 8, 1, 2 and 4 stand for underline, bold,
        // italic and strikethru, as in loadRM.
        setCalendarTitleFont(WowBeanConstants.deriveFont(getCalendarTitleFont(), name));
    }

    public void setCalendarTitleFontSize(int size) {
        setCalendarTitleFont(WowBeanConstants.deriveFont(getCalendarTitleFont(), size));
    }

    public void setCalendarTitleFontUnderline(boolean underline) {
        setCalendarTitleFont(WowBeanConstants.deriveFont(getCalendarTitleFont(), underline, 8));
    }

    public void setCalendarTitleFontBold(boolean bold) {
        setCalendarTitleFont(WowBeanConstants.deriveFont(getCalendarTitleFont(), bold, 1));
    }

    public void setCalendarTitleFontItalic(boolean italic) {
        setCalendarTitleFont(WowBeanConstants.deriveFont(getCalendarTitleFont(), italic, 2));
    }

    public void setCalendarTitleFontStrikeThru(boolean strikeThru) {
        setCalendarTitleFont(WowBeanConstants.deriveFont(getCalendarTitleFont(), strikeThru, 4));
    }

    public void setCalendarFont(FontType calendarFont) {
        this.calendarFont = calendarFont;
        if (calendarFont != null) {
            // The calendar font goes to the day chooser through getDateChooser, while the title
            // font goes to the month-year chooser through getDateTime.
            getDateChooser().setCalendarDayChooserFont(calendarFont.getAwtFont());
        }
    }

    public void setCalendarFontName(String name) {
        setCalendarFont(WowBeanConstants.deriveFont(getCalendarFont(), name));
    }

    public void setCalendarFontSize(int size) {
        setCalendarFont(WowBeanConstants.deriveFont(getCalendarFont(), size));
    }

    public void setCalendarFontUnderline(boolean underline) {
        setCalendarFont(WowBeanConstants.deriveFont(getCalendarFont(), underline, 8));
    }

    public void setCalendarFontBold(boolean bold) {
        setCalendarFont(WowBeanConstants.deriveFont(getCalendarFont(), bold, 1));
    }

    public void setCalendarFontItalic(boolean italic) {
        setCalendarFont(WowBeanConstants.deriveFont(getCalendarFont(), italic, 2));
    }

    public void setCalendarFontStrikeThru(boolean strikeThru) {
        setCalendarFont(WowBeanConstants.deriveFont(getCalendarFont(), strikeThru, 4));
    }

    @Override
    public void setRightAlignedText(boolean rightAlignedText) {
        super.setRightAlignedText(rightAlignedText);
        getDateTime().setRightAlignedText(rightAlignedText);
    }
    
    @Override
    public int getWrkCode(StringBuilder wrkSentence, CobolFormatter formatter, int number, boolean generateForm) {
        // Inherited border, scroll-bar and colour entries come first, and the same returned code
        // is used for everything added here.
        int wrkCode = super.getWrkCode(wrkSentence, formatter, number, generateForm);
        
        if (calendarFont != null) {
            // Fonts reuse the colour index scheme: the calendar font is written under index 1 and
            // the title font under index 3, the same indexes DateComponent uses for calendar
            // foreground and title foreground.
            CodeGenerator.getNumericCode(wrkSentence, formatter, wrkCode, "mccolorindex", 1, -1);
            CodeGenerator.getFontCode(wrkSentence, formatter, wrkCode, "mcfont", calendarFont);
        }
        
        if (calendarTitleFont != null) {
            CodeGenerator.getNumericCode(wrkSentence, formatter, wrkCode, "mccolorindex", 3, -1);
            CodeGenerator.getFontCode(wrkSentence, formatter, wrkCode, "mcfont", calendarTitleFont);
        }

        CodeGenerator.getStringCode(wrkSentence, formatter, wrkCode, "format", format);
        // The style holds a single value, so at most one of these three flags is true; NONE, or
        // any other style, writes all three as false.
        CodeGenerator.getBooleanCode(wrkSentence, formatter, wrkCode, "shortdatecenturyformat", getStyle() == DateTimePickerStyle.SHORT_DATE_CENTURY, false);
        CodeGenerator.getBooleanCode(wrkSentence, formatter, wrkCode, "longdateformat", getStyle() == DateTimePickerStyle.LONG_DATE, false);
        CodeGenerator.getBooleanCode(wrkSentence, formatter, wrkCode, "timeformat", getStyle() == DateTimePickerStyle.TIME, false);
        CodeGenerator.getBooleanCode(wrkSentence, formatter, wrkCode, "rightalign", rightAlign, false);
        CodeGenerator.getBooleanCode(wrkSentence, formatter, wrkCode, "shownone", showNone, false);
        CodeGenerator.getBooleanCode(wrkSentence, formatter, wrkCode, "updown", upDown, false);
        return wrkCode;
    }

    @Override
    public void getPrdCode(Map<Integer, StringBuilder> prdSentences, CobolFormatter formatter, boolean generateForm) {
        super.getPrdCode(prdSentences, formatter, generateForm);
        // Registers the change paragraph for the dtn-datetimechange notification on this control's
        // handle variable. The paragraph is named by getDefaultParagraphName from the change
        // source, the generation mode and the form flag, and custom-message code is appended after
        // it.
        CodeGenerator.getEventCode(prdSentences, formatter, 
                new String[] {getDefaultParagraphName(getChangeEvent(), "change", formatter.getGenerationMode(), generateForm)},
                new String [] {"dtn-datetimechange"}, 78, getName(), 
                CodeGenerator.getFormControlHandlesVarName(getParentFormName()));
        getCustomMsgPrdCode(prdSentences, formatter, generateForm);
    }
    
    public void loadRM(CStdCCDateTime dtp) {
        super.loadRM(dtp);
        loadRMBorder(this, dtp);
        // These fields are assigned directly rather than through the setters, so the values are
        // not pushed to the Swing picker here.
        format = dtp.format;
        rightAlign = dtp.rightAlign;
        showNone = dtp.showNone;
        upDown = dtp.upDown;

        // font style flags: 1 bold, 2 italic, 4 strikethru, 8 underline
        int styleFlags = 0;
        {
            // Example: with bold and underline set the sum is 1 + 8 = 9; each flag adds its own
            // bit once, so the total ranges from 0 to 15.
            if (dtp.mCFontBold)
                styleFlags += 1;
            if (dtp.mCFontItalic)
                styleFlags += 2;
            if (dtp.mCFontStrikethru)
                styleFlags += 4;
            if (dtp.mCFontUnderline)
                styleFlags += 8;
        }
        // Each load replaces both fonts with new FontType objects built from the imported name,
        // size and flags.
        calendarTitleFont = new FontType(dtp.mCFontName, dtp.mCFontSize, styleFlags);

        styleFlags = 0;
        {
            if (dtp.fontBold)
                styleFlags += 1;
            if (dtp.fontItalic)
                styleFlags += 2;
            if (dtp.fontStrikethru)
                styleFlags += 4;
            if (dtp.fontUnderline)
                styleFlags += 8;
        }
        calendarFont = new FontType(dtp.fontName, dtp.fontSize, styleFlags);
    }
    
}
