package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumBorderType {
    /**
     * Order fixes ordinal(): btRegular is 0, btLoweredThin is 5.
     */
    btRegular,
    btNone,
    btRaised,
    btLowered,
    btRaisedThin,
    btLoweredThin;
}
