package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumArrowAlign {
    /**
     * Ordinals follow declaration order: ArrowLeft is 0, ArrowRight is 1.
     */
    ArrowLeft,
    ArrowRight;
}
