/*
 * Lists the toolbar button styles in the order that ToolItem.loadRM maps codes 0 to 4. toString
 * labels each style with that ordinal, writing CHECK_GROUP as "CheckGroup".
 */
package com.cymevel.wow.screendesigner.beans.types;

public enum ToolItemStyle {
    BUTTON,
    CHECK,
    GROUP,
    CHECK_GROUP,
    SEPARATOR;

    public String toString() {
        switch (this) {
            case BUTTON:
                return "0: Button";

            case CHECK:
                return "1: Check";

            case GROUP:
                return "2: Group";

            case CHECK_GROUP:
                return "3: CheckGroup";

            case SEPARATOR:
                return "4: Separator";

            default:
                return "???";
        }
    }
}
