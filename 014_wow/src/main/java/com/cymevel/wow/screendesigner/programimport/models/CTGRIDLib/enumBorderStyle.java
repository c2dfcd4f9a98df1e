package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumBorderStyle {
    /**
     * BStyleNone has ordinal 0 and BStyleFixed ordinal 1; reordering swaps them.
     */
    BStyleNone,
    BStyleFixed;
}
