package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumCommandType {
    /**
     * Seven constants; ordinal() follows this order, adCmdText 0 through adCmdUnspecified 6.
     */
    adCmdText,
    adCmdTable,
    adCmdStoredProc,
    adCmdUnknown,
    adCmdFile,
    adCmdTableDirect,
    adCmdUnspecified;
}
