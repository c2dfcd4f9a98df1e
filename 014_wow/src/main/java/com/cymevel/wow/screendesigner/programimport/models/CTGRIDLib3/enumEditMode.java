package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumEditMode {
    /**
     * ModeEdit holds ordinal 0 and ModeAppend 1 from this order.
     */
    ModeEdit,
    ModeAppend;
}
