package com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTGRID general documentation
 *
 */
public enum enumMousePointer {
    /**
     * Seventeen constants; ordinals run mpDefault 0 to mpCustom 16, names matched exactly by
     * valueOf.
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
