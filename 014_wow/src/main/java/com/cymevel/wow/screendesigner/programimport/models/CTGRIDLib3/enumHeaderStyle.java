package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumHeaderStyle {
    /**
     * Standard is ordinal 0 and StyleXP 1; valueOf matches these names case-sensitively.
     */
    Standard,
    StyleXP;
}
