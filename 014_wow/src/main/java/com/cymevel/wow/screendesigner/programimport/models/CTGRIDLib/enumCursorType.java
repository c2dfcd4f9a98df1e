package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumCursorType {
    /**
     * Declaration order gives adOpenForwardOnly ordinal 0 and adOpenUnspecified ordinal 3.
     */
    adOpenForwardOnly,
    adOpenKeyset,
    adOpenStatic,
    adOpenUnspecified;
}
