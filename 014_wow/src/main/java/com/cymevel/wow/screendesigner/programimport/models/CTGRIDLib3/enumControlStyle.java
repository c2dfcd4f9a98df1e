package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumControlStyle {
    /**
     * Ordinals follow this order: StyleControl 0, StyleFlat 2, StyleXPOlive 4.
     */
    StyleControl,
    StyleStandard,
    StyleFlat,
    StyleXPBlue,
    StyleXPOlive;
}
