package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumLevelDepth {
    /**
     * Ordinals follow declaration order: LevelNone 0, LevelTitle 1, LevelHeader 2.
     */
    LevelNone,
    LevelTitle,
    LevelHeader;
}
