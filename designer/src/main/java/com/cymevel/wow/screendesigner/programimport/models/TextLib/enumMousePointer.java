package com.cymevel.wow.screendesigner.programimport.models.TextLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTTEXT general documentation
 *
 */
public enum enumMousePointer {
    /**
     * Ordinals mpDefault 0 to mpFinger 16 equal the AxctText.ENUMMOUSEPOINTER_* values; mpCustom
     * is 17 here, while the control's constant is 99.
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
    mpFinger,
    mpCustom;
}
