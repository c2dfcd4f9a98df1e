package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumButtonType {
    /**
     * Distinct from CTGRIDLib.enumButtonType; ordinals run ButtonNone 0 to ButtonThreeD 2.
     */
    ButtonNone,
    ButtonFlat,
    ButtonThreeD;
}
