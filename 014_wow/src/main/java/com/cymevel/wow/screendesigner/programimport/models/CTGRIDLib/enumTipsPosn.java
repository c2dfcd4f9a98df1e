package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumTipsPosn {
    /**
     * TipsLeft has ordinal 0 and TipsRight 1 from declaration order.
     */
    TipsLeft,
    TipsRight;
}
