package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumButtonStyle {
    /**
     * ButtonRegular has ordinal 0 and ButtonModern 1 by declaration order.
     */
    ButtonRegular,
    ButtonModern;
}
