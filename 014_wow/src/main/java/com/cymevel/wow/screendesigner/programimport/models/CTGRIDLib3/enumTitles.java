package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumTitles {
    /**
     * TitleRegular, TitleRaised and TitleLowered take ordinals 0, 1 and 2.
     */
    TitleRegular,
    TitleRaised,
    TitleLowered;
}
