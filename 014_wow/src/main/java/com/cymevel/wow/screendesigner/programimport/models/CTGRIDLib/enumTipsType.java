package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumTipsType {
    /**
     * Ordinals run TipsNone 0, TipsScroll 1, TipsCell 2, TipsBoth 3.
     */
    TipsNone,
    TipsScroll,
    TipsCell,
    TipsBoth;
}
