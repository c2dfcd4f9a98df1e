package com.cymevel.wow.screendesigner.programimport.models.TextLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTTEXT general documentation
 *
 */
public enum enumBorder {
    /**
     * Ordinals run from BorderRegular at 0 to BorderInset at 5, the AxctText.ENUMBORDER_* values.
     */
    BorderRegular,
    BorderNone,
    BorderRaised,
    BorderLowered,
    BorderDrop,
    BorderInset;
}
