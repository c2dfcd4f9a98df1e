package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumTipsPosn {
    /**
     * TipsLeft is ordinal 0, TipsRight 1; separate type from CTGRIDLib's enumTipsPosn.
     */
    TipsLeft,
    TipsRight;
}
