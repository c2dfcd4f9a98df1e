package com.cymevel.wow.screendesigner.programimport.models.TextLib;

/**
 *
 *
 *         This enum is the class representation of the similar enum defined in CTTEXT general documentation
 *
 */
public enum enumPicPosn {
    /**
     * Ordinals run from PicCenter at 0 to PicHide at 11, the AxctText.ENUMPICPOSN_* values.
     */
    PicCenter,
    PicTopLeft,
    PicTopCenter,
    PicTopRight,
    PicMidLeft,
    PicMidRight,
    PicBotLeft,
    PicBotCenter,
    PicBotRight,
    PicStretch,
    PicTile,
    PicHide;
}
