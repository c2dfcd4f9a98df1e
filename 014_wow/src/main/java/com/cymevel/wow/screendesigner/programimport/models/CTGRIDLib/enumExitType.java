package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumExitType {
    /**
     * ExitHard is ordinal 0 and ExitSoft 1, set by this order.
     */
    ExitHard,
    ExitSoft;
}
