package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumPreColumn {
    /**
     * ColumnNum0 is ordinal 2 and ColumnNum1 ordinal 3, not their name digits.
     */
    ColumnNone,
    ColumnArrow,
    ColumnNum0,
    ColumnNum1,
    ColumnPicture;
}
