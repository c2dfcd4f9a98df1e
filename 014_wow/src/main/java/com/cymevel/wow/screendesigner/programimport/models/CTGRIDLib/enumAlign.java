package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumAlign {
    /**
     * Declaration order sets ordinal(): AlignLeft is 0, AlignRight 1, AlignCenter 2.
     */
    AlignLeft,
    AlignRight,
    AlignCenter;
}
