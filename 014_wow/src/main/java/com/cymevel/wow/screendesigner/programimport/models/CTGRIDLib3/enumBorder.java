package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumBorder {
    /**
     * Not interchangeable with CTGRIDLib.enumBorder; ordinals run BorderRegular 0 to BorderLowered
     * 3.
     */
    BorderRegular,
    BorderNone,
    BorderRaised,
    BorderLowered;
}
