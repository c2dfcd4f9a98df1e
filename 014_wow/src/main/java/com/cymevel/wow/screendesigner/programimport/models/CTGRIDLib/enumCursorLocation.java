package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumCursorLocation {
    /**
     * Ordinals follow declaration order: adUseNone 0 up to adUseClientBatch 3.
     */
    adUseNone,
    adUseServer,
    adUseClient,
    adUseClientBatch;
}
