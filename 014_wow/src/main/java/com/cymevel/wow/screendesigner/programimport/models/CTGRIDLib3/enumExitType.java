package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumExitType {
    /**
     * ExitHard is ordinal 0, ExitSoft 1; separate type from CTGRIDLib's enumExitType.
     */
    ExitHard,
    ExitSoft;
}
