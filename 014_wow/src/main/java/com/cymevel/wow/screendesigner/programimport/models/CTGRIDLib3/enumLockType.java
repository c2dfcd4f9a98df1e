package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumLockType {
    /**
     * adLockReadOnly is ordinal 0 and adLockUnspecified 4 by this order.
     */
    adLockReadOnly,
    adLockPessimistic,
    adLockOptimistic,
    adLockBatchOptimistic,
    adLockUnspecified;
}
