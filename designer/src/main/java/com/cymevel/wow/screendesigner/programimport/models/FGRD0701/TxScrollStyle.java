package com.cymevel.wow.screendesigner.programimport.models.FGRD0701;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in FGRD0701 general documentation
 *
 */
public enum TxScrollStyle {
    /**
     * ssNone 0, ssHorizontal 1, ssVertical 2, ssBoth 3, following declaration order.
     */
    ssNone,
    ssHorizontal,
    ssVertical,
    ssBoth;
}
