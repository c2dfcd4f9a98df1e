/*
 * Describes one ActiveX control to its superclass: the constructor passes an identifier and a
 * display name, and the other methods return the event ids, event names and property names as
 * arrays.
 */
package com.cymevel.wow.descriptors.AxTextLib;

import com.cymevel.wow.ActiveXDescriptor;

public class AxctText extends ActiveXDescriptor {

    public AxctText() {
        super("ctTEXT.ctTextCtrl.3", "ctText Control 3.0");
    }

    /**
     * Event ids pair with event names by index, so -600 is Click and 1 is MouseOn; keep both
     * arrays in the same order and length.
     */
    protected int[] getEventIdsArray() {
        return new int[] {-600, -601, -606, -605, -607, 1};
    }

    protected String[] getEventNamesArray() {
        return new String[] {"Click", "DblClick", "MouseMove", "MouseDown", "MouseUp", "MouseOn"};
    }

    protected String[] getPropertyNamesArray() {
        return new String[] {"Alignment", "BackImage", "BorderColor", "BorderType", "Caption", "CheckMouseOver", "CtlBackColor", "CtlForeColor", "Enabled", "Font", "FontBold", "FontItalic", "FontOver", "FontSize", "FontUnderline", "ForeColorOver", "hWnd", "ImageXOffset", "ImageYOffset", "MouseIcon", "MouseIndex", "MousePointer", "PicPosition", "Picture", "ShadowColor", "SingleLine", "TextAngle", "TextPosition", "TextXOffset", "TextYOffset", "ThinBorder", "ThreeDColor", "ThreeDText", "WordWrap"};
    }

} // end of "AxctText"
