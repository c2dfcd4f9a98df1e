package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumCursorType {
    /**
     * adOpenForwardOnly is ordinal 0 and adOpenUnspecified 3, by declaration order.
     */
    adOpenForwardOnly,
    adOpenKeyset,
    adOpenStatic,
    adOpenUnspecified;
}
