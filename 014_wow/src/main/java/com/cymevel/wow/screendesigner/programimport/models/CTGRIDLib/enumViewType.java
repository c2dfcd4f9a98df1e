package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumViewType {
    /**
     * ViewList is ordinal 0 and ViewRecord ordinal 1; reordering swaps them.
     */
    ViewList,
    ViewRecord;
}
