/*
 * Combo-box widget of the screen designer: it wraps a WowComboBox and adds two flags, a style and
 * three COBOL event sources to the inherited list component. Values arrive from the property sheet
 * through the setters or from an imported program through loadRM, and the code generators then
 * append the combo parts to what the superclass produces. Of the combo properties, only the style
 * is pushed to the GUI component, as its enum ordinal.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.gui.client.WowComboBox;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.beans.types.ComboBoxStyle;
import com.cymevel.wow.screendesigner.programimport.models.CStdComboBox;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.util.Map;

public class ComboBox extends ListComponent {
    /**
     * None of these fields has an initializer because the superclass constructor already runs
     * initializeComponent, and an initializer added here would run afterwards and overwrite the
     * defaults set there.
     */
    private boolean autoHScroll;
    private boolean oemConvert;
    private ComboBoxStyle style;
    /**
     * Event sources stay null until set, and a null source gets a null paragraph name from
     * getDefaultParagraphName.
     */
    private CobolSource noSpaceEvent;
    private CobolSource dropDownEvent;
    private CobolSource editChangeEvent;

    /**
     * Creates a new ComboBox.
     */
    public ComboBox() {
        super(new WowComboBox());
    }

    /**
     * Gets the combo box height from the GUI component. The argument is not
     * used.
     *
     * @return The combo box height.
     */
    public int getComboHeight(int code) {
        return ((WowComboBox) getGUIComponent()).getComboHeight();
    }

    /**
     * Sets the default autoHScroll and style values.
     */
    protected void initializeComponent() {
        // Runs from the Component constructor and from setGUIComponent: the inherited visibility
        // and color defaults are applied first, then autoHScroll on and the SIMPLE style.
        super.initializeComponent();
        setAutoHScroll(true);
        setStyle(ComboBoxStyle.SIMPLE);
    }

    /**
     * Gets the ComboBox style.
     *
     * @return The style.
     */
    public ComboBoxStyle getStyle() {
        return style;
    }

    /**
     * Sets the ComboBox look.
     *
     * @param style The style to set.
     */
    public void setStyle(ComboBoxStyle style) {
        // The field is assigned before the GUI call, so a null style is stored and then ordinal()
        // throws NullPointerException.
        this.style = style;
        ((WowComboBox) getGUIComponent()).setStyle(style.ordinal());
    }

    public boolean isAutoHScroll() {
        return autoHScroll;
    }

    /**
     * Sets the autoHScroll property.
     *
     * @param autoHScroll true/false
     */
    public void setAutoHScroll(boolean autoHScroll) {
        this.autoHScroll = autoHScroll;
    }

    /**
     * Returns the widget type id.
     */
    public int getType() {
        return 5;
    }

    public boolean isOemConvert() {
        return oemConvert;
    }

    /**
     * Sets the oemConvert property.
     *
     * @param oemConvert The oemConvert to set.
     */
    public void setOemConvert(boolean oemConvert) {
        this.oemConvert = oemConvert;
    }

    public CobolSource getNoSpaceEvent() {
        return noSpaceEvent;
    }

    public void setNoSpaceEvent(CobolSource noSpaceEvent) {
        this.noSpaceEvent = noSpaceEvent;
    }

    public CobolSource getDropDownEvent() {
        return dropDownEvent;
    }

    public void setDropDownEvent(CobolSource dropDownEvent) {
        this.dropDownEvent = dropDownEvent;
    }

    public CobolSource getEditChangeEvent() {
        return editChangeEvent;
    }

    public void setEditChangeEvent(CobolSource editChangeEvent) {
        this.editChangeEvent = editChangeEvent;
    }

    /**
     * @see Component#getWrkCode(StringBuilder, CobolFormatter, int, boolean)
     */
    public int getWrkCode(StringBuilder sb, CobolFormatter formatter, int level,
            boolean onlyCurrent) {
        // Combo entries go at the level the superclass returns after its header and common
        // properties, and that level is returned unchanged to the caller.
        int lev = super.getWrkCode(sb, formatter, level, onlyCurrent);

        // The defaults passed here mirror the initial values: autohscroll true, oemconvert false,
        // style SIMPLE.
        CodeGenerator.getBooleanCode(sb, formatter, lev, "autohscroll",
                autoHScroll, true);
        CodeGenerator.getBooleanCode(sb, formatter, lev, "oemconvert",
                oemConvert, false);
        CodeGenerator.getEnumCode(sb, formatter, lev, "style", style,
                ComboBoxStyle.SIMPLE);

        return lev;
    }

    protected Object[] getEventList() {
        // Keeps the pair layout of the inherited list, with each CobolSource followed by its event
        // id as a string, so three pairs add six elements; for example, four inherited elements
        // become ten.
        return PluginUtilities.concat(super.getEventList(), new Object[] {
                noSpaceEvent, Integer.toString(13),
                dropDownEvent, Integer.toString(26),
                editChangeEvent, Integer.toString(27) });
    }

    /**
     * Inherited events are searched first and win on a match; then noSpace, dropDown and
     * editChange are tried in that order and the first non-null result is returned, else null. The
     * labels match the property names in ComboBoxBeanInfo.
     */
    public Object[] getTargetForParagraphName(boolean isCurrentProgram,
            boolean onlyProgramProcedures, String paraName) {
        // Super.
        Object[] o = super.getTargetForParagraphName(isCurrentProgram,
                onlyProgramProcedures, paraName);
        if (o != null)
            return o;

        // Specific.
        o = getTargetForParagraphName(noSpaceEvent, "nospace", "noSpace event",
                isCurrentProgram, onlyProgramProcedures, paraName);
        if (o != null)
            return o;
        o = getTargetForParagraphName(dropDownEvent, "dropdown",
                "dropDown event", isCurrentProgram, onlyProgramProcedures,
                paraName);
        if (o != null)
            return o;
        o = getTargetForParagraphName(editChangeEvent, "editchange",
                "editChange event", isCurrentProgram, onlyProgramProcedures,
                paraName);
        if (o != null)
            return o;

        // Not found.
        return null;
    }

    @Override
    public void getEventCode(boolean headerAndFooter, StringBuilder sb,
            CobolFormatter formatter, boolean includeStructuredSource) {
        // The three combo events are written before the inherited ones, in this order.
        getEventCode(noSpaceEvent, "nospace", headerAndFooter, sb, formatter,
                includeStructuredSource);
        getEventCode(dropDownEvent, "dropdown", headerAndFooter, sb, formatter,
                includeStructuredSource);
        getEventCode(editChangeEvent, "editchange", headerAndFooter, sb,
                formatter, includeStructuredSource);
        super.getEventCode(headerAndFooter, sb, formatter,
                includeStructuredSource);
    }
    
    
    /**
     * Generates the event dispatch code of the combo box notifications.
     *
     * @param commonPrdCodeMap The map where the generated code is stored.
     * @param formatter The COBOL formatter.
     * @param advOptionUsed Passed on to the paragraph name generation.
     */
    @Override
    public void getPrdCode(Map<Integer, StringBuilder> commonPrdCodeMap, CobolFormatter formatter, boolean advOptionUsed) {
        super.getPrdCode(commonPrdCodeMap, formatter, advOptionUsed);

        // The two arrays are parallel, so entry i of the paragraph names is dispatched on
        // notification i; for example, index 4 pairs the noSpace source with cbn-errspace, and
        // their order and length must stay matched. A name is null when its source is null or has
        // no procedure. getParentFormName throws NullPointerException if the combo box has no
        // parent form.
        CodeGenerator.getEventCode(commonPrdCodeMap, formatter,
                new String[] {                    
                    getDefaultParagraphName(getMouseClickEvent(), getMouseClickEventName(),
                            formatter.getGenerationMode(), advOptionUsed),
                    getDefaultParagraphName(getMouseDblClickEvent(), "mousedblclick",
                            formatter.getGenerationMode(), advOptionUsed),
                    getDefaultParagraphName(getDropDownEvent(), "dropdown",
                            formatter.getGenerationMode(), advOptionUsed),
                    getDefaultParagraphName(getEditChangeEvent(), "editchange",
                            formatter.getGenerationMode(), advOptionUsed),
                    getDefaultParagraphName(getNoSpaceEvent(), "nospace",
                            formatter.getGenerationMode(), advOptionUsed),
                    getDefaultParagraphName(getGotFocusEvent(), "gotfocus",
                            formatter.getGenerationMode(), advOptionUsed),
                    getDefaultParagraphName(getLostFocusEvent(), "lostfocus",
                            formatter.getGenerationMode(), advOptionUsed)
                }, new String[] { "cbn-selchange", "cbn-dblclk", "cbn-dropdown",
                        "cbn-editchange", "cbn-errspace", "cbn-setfocus",
                        "cbn-killfocus" }, 273, getName(),
                CodeGenerator.getFormControlHandlesVarName(getParentFormName()));
        
    }

    public void loadRM(CStdComboBox comboBox) {
        super.loadRM(comboBox);

        autoHScroll = comboBox.autoHScroll;
        oemConvert = comboBox.oEMConvert;
        // Import codes 0, 1 and 2 pick SIMPLE, DROP_DOWN_COMBO_BOX and DROP_DOWN_LIST_BOX; any
        // other code keeps the current style, which is SIMPLE after initializeComponent.
        switch (comboBox.style) {
        case 0:
            style = ComboBoxStyle.SIMPLE;
            break;
        case 1:
            style = ComboBoxStyle.DROP_DOWN_COMBO_BOX;
            break;
        case 2:
            style = ComboBoxStyle.DROP_DOWN_LIST_BOX;
            break;
        default:
                        break;
        }
        // Event names must match exactly, case included, and other names are skipped here. Each
        // match hands the current source and the event to CobolSource.loadRM and stores whatever
        // it returns.
        for (Event event : comboBox.events.values()) {
            switch (event.name) {
            case "NoSpace":
                setNoSpaceEvent(CobolSource.loadRM(getNoSpaceEvent(), event));
                break;
            case "DropDown":
                setDropDownEvent(CobolSource.loadRM(getDropDownEvent(), event));
                break;
            case "EditChange":
                setEditChangeEvent(CobolSource.loadRM(getEditChangeEvent(),
                        event));
                break;
            }
        }
    }
    
   
}
