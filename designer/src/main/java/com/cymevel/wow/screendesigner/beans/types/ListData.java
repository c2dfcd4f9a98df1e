package com.cymevel.wow.screendesigner.beans.types;

/**
 * One entry of the initial data of a list box or combo box.
 */
public class ListData extends SettingItem<ListData> {
    private String text = "";

    public ListData() {
        super();
    }

    /**
     * List data items are not widgets, so they have no widget type.
     */
    public int getType() {
        return 0;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The label of the item in the settings tree: its text, or "<<Blank>>" when it has none.
     */
    public String toString() {
        if (text != null && text.length() > 0) {
            return text;
        }
        return "<<Blank>>";
    }
}
