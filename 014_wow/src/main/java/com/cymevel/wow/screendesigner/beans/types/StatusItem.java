/*
 * Holds the properties of one status panel, such as borders, pop-out, text and width, and a link
 * to the StatusItemList that owns it. That link is used to work out the panel's position for
 * display.
 */
package com.cymevel.wow.screendesigner.beans.types;

public class StatusItem extends SettingItem<StatusItem> {
    private boolean noBorders;
    private boolean popOut;
    private String text = "Panel";
    private int width;
    /**
     * StatusItemList sets this link when the item is added or placed; it is kept apart from the
     * inherited parentList.
     */
    private StatusItemList parent;

    public StatusItem() {
        super();
    }

    public int getType() {
        return 0;
    }

    public boolean isNoBorders() {
        return noBorders;
    }

    public boolean isPopOut() {
        return popOut;
    }

    public String getText() {
        return text;
    }

    public int getWidth() {
        return width;
    }

    public void setNoBorders(boolean noBorders) {
        this.noBorders = noBorders;
    }

    public void setPopOut(boolean popOut) {
        this.popOut = popOut;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public StatusItemList getParent() {
        return parent;
    }

    public void setParent(StatusItemList parent) {
        this.parent = parent;
    }

    public String toString() {
        StringBuilder result = new StringBuilder();
        int index = getPanelIndex();

        // For the third panel with the default text, the result is "2: Panel". A panel not in any
        // list gives "-1: Panel", and a null text leaves just "2:".
        result.append(index);
        result.append(":");
        if (text != null) {
            result.append(" ");
            result.append(text);
        }

        return result.toString();
    }

    public int getPanelIndex() {
        // Returns -1 when there is no parent list; otherwise it returns the item's position in
        // that list.
        return parent != null ? parent.indexOf(this) : -1;
    }
}
