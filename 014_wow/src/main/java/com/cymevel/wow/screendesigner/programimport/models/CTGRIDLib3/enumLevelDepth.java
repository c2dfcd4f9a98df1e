package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumLevelDepth {
    /**
     * LevelNone, LevelTitle and LevelHeader take ordinals 0, 1 and 2 in order.
     */
    LevelNone,
    LevelTitle,
    LevelHeader;
}
