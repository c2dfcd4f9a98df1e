package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumSortDir {
    /**
     * SortDescend comes first, so it has ordinal 0 and SortAscend 1.
     */
    SortDescend,
    SortAscend;
}
