package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumProperties {
    /**
     * None is ordinal 0 and Display 1; valueOf("None") returns the first constant.
     */
    None,
    Display;
}
