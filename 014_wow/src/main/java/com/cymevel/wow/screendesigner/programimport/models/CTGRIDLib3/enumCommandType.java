package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumCommandType {
    /**
     * Seven constants in order, adCmdText at ordinal 0 and adCmdUnspecified at 6.
     */
    adCmdText,
    adCmdTable,
    adCmdStoredProc,
    adCmdUnknown,
    adCmdFile,
    adCmdTableDirect,
    adCmdUnspecified;
}
