package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumEditMode {
    /**
     * ModeEdit has ordinal 0 and ModeAppend 1; reordering swaps them.
     */
    ModeEdit,
    ModeAppend;
}
