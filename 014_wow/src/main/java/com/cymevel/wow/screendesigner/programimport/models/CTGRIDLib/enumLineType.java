package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumLineType {
    /**
     * Six constants; ordinal() runs from LineNone at 0 to LineDouble at 5.
     */
    LineNone,
    LineDotted,
    LineDashed,
    LineThin,
    LineThick,
    LineDouble;
}
