/*
 * Models an imported text label control with many appearance properties: colors, fonts, images,
 * offsets, border and alignment enums, and mouse-over settings. copyPropertiesTo copies all
 * thirty-four public fields after the base class fields. Both constructors register nine events
 * keyed 0 to 8, ending with Common. getUICode emits nothing, and the static About shows a fixed
 * information dialog.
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
	/**
	 * These separate font values sit beside the Font object, and copyPropertiesTo copies the two
	 * forms independently of each other.
	 */
	public float FontSize;
	public boolean FontItalic;
	public boolean FontBold;
	public boolean FontUnderline;

	public static void About() {
		// The dialog is parented to the active workbench window's shell. It therefore needs the UI
		// thread and an open window, because getActiveWorkbenchWindow returns null otherwise.
		MessageDialog.openInformation(PlatformUI
				.getWorkbench().getActiveWorkbenchWindow().getShell(),
				"ctText Control 3.0",
				"ctText Control 3.0 implementation by vendor.example");
	}

	public void copyPropertiesTo(AxctText to) {
		// Font, Color and Image fields are assigned by reference, so the source and the target
		// share those objects. If such an object is changed in place, both controls see the
		// change.
		super.copyPropertiesTo(to);
		to.Enabled = Enabled;
		to.Font = Font;
		to.Caption = Caption;
		to.hWnd = hWnd;
		to.CtlBackColor = CtlBackColor;
		to.CtlForeColor = CtlForeColor;
		to.BorderType = BorderType;
		to.TextPosition = TextPosition;
		to.PicPosition = PicPosition;
		to.TextAngle = TextAngle;
		to.Picture = Picture;
		to.ShadowColor = ShadowColor;
		to.SingleLine = SingleLine;
		to.ThreeDColor = ThreeDColor;
		to.ThreeDText = ThreeDText;
		to.BorderColor = BorderColor;
		to.Alignment = Alignment;
		to.TextXOffset = TextXOffset;
		to.TextYOffset = TextYOffset;
		to.WordWrap = WordWrap;
		to.ThinBorder = ThinBorder;
		to.BackImage = BackImage;
		to.ImageXOffset = ImageXOffset;
		to.ImageYOffset = ImageYOffset;
		to.CheckMouseOver = CheckMouseOver;
		to.FontOver = FontOver;
		to.ForeColorOver = ForeColorOver;
		to.MouseIcon = MouseIcon;
		to.MousePointer = MousePointer;
		to.MouseIndex = MouseIndex;
		to.FontSize = FontSize;
		to.FontItalic = FontItalic;
		to.FontBold = FontBold;
		to.FontUnderline = FontUnderline;
	}

	@Override
	public String getUICode() {
		return "";
	}

	public AxctText(final CStdOCX ocx) {
		// Runs the no-argument constructor, so both construction paths register the same events.
		this();
	}

	public AxctText() {
		// Events go into the inherited table during construction, so a new instance already holds
		// all nine entries.
		initializeEvents();
	}

	@Override
	protected void initializeEvents() {
		// events for AxctText
		Event.put(events, 0, "GotFocus");
		Event.put(events, 1, "LostFocus");
		Event.put(events, 2, "Click");
		Event.put(events, 3, "DblClick");
		Event.put(events, 4, "MouseMove");
		Event.put(events, 5, "MouseDown");
		Event.put(events, 6, "MouseUp");
		// MouseOn sits at 7, after the click, move and button events, which leaves Common at 8.
		Event.put(events, 7, "MouseOn");
		Event.put(events, 8, "Common");
	}
}
