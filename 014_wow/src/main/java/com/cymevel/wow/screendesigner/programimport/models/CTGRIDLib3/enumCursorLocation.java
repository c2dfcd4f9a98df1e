package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumCursorLocation {
    /**
     * adUseNone through adUseClientBatch take ordinals 0 to 3 in order.
     */
    adUseNone,
    adUseServer,
    adUseClient,
    adUseClientBatch;
}
