package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumButtonType {
    /**
     * Ordinals run ButtonNone 0, ButtonFlat 1, ButtonThreeD 2 by declaration order.
     */
    ButtonNone,
    ButtonFlat,
    ButtonThreeD;
}
