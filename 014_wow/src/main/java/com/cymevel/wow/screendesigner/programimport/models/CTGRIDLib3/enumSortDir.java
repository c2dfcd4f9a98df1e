package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumSortDir {
    /**
     * SortDescend is declared first, giving it ordinal 0 and SortAscend 1.
     */
    SortDescend,
    SortAscend;
}
