/*
 * Lists the number bases for an up-down control; toString labels each base with its ordinal.
 */
package com.cymevel.wow.screendesigner.beans.types;

public enum UpDownBase {
    DECIMAL,
    HEXADECIMAL;

    public String toString() {
        switch (this) {
            case DECIMAL:
                return "0: Decimal";

            case HEXADECIMAL:
                return "1: Hexadecimal";

            default:
                return "???";
        }
    }
}
