package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumAlign {
    /**
     * Separate type from CTGRIDLib.enumAlign; ordinals are still 0, 1, 2 in order.
     */
    AlignLeft,
    AlignRight,
    AlignCenter;
}
