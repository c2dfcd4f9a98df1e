package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumArrowType {
    /**
     * Ordinals follow declaration order: ArrowSmall 0, ArrowLarge 1, ArrowLine2 3.
     */
    ArrowSmall,
    ArrowLarge,
    ArrowLine1,
    ArrowLine2;
}
