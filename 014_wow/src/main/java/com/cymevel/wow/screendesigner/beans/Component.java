package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.beans.types.ColorType;
import com.cymevel.wow.screendesigner.programimport.models.Control;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

/**
 * Base abstract class for all GUI objects.
 * 
 */
public abstract class Component extends Widget {
    private ColorType background;
    private ColorType foreground;
    private int top;
    private int left;
    private int height;
    private int width;
    private int tabIndex;
    private boolean visible;
    private int zOrder;
    private String layoutData;
    private int minWidth;
    private int minHeight;
    private int maxWidth;
    private int maxHeight;
    private ScreenElement parent;
    private JComponent guiComponent;

    /**
     * Creates a new Component.
     */
    public Component(JComponent guiComponent) {
        // The GUI component must be set before initializeComponent, because the setters it calls
        // write to it.
        this.guiComponent = guiComponent;
        initializeComponent();
    }

    protected void setGUIComponent(JComponent guiComponent) {
        this.guiComponent = guiComponent;
        // Replacing the GUI component reapplies all defaults and discards the visibility and
        // colours set earlier.
        initializeComponent();
    }

    /**
     * Sets the default visibility and colors.
     */
    protected void initializeComponent() {
        setVisible(true);
        setBackground(new ColorType(192, 192, 192));
        // Subclasses may change this default; CommandButton sets black.
        setForeground(new ColorType(255, 255, 255));
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Sets the visibility property.
     * 
     * @param visible
     *            true if the instance is visible, false otherwise.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public ScreenElement getParent() {
        return parent;
    }

    public void setParent(ScreenElement parent) {
        this.parent = parent;
    }

    /**
     * @see #setBackground(ColorType)
     */
    public ColorType getBackground() {
        return background;
    }

    /**
     * Sets the background color.
     * 
     * @param background
     *            the background color to set.
     */
    public void setBackground(ColorType background) {
        this.background = background;
        // A null color throws here. Border providers get their border updated after every
        // background change.
        this.guiComponent.setBackground(background.getAwtColor());
        if (this instanceof BorderProvider) {
            WowBeanConstants.updateBorder((BorderProvider) this);
        }
    }

    /**
     * @see #setForeground(ColorType)
     */
    public ColorType getForeground() {
        return foreground;
    }

    /**
     * Sets the foreground color.
     * 
     * @param foreground
     *            the foreground color to set.
     */

    public void setForeground(ColorType foreground) {
        this.foreground = foreground;
        this.guiComponent.setForeground(foreground.getAwtColor());
    }

    /**
     * @see #setTop(int)
     */
    public int getTop() {
        return top;
    }

    /**
     * Sets the top position displacement from the parent container.
     * 
     * @param top
     *            The top to set.
     */
    public void setTop(int top) {
        this.top = top;
    }

    /**
     * @see #setLeft(int)
     */
    public int getLeft() {
        return left;
    }

    /**
     * Sets the left position displacement from the parent container.
     * 
     * @param left
     *            The left to set.
     */
    public void setLeft(int left) {
        this.left = left;
    }

    /**
     * @see #setHeight(int)
     */
    public int getHeight() {
        return height;
    }

    /**
     * Sets the height of the component.
     * 
     * @param height
     *            The height to set.
     */
    public void setHeight(int height) {
        this.height = height;
        // Only the height changes. The width comes from the GUI component, not from the width
        // field. Top and left are never pushed to the GUI.
        guiComponent.setSize(guiComponent.getWidth(), height);
    }

    /**
     * @see #setWidth(int)
     */
    public int getWidth() {
        return width;
    }

    /**
     * Sets the width of the component.
     * 
     * @param width
     *            The width to set.
     */
    public void setWidth(int width) {
        this.width = width;
        guiComponent.setSize(width, guiComponent.getHeight());
    }

    /**
     * @see #setTabIndex(int)
     */
    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * Sets the component tab ordering, 0 = first.
     * 
     * @param tabIndex
     *            The tabIndex to set.
     */
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    /**
     * @see #setZOrder(int)
     */
    public int getZOrder() {
        return zOrder;
    }

    /**
     * Set the component z-order, 0 = first.
     * 
     * @param zOrder
     *            the component z-order, 0 = first.
     */
    public void setZOrder(int zOrder) {
        this.zOrder = zOrder;
    }

    /**
     * @see #setLayoutData(String)
     */
    public String getLayoutData() {
        return layoutData;
    }

    /**
     * @see #setMinWidth(int)
     */
    public int getMinWidth() {
        return minWidth;
    }

    /**
     * @see #setMinHeight(int)
     */
    public int getMinHeight() {
        return minHeight;
    }

    /**
     * @see #setMaxWidth(int)
     */
    public int getMaxWidth() {
        return maxWidth;
    }

    /**
     * @see #setMaxHeight(int)
     */
    public int getMaxHeight() {
        return maxHeight;
    }

    /**
     * Sets the layout data of the component.
     * 
     * @param data
     *            the layout data of the component.
     */
    public void setLayoutData(String data) {
        layoutData = data;
    }

    /**
     * Sets the minimum width for the component. 0 means that component doesn't
     * have a minimum width.
     * 
     * @param minWidth
     *            The minimum width.
     */
    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    /**
     * Sets the minimum height for the component. 0 means that component doesn't
     * have a minimum height.
     * 
     * @param minHeight
     *            The minimum height.
     */
    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    /**
     * Sets the maximum width for the component. 0 means that component doesn't
     * have a maximum width.
     * 
     * @param maxWidth
     *            The maximum width.
     */
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    /**
     * Sets the maximum height for the component. 0 means that component doesn't
     * have a maximum height.
     * 
     * @param maxHeight
     *            The maximum height.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /**
     * Refreshes the component. Subclasses override it to reapply their
     * properties to the GUI component.
     */
    public void refreshComponent() {
    }

    public JComponent getGUIComponent() {
        return guiComponent;
    }

    /**
     * Generates the working-storage code of the component properties.
     */
    public int getWrkCode(StringBuilder sb, CobolFormatter formatter, int level,
            boolean onlyCurrent) {
        // The level returned by the header is used for every property entry and returned to the
        // caller.
        int lev = CodeGenerator.getWidgetHeaderCode(sb, formatter, level, this);

        // The event list is written only when onlyCurrent is true.
        if (onlyCurrent) {
            CodeGenerator.getEventListCode(sb, formatter, lev,
                    getEventList());
        }
        CodeGenerator.getColorCode(sb, formatter, lev, "backcolor", background);
        CodeGenerator.getColorCode(sb, formatter, lev, "forecolor", foreground);
        CodeGenerator.getNumericCode(sb, formatter, lev, "top", top, -1);
        CodeGenerator.getNumericCode(sb, formatter, lev, "left", left, -1);
        CodeGenerator.getNumericCode(sb, formatter, lev, "height", height, -1);
        CodeGenerator.getNumericCode(sb, formatter, lev, "width", width, -1);
        CodeGenerator.getNumericCode(sb, formatter, lev, "tabindex", tabIndex, 0);
        CodeGenerator.getStringCode(sb, formatter, lev, "name", getName());
        CodeGenerator.getBooleanCode(sb, formatter, lev, "visible", visible, true);
        CodeGenerator.getNumericCode(sb, formatter, lev, "z-order", zOrder, 0);
        CodeGenerator.getStringCode(sb, formatter, lev, "layoutdata", layoutData);
        CodeGenerator.getNumericCode(sb, formatter, lev, "minwidth", minWidth, 0);
        CodeGenerator.getNumericCode(sb, formatter, lev, "minheight", minHeight, 0);
        CodeGenerator.getNumericCode(sb, formatter, lev, "maxwidth", maxWidth, 0);
        CodeGenerator.getNumericCode(sb, formatter, lev, "maxheight", maxHeight, 0);

        return lev;
    }

    /**
     * Returns the event list of the component, as pairs of event source and
     * event id. Empty by default.
     */
    protected Object[] getEventList() {
        // Subclasses concatenate their pairs onto this array, so the base contributes nothing.
        return new String[] {};
    }
    
    /**
     * Generates the event dispatch code of the component. Does nothing by
     * default.
     *
     * @param commonPrdCodeMap The map where the generated code is stored.
     * @param formatter The COBOL formatter.
     * @param advOptionUsed Passed on to the paragraph name generation.
     */
    public void getPrdCode(Map<Integer, StringBuilder> commonPrdCodeMap, CobolFormatter formatter, boolean advOptionUsed) {
        // Nothing to do.
    }
    
    public void getEventCode(boolean headerAndFooter, StringBuilder sb,
            CobolFormatter formatter, boolean includeStructuredSource) {
        // Nothing to do.
    }

    /**
     * Returns false for {@link Component}s.
     */
    public boolean hasEvents() {
        return false;
    }

    /**
     * @see Widget#getControlNames().
     */
    public Set<String> getControlNames() {
        Set<String> r = new HashSet<>();
        r.add(getName());
        return r;
    }

    /**
     * Returns null when there is no procedure or it has none. Otherwise a parent form is required,
     * or this throws.
     */
    public final String getDefaultParagraphName(CobolSource procedure, String event,
            int generationType, boolean advOptionUsed) {
        String r = null;
        if (procedure != null && procedure.hasProcedure()) {
            r = WowBeanConstants.getDefaultParagraphName(procedure,
                    getParentForm().getName(), getName(), event, generationType,
                    advOptionUsed);
        }
        return r;
    }

    public Form getParentForm() {
        Object o = getParent();
        // Every non-Form ancestor must be a ScreenElement. Returns null when no Form is found.
        while (o != null && !(o instanceof Form)) {
            o = ((ScreenElement) o).getParent();
        }
        return (Form) o;
    }

    public void loadRM(Control control) {
        super.loadRM(control);
        // Values are stored without their setters, so the GUI component's colours and size are not
        // updated here.
        background = new ColorType(control.backColor);
        foreground = new ColorType(control.foreColor);
        top = control.top;
        left = control.left;
        height = control.height;
        width = control.width;
        tabIndex = control.tabIndex;
        visible = control.visible;
        zOrder = control.zOrder;
    }

    public static void loadRMBorder(BorderProvider bp, Control control) {
        bp.setBorderB(control.border);
        bp.setClientEdge(control.clientEdge);
        bp.setStaticEdge(control.staticEdge);
        bp.setModalFrame(control.modalFrame);
    }

    /**
     * Builds an accelerator string with modifiers in Alt, Ctrl, Shift order. For example, keyCode
     * 65 with modifiers 5 gives "Alt+Ctrl+A".
     */
    public static String loadRMAccelerator(int keyCode, int modifiers) {
        StringBuilder builder = new StringBuilder();
        // Modifier bits: 4 = Alt, 1 = Ctrl, 2 = Shift.
        boolean alt = (modifiers & 4) == 4;
        if (alt) {
            builder.append("Alt+");
        }
        if ((modifiers & 1) == 1) {
            builder.append("Ctrl+");
        }
        if ((modifiers & 2) == 2) {
            builder.append("Shift+");
        }

        switch (keyCode) {
        case 65:
        case 66:
        case 67:
        case 68:
        case 69:
        case 70:
        case 71:
        case 72:
        case 73:
        case 74:
        case 75:
        case 76:
        case 77:
        case 78:
        case 79:
        case 80:
        case 81:
        case 82:
        case 83:
        case 84:
        case 85:
        case 86:
        case 87:
        case 88:
        case 89:
        case 90:
        case 97:
        case 98:
        case 99:
        case 100:
        case 101:
        case 102:
        case 103:
        case 104:
        case 105:
        case 106:
        case 107:
        case 108:
        case 109:
        case 110:
        case 111:
        case 48:
        case 49:
        case 50:
        case 51:
        case 52:
        case 53:
        case 54:
        case 55:
        case 56:
        case 57:
            {
                // Lower-case character codes are upper-cased: 97 gives "A".
                builder.append(Character.toUpperCase((char) keyCode));
                break;
            }
        // Without Alt, F1 to F11 are produced from keyCode - 111, so 115 gives "F4". With Alt, the
        // character is used instead, so 115 gives "Alt+S".
        case 112:
        case 113:
        case 114:
        case 115:
        case 116:
        case 117:
        case 118:
        case 119:
        case 120:
        case 121:
        case 122:
            {
                if (alt) {
                    builder.append(Character.toUpperCase((char) keyCode));
                } else {
                    builder.append("F");
                    builder.append(keyCode - 111);
                }
                break;
            }
        case 123:
            builder.append("F12");
            break;
        case 46:
            builder.append("Del");
            break;
        case 45:
            builder.append("Ins");
            break;
        case 8:
            builder.append("Bksp");
            break;
        case 27:
            builder.append("Escape");
            break;
        // An unlisted key returns null even when modifier text was already appended.
        default:
                    return null;
        }
        // Every listed key appends text, so the built string is returned.
        return builder.length() > 0 ? builder.toString() : null;
    }

    protected String getParentFormName() {
        // Throws if the component has no parent form.
        return getParentForm().getName();
    }
    
    public boolean isOpaque() {
        return true;
    }
}
