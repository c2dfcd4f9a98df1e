/*
 * Holds a fixed catalogue of colours as public static final constants, each built once when the
 * class is first initialised and then shared by every caller that reads it. Two kinds sit in one
 * alphabetical list: NamedColor entries pass alpha followed by red, green and blue, while
 * SystemColor entries pass only red, green and blue, or just a name, and get alpha 255 from their
 * constructor. The system entries are fixed numbers written here, not values read from the running
 * platform. Callers reach a colour directly as a field, such as KnownColor.Red; nothing here maps
 * a name string to a constant.
 */
package com.cymevel.wow.screendesigner.programimport.models.common;

/**
 * Has no instance state: every field is static final, so an instance offers nothing that the
 * static fields do not.
 */
public class KnownColor {
    /**
     * Empty public constructor; it neither creates nor changes the colour constants, which are set
     * up during class initialisation.
     */
    public KnownColor() {
    }

    /**
     * SystemColor takes three channels and forwards them as NamedColor("ActiveBorder", 255, 180,
     * 180, 180), so A=255 and R=G=B=180; it then sets IsSystemColor, leaving IsNamedColor true as
     * well.
     */
    public static final SystemColor ActiveBorder = new SystemColor("ActiveBorder", 180, 180, 180);

    /**
     * Built with the name-only SystemColor constructor, which forwards 255, 0, 0, 0, so its
     * channels read as opaque black; only Name and the system flag set it apart from an entry like
     * ControlText that passes 0, 0, 0 explicitly.
     */
    public static final SystemColor ActiveCaption = new SystemColor("ActiveCaption");

    /**
     * Same name-only form as ActiveCaption, so the two hold identical A, R, G and B values and
     * differ only in Name.
     */
    public static final SystemColor ActiveCaptionText = new SystemColor("ActiveCaptionText");

    /**
     * NamedColor takes alpha first, then red, green, blue: here A=255, R=240, G=248, B=255. The
     * constructor does no range or order checks, so a value outside 0 to 255 or a swapped argument
     * is stored as written and yields a different colour without any error.
     */
    public static final NamedColor AliceBlue = new NamedColor("AliceBlue", 255, 240, 248, 255);

    public static final NamedColor AntiqueWhite = new NamedColor("AntiqueWhite", 255, 250, 235, 215);

    public static final SystemColor AppWorkspace = new SystemColor("AppWorkspace", 171, 171, 171);

    /**
     * Aqua and Cyan are built from the same four values, 255, 0, 255, 255; they are separate
     * objects whose only difference is the Name string, so code that compares channels cannot tell
     * them apart.
     */
    public static final NamedColor Aqua = new NamedColor("Aqua", 255, 0, 255, 255);

    public static final NamedColor Aquamarine = new NamedColor("Aquamarine", 255, 127, 255, 212);

    public static final NamedColor Azure = new NamedColor("Azure", 255, 240, 255, 255);

    public static final NamedColor Beige = new NamedColor("Beige", 255, 245, 245, 220);

    public static final NamedColor Bisque = new NamedColor("Bisque", 255, 255, 228, 196);

    /**
     * Black's channels, 255, 0, 0, 0, are also held by ControlText, Desktop, Menu, MenuText,
     * WindowText, InactiveCaptionText and the five name-only system entries; to know which
     * constant a value came from, check Name or IsSystemColor rather than the channels.
     */
    public static final NamedColor Black = new NamedColor("Black", 255, 0, 0, 0);

    public static final NamedColor BlanchedAlmond = new NamedColor("BlanchedAlmond", 255, 255, 235, 205);

    public static final NamedColor Blue = new NamedColor("Blue", 255, 0, 0, 255);

    public static final NamedColor BlueViolet = new NamedColor("BlueViolet", 255, 138, 43, 226);

    public static final NamedColor Brown = new NamedColor("Brown", 255, 165, 42, 42);

    public static final NamedColor BurlyWood = new NamedColor("BurlyWood", 255, 222, 184, 135);

    /**
     * ButtonFace expands to A=255 and R=G=B=240, the same channels MenuBar uses further down; both
     * carry the system flag.
     */
    public static final SystemColor ButtonFace = new SystemColor("ButtonFace", 240, 240, 240);

    public static final SystemColor ButtonHighlight = new SystemColor("ButtonHighlight", 255, 255, 255);

    public static final SystemColor ButtonShadow = new SystemColor("ButtonShadow", 160, 160, 160);

    public static final NamedColor CadetBlue = new NamedColor("CadetBlue", 255, 95, 158, 160);

    public static final NamedColor Chartreuse = new NamedColor("Chartreuse", 255, 127, 255, 0);

    public static final NamedColor Chocolate = new NamedColor("Chocolate", 255, 210, 105, 30);

    /**
     * Control's channels, 192 on each, equal those of the NamedColor Silver, but Control also has
     * IsSystemColor set by SystemColor, while Silver's constructor sets only IsNamedColor.
     */
    public static final SystemColor Control = new SystemColor("Control", 192, 192, 192);

    public static final SystemColor ControlDark = new SystemColor("ControlDark", 134, 134, 134);

    public static final SystemColor ControlDarkDark = new SystemColor("ControlDarkDark", 93, 93, 93);

    public static final SystemColor ControlLight = new SystemColor("ControlLight", 223, 223, 223);

    /**
     * 255 on each channel matches ButtonHighlight, HighlightText, Window and the NamedColor White;
     * these remain distinct instances with different names.
     */
    public static final SystemColor ControlLightLight = new SystemColor("ControlLightLight", 255, 255, 255);

    public static final SystemColor ControlText = new SystemColor("ControlText", 0, 0, 0);

    public static final NamedColor Coral = new NamedColor("Coral", 255, 255, 127, 80);

    public static final NamedColor CornflowerBlue = new NamedColor("CornflowerBlue", 255, 100, 149, 237);

    public static final NamedColor Cornsilk = new NamedColor("Cornsilk", 255, 255, 248, 220);

    public static final NamedColor Crimson = new NamedColor("Crimson", 255, 220, 20, 60);

    public static final NamedColor Cyan = new NamedColor("Cyan", 255, 0, 255, 255);

    public static final NamedColor DarkBlue = new NamedColor("DarkBlue", 255, 0, 0, 139);

    public static final NamedColor DarkCyan = new NamedColor("DarkCyan", 255, 0, 139, 139);

    public static final NamedColor DarkGoldenrod = new NamedColor("DarkGoldenrod", 255, 184, 134, 11);

    public static final NamedColor DarkGray = new NamedColor("DarkGray", 255, 169, 169, 169);

    public static final NamedColor DarkGreen = new NamedColor("DarkGreen", 255, 0, 100, 0);

    public static final NamedColor DarkKhaki = new NamedColor("DarkKhaki", 255, 189, 183, 107);

    public static final NamedColor DarkMagenta = new NamedColor("DarkMagenta", 255, 139, 0, 139);

    public static final NamedColor DarkOliveGreen = new NamedColor("DarkOliveGreen", 255, 85, 107, 47);

    public static final NamedColor DarkOrange = new NamedColor("DarkOrange", 255, 255, 140, 0);

    public static final NamedColor DarkOrchid = new NamedColor("DarkOrchid", 255, 153, 50, 204);

    public static final NamedColor DarkRed = new NamedColor("DarkRed", 255, 139, 0, 0);

    public static final NamedColor DarkSalmon = new NamedColor("DarkSalmon", 255, 233, 150, 122);

    public static final NamedColor DarkSeaGreen = new NamedColor("DarkSeaGreen", 255, 143, 188, 139);

    public static final NamedColor DarkSlateBlue = new NamedColor("DarkSlateBlue", 255, 72, 61, 139);

    public static final NamedColor DarkSlateGray = new NamedColor("DarkSlateGray", 255, 47, 79, 79);

    public static final NamedColor DarkTurquoise = new NamedColor("DarkTurquoise", 255, 0, 206, 209);

    public static final NamedColor DarkViolet = new NamedColor("DarkViolet", 255, 148, 0, 211);

    public static final NamedColor DeepPink = new NamedColor("DeepPink", 255, 255, 20, 147);

    public static final NamedColor DeepSkyBlue = new NamedColor("DeepSkyBlue", 255, 0, 191, 255);

    /**
     * Desktop passes 0, 0, 0 explicitly, so it holds the same values as the name-only entries even
     * though it uses the three-channel constructor.
     */
    public static final SystemColor Desktop = new SystemColor("Desktop", 0, 0, 0);

    public static final NamedColor DimGray = new NamedColor("DimGray", 255, 105, 105, 105);

    public static final NamedColor DodgerBlue = new NamedColor("DodgerBlue", 255, 30, 144, 255);

    public static final NamedColor Firebrick = new NamedColor("Firebrick", 255, 178, 34, 34);

    public static final NamedColor FloralWhite = new NamedColor("FloralWhite", 255, 255, 250, 240);

    public static final NamedColor ForestGreen = new NamedColor("ForestGreen", 255, 34, 139, 34);

    /**
     * Fuchsia and Magenta repeat the pattern of Aqua and Cyan: both are 255, 255, 0, 255 and
     * differ only in Name.
     */
    public static final NamedColor Fuchsia = new NamedColor("Fuchsia", 255, 255, 0, 255);

    public static final NamedColor Gainsboro = new NamedColor("Gainsboro", 255, 220, 220, 220);

    public static final NamedColor GhostWhite = new NamedColor("GhostWhite", 255, 248, 248, 255);

    public static final NamedColor Gold = new NamedColor("Gold", 255, 255, 215, 0);

    public static final NamedColor Goldenrod = new NamedColor("Goldenrod", 255, 218, 165, 32);

    public static final SystemColor GradientActiveCaption = new SystemColor("GradientActiveCaption", 185, 209, 234);

    /**
     * The argument list wraps onto the next line; it still reads name, red 215, green 228, blue
     * 242, with alpha added by SystemColor rather than written here.
     */
    public static final SystemColor GradientInactiveCaption = new SystemColor("GradientInactiveCaption", 215,
                                                                              228, 242);

    /**
     * Gray stores 128 on each channel while DarkGray stores 169, so by value DarkGray is the
     * lighter of the two; ordering or comparing greys by name would give the wrong result.
     */
    public static final NamedColor Gray = new NamedColor("Gray", 255, 128, 128, 128);

    /**
     * Another name-only system entry, so its channels come from SystemColor's fixed 0, 0, 0 rather
     * than from arguments here.
     */
    public static final SystemColor GrayText = new SystemColor("GrayText");

    public static final NamedColor Green = new NamedColor("Green", 255, 0, 128, 0);

    public static final NamedColor GreenYellow = new NamedColor("GreenYellow", 255, 173, 255, 47);

    /**
     * Highlight and MenuHighlight both end up as A=255, R=51, G=153, B=255 after SystemColor
     * prepends alpha.
     */
    public static final SystemColor Highlight = new SystemColor("Highlight", 51, 153, 255);

    public static final SystemColor HighlightText = new SystemColor("HighlightText", 255, 255, 255);

    public static final NamedColor Honeydew = new NamedColor("Honeydew", 255, 240, 255, 240);

    public static final NamedColor HotPink = new NamedColor("HotPink", 255, 255, 105, 180);

    public static final SystemColor HotTrack = new SystemColor("HotTrack", 0, 102, 204);

    public static final SystemColor InactiveBorder = new SystemColor("InactiveBorder", 244, 247, 252);

    public static final SystemColor InactiveCaption = new SystemColor("InactiveCaption", 191, 205, 219);

    public static final SystemColor InactiveCaptionText = new SystemColor("InactiveCaptionText", 0, 0, 0);

    public static final NamedColor IndianRed = new NamedColor("IndianRed", 255, 205, 92, 92);

    public static final NamedColor Indigo = new NamedColor("Indigo", 255, 75, 0, 130);

    /**
     * Info and InfoText, together with ActiveCaption, ActiveCaptionText and GrayText, are the five
     * constants built with the name-only constructor; giving one real channels means switching it
     * to the three-channel SystemColor form.
     */
    public static final SystemColor Info = new SystemColor("Info");

    public static final SystemColor InfoText = new SystemColor("InfoText");

    public static final NamedColor Ivory = new NamedColor("Ivory", 255, 255, 255, 240);

    public static final NamedColor Khaki = new NamedColor("Khaki", 255, 240, 230, 140);

    public static final NamedColor Lavender = new NamedColor("Lavender", 255, 230, 230, 250);

    public static final NamedColor LavenderBlush = new NamedColor("LavenderBlush", 255, 255, 240, 245);

    public static final NamedColor LawnGreen = new NamedColor("LawnGreen", 255, 124, 252, 0);

    public static final NamedColor LemonChiffon = new NamedColor("LemonChiffon", 255, 255, 250, 205);

    public static final NamedColor LightBlue = new NamedColor("LightBlue", 255, 173, 216, 230);

    public static final NamedColor LightCoral = new NamedColor("LightCoral", 255, 240, 128, 128);

    public static final NamedColor LightCyan = new NamedColor("LightCyan", 255, 224, 255, 255);

    /**
     * Wrapped across two lines; the trailing 210 is the blue channel, giving A=255, R=250, G=250,
     * B=210.
     */
    public static final NamedColor LightGoldenrodYellow = new NamedColor("LightGoldenrodYellow", 255, 250, 250,
                                                                         210);

    public static final NamedColor LightGray = new NamedColor("LightGray", 255, 211, 211, 211);

    public static final NamedColor LightGreen = new NamedColor("LightGreen", 255, 144, 238, 144);

    public static final NamedColor LightPink = new NamedColor("LightPink", 255, 255, 182, 193);

    public static final NamedColor LightSalmon = new NamedColor("LightSalmon", 255, 255, 160, 122);

    public static final NamedColor LightSeaGreen = new NamedColor("LightSeaGreen", 255, 32, 178, 170);

    public static final NamedColor LightSkyBlue = new NamedColor("LightSkyBlue", 255, 135, 206, 250);

    public static final NamedColor LightSlateGray = new NamedColor("LightSlateGray", 255, 119, 136, 153);

    public static final NamedColor LightSteelBlue = new NamedColor("LightSteelBlue", 255, 176, 196, 222);

    public static final NamedColor LightYellow = new NamedColor("LightYellow", 255, 255, 255, 224);

    /**
     * Lime holds 0, 255, 0 for red, green, blue while Green holds 0, 128, 0, so the full-intensity
     * green channel belongs to Lime, not to Green.
     */
    public static final NamedColor Lime = new NamedColor("Lime", 255, 0, 255, 0);

    public static final NamedColor LimeGreen = new NamedColor("LimeGreen", 255, 50, 205, 50);

    public static final NamedColor Linen = new NamedColor("Linen", 255, 250, 240, 230);

    public static final NamedColor Magenta = new NamedColor("Magenta", 255, 255, 0, 255);

    public static final NamedColor Maroon = new NamedColor("Maroon", 255, 128, 0, 0);

    public static final NamedColor MediumAquamarine = new NamedColor("MediumAquamarine", 255, 102, 205, 170);

    public static final NamedColor MediumBlue = new NamedColor("MediumBlue", 255, 0, 0, 205);

    public static final NamedColor MediumOrchid = new NamedColor("MediumOrchid", 255, 186, 85, 211);

    public static final NamedColor MediumPurple = new NamedColor("MediumPurple", 255, 147, 112, 219);

    public static final NamedColor MediumSeaGreen = new NamedColor("MediumSeaGreen", 255, 60, 179, 113);

    public static final NamedColor MediumSlateBlue = new NamedColor("MediumSlateBlue", 255, 123, 104, 238);

    public static final NamedColor MediumSpringGreen = new NamedColor("MediumSpringGreen", 255, 0, 250, 154);

    public static final NamedColor MediumTurquoise = new NamedColor("MediumTurquoise", 255, 72, 209, 204);

    public static final NamedColor MediumVioletRed = new NamedColor("MediumVioletRed", 255, 199, 21, 133);

    /**
     * Menu passes 0, 0, 0 while MenuBar, next, passes 240 on each channel; each value is stored
     * exactly as written, with no link between related entries.
     */
    public static final SystemColor Menu = new SystemColor("Menu", 0, 0, 0);

    public static final SystemColor MenuBar = new SystemColor("MenuBar", 240, 240, 240);

    public static final SystemColor MenuHighlight = new SystemColor("MenuHighlight", 51, 153, 255);

    public static final SystemColor MenuText = new SystemColor("MenuText", 0, 0, 0);

    public static final NamedColor MidnightBlue = new NamedColor("MidnightBlue", 255, 25, 25, 112);

    public static final NamedColor MintCream = new NamedColor("MintCream", 255, 245, 255, 250);

    public static final NamedColor MistyRose = new NamedColor("MistyRose", 255, 255, 228, 225);

    public static final NamedColor Moccasin = new NamedColor("Moccasin", 255, 255, 228, 181);

    public static final NamedColor NavajoWhite = new NamedColor("NavajoWhite", 255, 255, 222, 173);

    public static final NamedColor Navy = new NamedColor("Navy", 255, 0, 0, 128);

    public static final NamedColor OldLace = new NamedColor("OldLace", 255, 253, 245, 230);

    public static final NamedColor Olive = new NamedColor("Olive", 255, 128, 128, 0);

    public static final NamedColor OliveDrab = new NamedColor("OliveDrab", 255, 107, 142, 35);

    public static final NamedColor Orange = new NamedColor("Orange", 255, 255, 165, 0);

    public static final NamedColor OrangeRed = new NamedColor("OrangeRed", 255, 255, 69, 0);

    public static final NamedColor Orchid = new NamedColor("Orchid", 255, 218, 112, 214);

    public static final NamedColor PaleGoldenrod = new NamedColor("PaleGoldenrod", 255, 238, 232, 170);

    public static final NamedColor PaleGreen = new NamedColor("PaleGreen", 255, 152, 251, 152);

    public static final NamedColor PaleTurquoise = new NamedColor("PaleTurquoise", 255, 175, 238, 238);

    public static final NamedColor PaleVioletRed = new NamedColor("PaleVioletRed", 255, 219, 112, 147);

    public static final NamedColor PapayaWhip = new NamedColor("PapayaWhip", 255, 255, 239, 213);

    public static final NamedColor PeachPuff = new NamedColor("PeachPuff", 255, 255, 218, 185);

    public static final NamedColor Peru = new NamedColor("Peru", 255, 205, 133, 63);

    public static final NamedColor Pink = new NamedColor("Pink", 255, 255, 192, 203);

    public static final NamedColor Plum = new NamedColor("Plum", 255, 221, 160, 221);

    public static final NamedColor PowderBlue = new NamedColor("PowderBlue", 255, 176, 224, 230);

    public static final NamedColor Purple = new NamedColor("Purple", 255, 128, 0, 128);

    public static final NamedColor Red = new NamedColor("Red", 255, 255, 0, 0);

    public static final NamedColor RosyBrown = new NamedColor("RosyBrown", 255, 188, 143, 143);

    public static final NamedColor RoyalBlue = new NamedColor("RoyalBlue", 255, 65, 105, 225);

    public static final NamedColor SaddleBrown = new NamedColor("SaddleBrown", 255, 139, 69, 19);

    public static final NamedColor Salmon = new NamedColor("Salmon", 255, 250, 128, 114);

    public static final NamedColor SandyBrown = new NamedColor("SandyBrown", 255, 244, 164, 96);

    /**
     * ScrollBar has R=G=B=200. Neither SystemColor constructor has an alpha parameter, so no
     * system entry can be made translucent without changing that class.
     */
    public static final SystemColor ScrollBar = new SystemColor("ScrollBar", 200, 200, 200);

    public static final NamedColor SeaGreen = new NamedColor("SeaGreen", 255, 46, 139, 87);

    public static final NamedColor SeaShell = new NamedColor("SeaShell", 255, 255, 245, 238);

    public static final NamedColor Sienna = new NamedColor("Sienna", 255, 160, 82, 45);

    public static final NamedColor Silver = new NamedColor("Silver", 255, 192, 192, 192);

    public static final NamedColor SkyBlue = new NamedColor("SkyBlue", 255, 135, 206, 235);

    public static final NamedColor SlateBlue = new NamedColor("SlateBlue", 255, 106, 90, 205);

    public static final NamedColor SlateGray = new NamedColor("SlateGray", 255, 112, 128, 144);

    public static final NamedColor Snow = new NamedColor("Snow", 255, 255, 250, 250);

    public static final NamedColor SpringGreen = new NamedColor("SpringGreen", 255, 0, 255, 127);

    public static final NamedColor SteelBlue = new NamedColor("SteelBlue", 255, 70, 130, 180);

    public static final NamedColor Tan = new NamedColor("Tan", 255, 210, 180, 140);

    public static final NamedColor Teal = new NamedColor("Teal", 255, 0, 128, 128);

    public static final NamedColor Thistle = new NamedColor("Thistle", 255, 216, 191, 216);

    public static final NamedColor Tomato = new NamedColor("Tomato", 255, 255, 99, 71);

    /**
     * The only constant with alpha 0: every other NamedColor passes 255 first and every
     * SystemColor receives 255 from its constructor. Its R, G and B are also 0, so it differs from
     * Black only in A.
     */
    public static final NamedColor Transparent = new NamedColor("Transparent", 0, 0, 0, 0);

    public static final NamedColor Turquoise = new NamedColor("Turquoise", 255, 64, 224, 208);

    public static final NamedColor Violet = new NamedColor("Violet", 255, 238, 130, 238);

    public static final NamedColor Wheat = new NamedColor("Wheat", 255, 245, 222, 179);

    public static final NamedColor White = new NamedColor("White", 255, 255, 255, 255);

    public static final NamedColor WhiteSmoke = new NamedColor("WhiteSmoke", 255, 245, 245, 245);

    /**
     * Window, WindowFrame and WindowText step down from 255 to 100 to 0 on each channel; all three
     * are opaque because SystemColor fixes alpha.
     */
    public static final SystemColor Window = new SystemColor("Window", 255, 255, 255);

    public static final SystemColor WindowFrame = new SystemColor("WindowFrame", 100, 100, 100);

    public static final SystemColor WindowText = new SystemColor("WindowText", 0, 0, 0);

    public static final NamedColor Yellow = new NamedColor("Yellow", 255, 255, 255, 0);

    /**
     * Last constant in the list; static fields initialise in textual order, but no constant reads
     * another, so where a new entry is placed does not change any value.
     */
    public static final NamedColor YellowGreen = new NamedColor("YellowGreen", 255, 154, 205, 50);


}
