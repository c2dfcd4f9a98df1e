/*
 * Holds the settings of a text label control read during program import as public fields on top of
 * the CStdOCX base, covering caption, colours, borders, images, text and image offsets, mouse-over
 * styling and font settings. Each constructor fills the inherited events table with nine names at
 * indices 0 to 8. copyPropertiesTo clones every field declared here onto another instance after
 * the base copy, so a caller can duplicate a fully configured control. getUICode contributes
 * nothing, and About shows a fixed information dialog.
 */
package com.cymevel.wow.screendesigner.programimport.models.AxTextLib;

import com.cymevel.wow.screendesigner.programimport.models.CStdOCX;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.programimport.models.TextLib.enumAlign;
import com.cymevel.wow.screendesigner.programimport.models.TextLib.enumBorder;
import com.cymevel.wow.screendesigner.programimport.models.TextLib.enumMousePointer;
import com.cymevel.wow.screendesigner.programimport.models.TextLib.enumPicPosn;
import com.cymevel.wow.screendesigner.programimport.models.TextLib.enumTextPosn;
import com.cymevel.wow.screendesigner.programimport.models.common.Color;
import com.cymevel.wow.screendesigner.programimport.models.common.Font;
import com.cymevel.wow.screendesigner.programimport.models.common.Image;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

public class AxctText extends CStdOCX {
    public boolean Enabled;
    public Font Font;
    public String Caption;
    public int hWnd;
    public Color CtlBackColor;
    public Color CtlForeColor;
    public enumBorder BorderType;
    public enumTextPosn TextPosition;
    public enumPicPosn PicPosition;
    public short TextAngle;
    public Image Picture;
    public Color ShadowColor;
    public boolean SingleLine;
    public Color ThreeDColor;
    public boolean ThreeDText;
    public Color BorderColor;
    public enumAlign Alignment;
    public short TextXOffset;
    public short TextYOffset;
    public boolean WordWrap;
    public boolean ThinBorder;
    public Image BackImage;
    public short ImageXOffset;
    public short ImageYOffset;
    public boolean CheckMouseOver;
    public Font FontOver;
    public Color ForeColorOver;
    public Image MouseIcon;
    public enumMousePointer MousePointer;
    public short MouseIndex;
    public float FontSize;
    public boolean FontItalic;
    public boolean FontBold;
    public boolean FontUnderline;

    /**
     * Static, but it takes its parent shell from the active workbench window, so a workbench must
     * be running with a window open when it is called.
     */
    public static void About() {
        MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), "ctText Control 3.0", "ctText Control 3.0 implementation by sample.example");
    }

    /**
     * The base copy runs first, then this class's fields in declaration order; Font, Color and
     * Image fields are assigned by reference, so source and destination share those objects, and
     * changing one through either instance is seen by both.
     */
    public void copyPropertiesTo(AxctText dest)
    {
        super.copyPropertiesTo(dest);
        dest.Enabled = Enabled;
        dest.Font = Font;
        dest.Caption = Caption;
        dest.hWnd = hWnd;
        dest.CtlBackColor = CtlBackColor;
        dest.CtlForeColor = CtlForeColor;
        dest.BorderType = BorderType;
        dest.TextPosition = TextPosition;
        dest.PicPosition = PicPosition;
        dest.TextAngle = TextAngle;
        dest.Picture = Picture;
        dest.ShadowColor = ShadowColor;
        dest.SingleLine = SingleLine;
        dest.ThreeDColor = ThreeDColor;
        dest.ThreeDText = ThreeDText;
        dest.BorderColor = BorderColor;
        dest.Alignment = Alignment;
        dest.TextXOffset = TextXOffset;
        dest.TextYOffset = TextYOffset;
        dest.WordWrap = WordWrap;
        dest.ThinBorder = ThinBorder;
        dest.BackImage = BackImage;
        dest.ImageXOffset = ImageXOffset;
        dest.ImageYOffset = ImageYOffset;
        dest.CheckMouseOver = CheckMouseOver;
        dest.FontOver = FontOver;
        dest.ForeColorOver = ForeColorOver;
        dest.MouseIcon = MouseIcon;
        dest.MousePointer = MousePointer;
        dest.MouseIndex = MouseIndex;
        // The separate size and style flags are copied as well as the Font reference above, so
        // both sets carry over to the destination even when their values disagree.
        dest.FontSize = FontSize;
        dest.FontItalic = FontItalic;
        dest.FontBold = FontBold;
        dest.FontUnderline = FontUnderline;
    }
    @Override
    public String getUICode() {
        return "";
    }
    /**
     * Delegates to the no-argument constructor, so both construction paths register the same nine
     * events.
     */
    public AxctText(CStdOCX baseClass) {
        this();
    }
    public AxctText() {
        initializeEvents();
    }
    /**
     * Runs from the constructor, so an override would run before any subclass fields are
     * initialised; indices run consecutively from 0 to 8, with the mouse events grouped at 4 to 7
     * ahead of the final entry.
     */
    protected void initializeEvents() {
        Event.put(events, 0, "GotFocus");
        Event.put(events, 1, "LostFocus");
        Event.put(events, 2, "Click");
        Event.put(events, 3, "DblClick");
        Event.put(events, 4, "MouseMove");
        Event.put(events, 5, "MouseDown");
        Event.put(events, 6, "MouseUp");
        Event.put(events, 7, "MouseOn");
        Event.put(events, 8, "Common");
    }
}
