package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumArrowAlign {
    /**
     * Distinct from CTGRIDLib.enumArrowAlign; ArrowLeft is ordinal 0, ArrowRight 1.
     */
    ArrowLeft,
    ArrowRight;
}
