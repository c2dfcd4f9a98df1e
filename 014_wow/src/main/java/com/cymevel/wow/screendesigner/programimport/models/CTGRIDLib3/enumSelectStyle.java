package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumSelectStyle {
    /**
     * SelectSolid, SelectThin and SelectThick hold ordinals 0, 1 and 2 in order.
     */
    SelectSolid,
    SelectThin,
    SelectThick;
}
