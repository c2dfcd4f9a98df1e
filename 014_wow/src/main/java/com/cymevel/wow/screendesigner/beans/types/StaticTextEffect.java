/*
 * Lists the static text effects with display labels that begin with each constant's ordinal. A
 * second, smaller label set is chosen when the disableMnemonics flag is true.
 */
package com.cymevel.wow.screendesigner.beans.types;

public enum StaticTextEffect {
    NONE,
    BLACK_RECTANGLE,
    GRAY_RECTANGLE,
    WHITE_RECTANGLE,
    BLACK_FRAME,
    GRAY_FRAME,
    WHITE_FRAME;

    public String toString() {
        // The no-argument form always uses the full label set.
        return toString(false);
    }

    public String toString(boolean disableMnemonics) {
        if (disableMnemonics) {
            // With the flag set, only the three rectangle values get their own labels. The frame
            // constants have no case here and fall to the default, so they print as "0: None".
            switch (this) {
            case BLACK_RECTANGLE:
                return "1: Inset";

            case GRAY_RECTANGLE:
                return "2: Bas-relief";

            case WHITE_RECTANGLE:
                return "3: Outset";

            case NONE:
                return "0: None";

            default:
                return "0: None";
            }
        }
        else {
            switch (this) {
            case NONE:
                return "0: None";

            case BLACK_RECTANGLE:
                return "1: Black Rectangle";

            case GRAY_RECTANGLE:
                return "2: Gray Rectangle";

            case WHITE_RECTANGLE:
                return "3: White Rectangle";

            case BLACK_FRAME:
                return "4: Black Frame";

            case GRAY_FRAME:
                return "5: Gray Frame";

            case WHITE_FRAME:
                return "6: White Frame";

            default:
                return "0: None";
            }
        }
    }
}
