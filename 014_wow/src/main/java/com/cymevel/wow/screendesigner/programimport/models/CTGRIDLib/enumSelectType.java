package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumSelectType {
    /**
     * Declaration order gives SelectRegular ordinal 0 and SelectRound ordinal 4.
     */
    SelectRegular,
    SelectFlat,
    SelectRaised,
    SelectLowered,
    SelectRound;
}
