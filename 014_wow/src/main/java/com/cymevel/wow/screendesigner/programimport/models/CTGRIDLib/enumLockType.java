package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumLockType {
    /**
     * Declaration order fixes ordinals, adLockReadOnly 0 through adLockUnspecified 4.
     */
    adLockReadOnly,
    adLockPessimistic,
    adLockOptimistic,
    adLockBatchOptimistic,
    adLockUnspecified;
}
