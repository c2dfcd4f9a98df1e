package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumBorderStyle {
    /**
     * BStyleNone is ordinal 0, BStyleFixed 1; a separate type from CTGRIDLib's.
     */
    BStyleNone,
    BStyleFixed;
}
