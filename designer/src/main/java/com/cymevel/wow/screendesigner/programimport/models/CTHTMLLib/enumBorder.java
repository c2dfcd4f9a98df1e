package com.cymevel.wow.screendesigner.programimport.models.CTHTMLLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTHTML general documentation
 *
 */
public enum enumBorder {
    /**
     * Ordinals follow this order, from BorderRegular at 0 to BorderLowered at 3, the
     * AxctHtml.ENUMBORDER_* values.
     */
    BorderRegular,
    BorderNone,
    BorderRaised,
    BorderLowered;
}
