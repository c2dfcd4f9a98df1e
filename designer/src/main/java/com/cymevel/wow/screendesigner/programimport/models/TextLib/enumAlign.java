package com.cymevel.wow.screendesigner.programimport.models.TextLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTTEXT general documentation
 *
 */
public enum enumAlign {
    /**
     * AlignLeft is 0, AlignRight 1, AlignCenter 2, the AxctText.ENUMALIGN_* values.
     */
    AlignLeft,
    AlignRight,
    AlignCenter;
}
