package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumDataMode {
    /**
     * ModeUnbound, ModeVirtual and ModeDatabase take ordinals 0, 1 and 2.
     */
    ModeUnbound,
    ModeVirtual,
    ModeDatabase;
}
