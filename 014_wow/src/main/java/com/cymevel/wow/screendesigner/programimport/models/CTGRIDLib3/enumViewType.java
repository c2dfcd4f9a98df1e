package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumViewType {
    /**
     * ViewList has ordinal 0 and ViewRecord 1; reordering swaps them.
     */
    ViewList,
    ViewRecord;
}
