/*
 * Lists the tab focus modes; toString labels each one with its ordinal, and the default branch,
 * which no constant reaches, gives "???".
 */
package com.cymevel.wow.screendesigner.beans.types;

public enum TabGetFocus {
    DEFAULT,
    ON_BUTTON_DOWN,
    NEVER;

    public String toString() {
        switch (this) {
        case DEFAULT:
            return "0: Default";

        case ON_BUTTON_DOWN:
            return "1: On Button Down";

        case NEVER:
            return "2: Never";

        default:
            return "???";
        }
    }
}
