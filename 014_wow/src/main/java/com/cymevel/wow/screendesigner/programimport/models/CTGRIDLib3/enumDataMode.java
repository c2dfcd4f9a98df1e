package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumDataMode {
    /**
     * ModeUnbound 0, ModeVirtual 1, ModeDatabase 2; reordering shifts these ordinals.
     */
    ModeUnbound,
    ModeVirtual,
    ModeDatabase;
}
