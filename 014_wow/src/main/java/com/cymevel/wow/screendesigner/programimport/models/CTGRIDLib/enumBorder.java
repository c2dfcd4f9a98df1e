package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumBorder {
    /**
     * Ordinals follow this order, from BorderRegular at 0 to BorderLowered at 3.
     */
    BorderRegular,
    BorderNone,
    BorderRaised,
    BorderLowered;
}
