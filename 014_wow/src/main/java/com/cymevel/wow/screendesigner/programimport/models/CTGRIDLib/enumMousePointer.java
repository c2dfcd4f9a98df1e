package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumMousePointer {
    /**
     * Seventeen constants; ordinal runs mpDefault 0 to mpCustom 16, and valueOf needs exact
     * spelling.
     */
    mpDefault,
    mpArrow,
    mpCross,
    mpIBeam,
    mpIcon,
    mpSize,
    mpSizeNESW,
    mpSize_NS,
    mpSize_NW_SE,
    mpSize_WE,
    mpUp_Arrow,
    mpHourglass,
    mpNo_Drop,
    mpApp_Starting,
    mpQuestion,
    mpSize_All,
    mpCustom;
}
