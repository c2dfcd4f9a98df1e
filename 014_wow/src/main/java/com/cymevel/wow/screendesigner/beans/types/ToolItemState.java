/*
 * Lists the toolbar button states in the order that ToolItem.loadRM maps codes 0 to 3. toString
 * labels each state with that ordinal.
 */
package com.cymevel.wow.screendesigner.beans.types;

public enum ToolItemState {
    NORMAL,
    CHECKED,
    PRESSED,
    INDETERMINATE;

    public String toString() {
        switch (this) {
            case NORMAL:
                return "0: Normal";

            case CHECKED:
                return "1: Checked";

            case PRESSED:
                return "2: Pressed";
                
            case INDETERMINATE:
                return "3: Indeterminate";
                
            default:
                return "???";
        }
    }
}
