package com.cymevel.wow.screendesigner.programimport.models.CTHTMLLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTHTML general documentation
 *
 */
public enum enumProperties {
    /**
     * None is ordinal 0 and Display 1, the AxctHtml.ENUMPROPERTIES_* values.
     */
    None,
    Display;
}
