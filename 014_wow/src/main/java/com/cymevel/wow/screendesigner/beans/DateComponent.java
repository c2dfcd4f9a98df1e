/*
 * Base for date-entry beans in the screen designer: it keeps a border bit set, a left-scroll-bar
 * flag, seven calendar colours and a change-event source, and copies each non-null colour onto the
 * Swing date chooser it wraps. The same state feeds code generation. getWrkCode adds border,
 * scroll-bar and colour entries after the inherited ones. The change event is added to the event
 * list, searched when paragraph names are resolved, and emitted before the inherited event code.
 * loadRM fills the change event from an imported control's events, and subclasses must pass a
 * WowDateChooser to the constructor.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.gui.client.WowDateChooser;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.beans.types.ColorType;
import com.cymevel.wow.screendesigner.programimport.models.Control;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import javax.swing.JComponent;

public abstract class DateComponent extends FocusableComponent implements BorderProvider {

    /**
     * Bit set of border styles: 1 border, 2 client edge, 4 modal frame and 8 static edge, as
     * tested by the is... methods below.
     */
    private int border;
    private boolean leftScrollBar;
    /**
     * Null means unset: the setters then leave the chooser alone, and getWrkCode writes nothing
     * for that colour.
     */
    private ColorType calendarBackground;
    private ColorType calendarForeground;
    private ColorType calendarTitleBackground;
    private ColorType calendarTitleForeground;
    private ColorType calendarMonthBackground;
    private ColorType calendarTrailingTextForeground;
    private ColorType calendarSundayForeground;
    /**
     * May be null; it is passed unchanged to the event-list, paragraph-lookup and event-code
     * helpers.
     */
    private CobolSource changeEvent;

    public DateComponent(JComponent guiComponent) {
        super(guiComponent);
    }

    @Override
    public int getBorder() {
        return border;
    }

    @Override
    public void setBorder(int border) {
        // Stores the whole bit set at once, while the single-flag setters further down change one
        // bit each through WowBeanConstants.setBorderAttr.
        this.border = border;
        WowBeanConstants.updateBorder(this);
    }

    public boolean isLeftScrollBar() {
        return leftScrollBar;
    }

    public void setLeftScrollBar(boolean leftScrollBar) {
        this.leftScrollBar = leftScrollBar;
    }

    public ColorType getCalendarBackground() {
        return calendarBackground;
    }

    protected WowDateChooser getDateChooser() {
        // The cast requires the component given to the constructor to be a WowDateChooser; any
        // other type throws ClassCastException here.
        return (WowDateChooser) getGUIComponent();
    }

    public void setCalendarBackground(ColorType calendarDecorationBackground) {
        this.calendarBackground = calendarDecorationBackground;
        // Only a non-null colour reaches the chooser, so setting null clears the stored value but
        // leaves the last colour displayed; the other colour setters follow the same pattern.
        if (calendarDecorationBackground!= null) {
            getDateChooser().setCalendarDecorationBackground(calendarDecorationBackground.getAwtColor());
        }
    }

    public ColorType getCalendarForeground() {
        return calendarForeground;
    }

    public void setCalendarForeground(ColorType calendarForeground) {
        this.calendarForeground = calendarForeground;
        if (calendarForeground != null) {
            getDateChooser().setCalendarDayChooserForeground(calendarForeground.getAwtColor());
        }
    }

    public ColorType getCalendarTitleBackground() {
        return calendarTitleBackground;
    }

    public void setCalendarTitleBackground(ColorType calendarTitleBackground) {
        this.calendarTitleBackground = calendarTitleBackground;
        if (calendarTitleBackground != null) {
            getDateChooser().setCalendarMonthYearChooserBackground(calendarTitleBackground.getAwtColor());
        }
    }

    public ColorType getCalendarTitleForeground() {
        return calendarTitleForeground;
    }

    public void setCalendarTitleForeground(ColorType calendarTitleForeground) {
        this.calendarTitleForeground = calendarTitleForeground;
        if (calendarTitleForeground != null) {
            getDateChooser().setCalendarMonthYearChooserForeground(calendarTitleForeground.getAwtColor());
        }
    }

    public ColorType getCalendarMonthBackground() {
        return calendarMonthBackground;
    }

    public void setCalendarMonthBackground(ColorType calendarMonthBackground) {
        this.calendarMonthBackground = calendarMonthBackground;
        if (calendarMonthBackground != null) {
            getDateChooser().setCalendarDayChooserBackground(calendarMonthBackground.getAwtColor());
        }
    }

    public ColorType getCalendarTrailingTextForeground() {
        return calendarTrailingTextForeground;
    }

    public void setCalendarTrailingTextForeground(ColorType calendarTrailingTextForeground) {
        this.calendarTrailingTextForeground = calendarTrailingTextForeground;
        if (calendarTrailingTextForeground != null) {
            // The trailing-text colour becomes the chooser's week-day foreground, and the bean
            // info names it calendarWeekDayForeground.
            getDateChooser().setCalendarWeekDayForeground(calendarTrailingTextForeground.getAwtColor());
        }
    }

    public ColorType getCalendarSundayForeground() {
        return calendarSundayForeground;
    }

    public void setCalendarSundayForeground(ColorType calendarSundayForeground) {
        this.calendarSundayForeground = calendarSundayForeground;
        if (calendarSundayForeground != null) {
            getDateChooser().setCalendarSundayForeground(calendarSundayForeground.getAwtColor());
        }
    }

    public CobolSource getChangeEvent() {
        return changeEvent;
    }

    public void setChangeEvent(CobolSource changeEvent) {
        this.changeEvent = changeEvent;
    }

    @Override
    public void setBorderB(boolean border) {
        // The bit passed here and in the three setters below matches the mask tested by the
        // matching is... method: 1, 2, 4 and 8.
        WowBeanConstants.setBorderAttr(this, border, 1);
    }

    @Override
    public void setClientEdge(boolean clientEdge) {
        WowBeanConstants.setBorderAttr(this, clientEdge, 2);
    }

    @Override
    public void setModalFrame(boolean modalFrame) {
        WowBeanConstants.setBorderAttr(this, modalFrame, 4);
    }

    @Override
    public void setStaticEdge(boolean staticEdge) {
        WowBeanConstants.setBorderAttr(this, staticEdge, 8);
    }

    public boolean isBorder() {
        // Example: border 5 (binary 0101) makes isBorder and isModalFrame true and leaves
        // isClientEdge and isStaticEdge false.
        return (border & 1) == 1;
    }

    public boolean isClientEdge() {
        return (border & 2) == 2;
    }

    public boolean isStaticEdge() {
        return (border & 8) == 8;
    }

    public boolean isModalFrame() {
        return (border & 4) == 4;
    }
    
    @Override
    public int getWrkCode(StringBuilder wrkSentence, CobolFormatter formatter, int number, boolean generateForm) {
        // Inherited entries come first, and the code they return is used for every entry added
        // here and is returned unchanged.
        int wrkCode = super.getWrkCode(wrkSentence, formatter, number, generateForm); 
        CodeGenerator.getBorderCode(wrkSentence, formatter, wrkCode, border);
        CodeGenerator.getBooleanCode(wrkSentence, formatter, wrkCode, "leftscrollbar", leftScrollBar, false);

        // Each set colour writes an mccolorindex entry and then an mccolor entry. The index is
        // fixed per colour, from 0 for background to 6 for Sunday foreground, and an unset colour
        // is skipped without shifting the indexes of the others.
        if (calendarBackground != null) {
            CodeGenerator.getNumericCode(wrkSentence, formatter, wrkCode, "mccolorindex", 0, -1);
            CodeGenerator.getColorCode(wrkSentence, formatter, wrkCode, "mccolor", calendarBackground);
        }
        if (calendarForeground != null) {
            CodeGenerator.getNumericCode(wrkSentence, formatter, wrkCode, "mccolorindex", 1, -1);
            CodeGenerator.getColorCode(wrkSentence, formatter, wrkCode, "mccolor", calendarForeground);
        }

        if (calendarTitleBackground != null) {
            CodeGenerator.getNumericCode(wrkSentence, formatter, wrkCode, "mccolorindex", 2, -1);
            CodeGenerator.getColorCode(wrkSentence, formatter, wrkCode, "mccolor", calendarTitleBackground);
        }
        if (calendarTitleForeground != null) {
            CodeGenerator.getNumericCode(wrkSentence, formatter, wrkCode, "mccolorindex", 3, -1);
            CodeGenerator.getColorCode(wrkSentence, formatter, wrkCode, "mccolor", calendarTitleForeground);
        }

        if (calendarMonthBackground != null) {
            CodeGenerator.getNumericCode(wrkSentence, formatter, wrkCode, "mccolorindex", 4, -1);
            CodeGenerator.getColorCode(wrkSentence, formatter, wrkCode, "mccolor", calendarMonthBackground);
        }
        if (calendarTrailingTextForeground != null) {
            CodeGenerator.getNumericCode(wrkSentence, formatter, wrkCode, "mccolorindex", 5, -1);
            CodeGenerator.getColorCode(wrkSentence, formatter, wrkCode, "mccolor", calendarTrailingTextForeground);
        }
        if (calendarSundayForeground != null) {
            CodeGenerator.getNumericCode(wrkSentence, formatter, wrkCode, "mccolorindex", 6, -1);
            CodeGenerator.getColorCode(wrkSentence, formatter, wrkCode, "mccolor", calendarSundayForeground);
        }
        return wrkCode;
    }

    @Override
    protected Object[] getEventList() {
        // Appends the change-event source, which may be null, together with the string "9" to the
        // inherited list.
        return PluginUtilities.concat(super.getEventList(), new Object[] {changeEvent, Integer.toString(9)});
    }

    @Override
    public Object[] getTargetForParagraphName(boolean removeUnwantedEvents, boolean onlyForStandardScreenSection, String paragraphName) {
        Object[] ret;
        // Inherited events are searched first, and the change event only when they yield null, so
        // a paragraph that matches both resolves to the inherited target; null when neither
        // matches.
        if ((ret = super.getTargetForParagraphName(removeUnwantedEvents, onlyForStandardScreenSection, paragraphName)) != null) {
            return ret;
        } else if ((ret = getTargetForParagraphName(changeEvent, "change", "change event", removeUnwantedEvents, onlyForStandardScreenSection, paragraphName)) != null) {
            return ret;
        }
        return null;
    }

    @Override
    public void getEventCode(boolean isCustom, StringBuilder evaluateSource, CobolFormatter formatter, boolean generateInnerClasses) {
        // Change-event code goes into evaluateSource before the inherited events' code.
        getEventCode(changeEvent, "change", isCustom, evaluateSource, formatter, generateInnerClasses);
        super.getEventCode(isCustom, evaluateSource, formatter, generateInnerClasses);
    }

    @Override
    public void loadRM(Control control) {
        // Inherited loading runs first. Each imported event named exactly "Change" is then merged
        // into the current change source through CobolSource.loadRM, and events with any other
        // name are ignored.
        super.loadRM(control);
        for (Event event: control.events.values()) {
            switch (event.name) {
                case "Change":
                    setChangeEvent(CobolSource.loadRM(getChangeEvent(), event));
                default:
            }
        }
    }

}
