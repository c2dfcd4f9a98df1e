package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumTipsType {
    /**
     * TipsNone 0, TipsScroll 1, TipsCell 2, TipsBoth 3 by declaration order.
     */
    TipsNone,
    TipsScroll,
    TipsCell,
    TipsBoth;
}
