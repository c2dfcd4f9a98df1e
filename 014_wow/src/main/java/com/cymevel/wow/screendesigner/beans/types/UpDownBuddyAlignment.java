/*
 * Lists the buddy alignment choices for an up-down control; unlike the other enums here, its
 * labels carry no ordinal prefix.
 */
package com.cymevel.wow.screendesigner.beans.types;

public enum UpDownBuddyAlignment {
    NONE,
    RIGHT,
    LEFT;

    public String toString() {
        switch (this) {
            case NONE:
                return "None";

            case RIGHT:
                return "Right";

            case LEFT:
                return "Left";

            default:
                return "???";
        }
    }
}
