/*
 * Lists the tab positions; toString gives each an upper-case label led by its ordinal, and the
 * default "???" is not reached by any constant.
 */
package com.cymevel.wow.screendesigner.beans.types;

public enum TabOrientation {
    TOP,
    VERTICAL_LEFT,
    VERTICAL_RIGHT,
    BOTTOM;

    public String toString() {
        switch (this) {
        case TOP:
            return "0: TOP";

        case VERTICAL_LEFT:
            return "1: VERTICAL LEFT";

        case VERTICAL_RIGHT:
            return "2: VERTICAL RIGHT";

        case BOTTOM:
            return "3: BOTTOM";

        default:
            return "???";
        }
    }
}
