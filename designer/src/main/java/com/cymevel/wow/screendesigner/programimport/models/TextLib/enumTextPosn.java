package com.cymevel.wow.screendesigner.programimport.models.TextLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTTEXT general documentation
 *
 */
public enum enumTextPosn {
    /**
     * TextTop is 0, TextBottom 1, TextCenter 2, the AxctText.ENUMTEXTPOSN_* values.
     */
    TextTop,
    TextBottom,
    TextCenter;
}
