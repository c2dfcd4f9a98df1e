package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumPreColumn {
    /**
     * ColumnNum0 has ordinal 2 and ColumnNum1 ordinal 3, unrelated to their name digits.
     */
    ColumnNone,
    ColumnArrow,
    ColumnNum0,
    ColumnNum1,
    ColumnPicture;
}
