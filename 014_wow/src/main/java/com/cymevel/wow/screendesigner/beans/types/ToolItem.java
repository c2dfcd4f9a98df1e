/*
 * Holds one toolbar button's properties, its event source and a link to the ToolItemList that owns
 * it, from which it works out its displayed position. loadRM fills the fields from an imported
 * ToolbarItem and turns that model's numeric state and style codes into enum values.
 */
package com.cymevel.wow.screendesigner.beans.types;

import com.cymevel.wow.screendesigner.programimport.models.ToolbarItem;

public class ToolItem extends SettingItem<ToolItem> {
    private String bitmapFile;
    private boolean enabled = true;
    private boolean hidden;
    /**
     * A new button starts as a NORMAL-state BUTTON-style item that is enabled, with the text
     * "Button".
     */
    private ToolItemState state = ToolItemState.NORMAL;
    private ToolItemStyle style = ToolItemStyle.BUTTON;
    private String text = "Button";
    private boolean toolTipEnabled;
    private String toolTipText;
    private CobolSource buttonEvent;
    /**
     * ToolItemList sets this on add or replace, and loadRM sets it directly; getButtonIndex
     * depends on it.
     */
    private ToolItemList parent;

    public ToolItem() {
        super();
    }

    public int getType() {
        return 107;
    }

    public String getBitmapFile() {
        return bitmapFile;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isHidden() {
        return hidden;
    }

    public ToolItemState getState() {
        return state;
    }

    public ToolItemStyle getStyle() {
        return style;
    }

    public String getText() {
        return text;
    }

    public boolean isToolTipEnabled() {
        return toolTipEnabled;
    }

    public String getToolTipText() {
        return toolTipText;
    }

    public void setBitmapFile(String bitmapFile) {
        this.bitmapFile = bitmapFile;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setState(ToolItemState state) {
        this.state = state;
    }

    public void setStyle(ToolItemStyle style) {
        this.style = style;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setToolTipEnabled(boolean toolTipEnabled) {
        this.toolTipEnabled = toolTipEnabled;
    }

    public void setToolTipText(String toolTipText) {
        this.toolTipText = toolTipText;
    }

    public CobolSource getButtonEvent() {
        return buttonEvent;
    }

    public void setButtonEvent(CobolSource buttonEvent) {
        this.buttonEvent = buttonEvent;
    }

    public ToolItemList getParent() {
        return parent;
    }

    public void setParent(ToolItemList parent) {
        this.parent = parent;
    }

    public int getButtonIndex() {
        // Returns -1 when the button has no parent list, or when the list does not contain this
        // item.
        if (parent != null)
            return parent.indexOf(this);
        return -1;
    }

    public String toString() {
        StringBuilder result;
        int button;

        result = new StringBuilder();
        button = getButtonIndex();

        // For the first button with the default text, this builds "0: Button"; a null text leaves
        // just "0:".
        result.append(button);
        result.append(":");
        if (text != null) {
            result.append(" ");
            result.append(text);
        }

        return result.toString();
    }


    /**
     * The parent is set directly without adding this item to the list, so the index stays -1 until
     * the list also holds the item.
     */
    public void loadRM(ToolItemList parent, ToolbarItem item) {
        this.parent = parent;
        bitmapFile = item.bitmap;
        enabled = item.enabled;
        hidden = item.hidden;

        toolTipEnabled = item.toolTipEnabled;
        toolTipText = item.toolTipText;

        // Codes 0 to 3 map to the states in ordinal order; any other code leaves the current state
        // unchanged.
        switch (item.state) {
            case 0:
                state = ToolItemState.NORMAL;
                break;

            case 1:
                state = ToolItemState.CHECKED;
                break;

            case 2:
                state = ToolItemState.PRESSED;
                break;

            case 3:
                state = ToolItemState.INDETERMINATE;
                break;
        }

        // Codes 0 to 4 map to the styles in ordinal order, so 3 gives CHECK_GROUP. Any other code
        // keeps the current style.
        switch (item.style) {
            case 0:
                style = ToolItemStyle.BUTTON;
                break;

            case 1:
                style = ToolItemStyle.CHECK;
                break;

            case 2:
                style = ToolItemStyle.GROUP;
                break;

            case 3:
                style = ToolItemStyle.CHECK_GROUP;
                break;

            case 4:
                style = ToolItemStyle.SEPARATOR;
                break;
        }

        // The text is copied as given; if it is null, toString prints only the index and colon.
        text = item.text;
    }
}
