package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumSelectType {
    /**
     * Five constants; SelectRegular is ordinal 0 and SelectRound ordinal 4.
     */
    SelectRegular,
    SelectFlat,
    SelectRaised,
    SelectLowered,
    SelectRound;
}
