package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumFillType {
    /**
     * Thirteen constants; ordinal() runs FillSolid 0, FillDiamond 7, FillVertEdge 12.
     */
    FillSolid,
    FillHorizontal,
    FillVertical,
    FillDiagonal,
    FillRevDiag,
    FillHorzBump,
    FillVertBump,
    FillDiamond,
    FillPyramid,
    FillCircle,
    FillEllipse,
    FillHorzEdge,
    FillVertEdge;
}
