package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumBorderType {
    /**
     * Six constants; ordinal() runs btRegular 0 through btLoweredThin 5.
     */
    btRegular,
    btNone,
    btRaised,
    btLowered,
    btRaisedThin,
    btLoweredThin;
}
