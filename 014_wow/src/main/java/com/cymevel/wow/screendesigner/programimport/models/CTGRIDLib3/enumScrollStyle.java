package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumScrollStyle {
    /**
     * ScrollRegular 0, ScrollThin 1, ScrollModern 2, following declaration order.
     */
    ScrollRegular,
    ScrollThin,
    ScrollModern;
}
