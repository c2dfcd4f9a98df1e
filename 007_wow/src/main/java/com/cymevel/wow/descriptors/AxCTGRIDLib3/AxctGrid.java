/*
 * Describes an ActiveX grid control to the surrounding framework: the constructor hands two
 * identifying strings to ActiveXDescriptor, and three overrides return fixed tables of event ids,
 * event names and property names. Each override builds a new array on every call, so a caller that
 * keeps or alters a result leaves later calls unaffected. The event ids and event names have the
 * same length and order, so entry n of one lines up with entry n of the other.
 */
package com.cymevel.wow.descriptors.AxCTGRIDLib3;

import com.cymevel.wow.ActiveXDescriptor;

public class AxctGrid extends ActiveXDescriptor
{
	public AxctGrid()
	{
		// Both strings are passed unchanged to the base constructor, which alone decides how they
		// are used.
		super("ctGRID.ctGridCtrl.4", "ctGrid Control 4.0");
	}


	protected int [] getEventIdsArray()
	{
		// Thirty-eight ids: eight negative ones first, then 1 through 30 in order. Matched by
		// position against getEventNamesArray, -600 pairs with Click, -607 with MouseUp, 1 with
		// AfterCellEdit and 30 with BeforeChange. A new event therefore has to go into both arrays
		// at the same index.
		return new int []{-600, -601, -602, -603, -604, -605, -606, -607, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30 };
	}

	protected String [] getEventNamesArray()
	{
		// Thirty-eight names in the same order as the id array: eight generic mouse and keyboard
		// events come first, then thirty grid-specific ones. Reordering names without reordering
		// ids would shift every pairing after the change.
		return new String [] {"Click", "DblClick", "KeyDown", "KeyPress", "KeyUp", "MouseDown", "MouseMove", "MouseUp","AfterCellEdit", "AfterCellExit", "AfterCellWrite", "BeforeCellEdit", "CellClick", "CellDblClick", "Change", "CheckClick", "ColumnResize", "CtrlError", "FirstDraw", "HeaderClick", "HeaderDblClick", "RightClick", "EditComplete", "PreSort", "ColumnSorted", "NullEntry", "SetTips", "CellOver", "PrePrint", "VirtAddItem", "Appended", "Deleted", "CellKeyDown", "CellKeyUp", "CellKeyPress", "DBError", "ComboItemSelected", "BeforeChange" };
	}


	protected String [] getPropertyNamesArray()
	{
		// Kept in alphabetical order ignoring case, which is why hWnd sits between HorzScrollType
		// and ImageListCount; a new name fits the pattern by going in its case-insensitive place.
		return new String [] {"AbsolutePosition", "AltColorEven", "AltColorOdd", "AlternateColor", "AlternateItems", "AppendChar", "AppendFont", "AppendXOffset", "AppendYOffset", "ArrowAlign", "ArrowXOffset", "ArrowYOffset", "AutoEdit", "AutoMinimum", "BorderColor", "BorderType", "BreakChar", "ButtonArrowType", "ButtonBackColor", "ButtonBackColorTo", "ButtonBevel", "ButtonFillType", "ButtonForeColor", "ButtonStyle", "ButtonWidth", "CalBackColor", "CalBorderColor", "CalBorderStyle", "CalBorderType", "CalButtonType", "CalDateBorder", "CalDayHeader", "CalDisplayToday", "CalendarAlign", "CalFillColor", "CalFillDates", "CalFirstDay", "CalFont", "CalForeColor", "CalHeaderColor", "CalHeaderLine", "CalHeight", "CalLevelColor", "CalLevelDepth", "CalLevelOffset", "CalLineColor", "CalSelectBackColor", "CalSelectTextColor", "CalSelectType", "CalTitleAlign", "CalTitleColor", "CalTitleFont", "CalTodayColor", "CalTodayText", "CalWeekendColor", "CalWeekends", "CalWidth", "CheckXOffset", "CheckYOffset", "ComboAlign", "ComboAltColorEven", "ComboAltColorOdd", "ComboAutoDrop", "ComboBorderColor", "ComboFont", "ComboHeaderFont", "ComboHeaderOffset", "ComboHeightOffset", "ComboHorzLineColor", "ComboVertLineColor", "CommaChar", "ControlPointer", "ControlStyle", "CornerColor", "CrossYear", "CtlBackColor", "CtlEditMode", "CtlForeColor", "CurrencyChar", "DataMode", "DateOffset", "DateSepChar", "DayNames", "DBActive", "DBAutoUpdate", "DBCacheSize", "DBCommandTimeout", "DBCommandType", "DBConnectionString", "DBConnectionTimeout", "DBCursorLocation", "DBCursorType", "DBLockType", "DBMaxRecords", "DBMode", "DBPassword", "DBRecordSource", "DBShowError", "DBUserName", "DecimalChar", "DisplayHeader", "DisplayTitle", "EditBackColor", "EditBorderColor", "EditColumn", "EditExitType", "EditForeColor", "EditRecord", "EditText", "EditValue", "Enabled", "FillList", "Font", "FontIndex1", "FontIndex2", "FontIndex3", "FontIndex4", "HeaderAlign", "HeaderBackColor", "HeaderBackColorTo", "HeaderBorder", "HeaderFillType", "HeaderFont", "HeaderForeColor", "HeaderMultiLine", "HeaderOffset", "HeaderOverBackColor", "HeaderOverForeColor", "HeaderStyle", "HeaderXOffset", "HeaderYOffset", "HeightOffset", "HorzScrollPos", "HorzScrollType", "hWnd", "ImageListCount", "ItemAlign", "ItemIndex", "LineColor", "LineType", "LockedColColor", "LockedColumns", "LongYear", "MaskBitmap", "MaskColor", "MaxJPGHeight", "MaxJPGWidth", "MaxLabelWidth", "MilitaryTime", "MonthNames", "MouseIcon", "MouseIndex", "MousePointer", "MultiSelect", "NegativeColor", "NoFocusBackColor", "NoFocusForeColor", "PageXOffset", "PageYOffset", "PicAlign", "PicXOffset", "PicYOffset", "PreColumnBackColor", "PreColumnBorder", "PreColumnForeColor", "PreColumnMarker", "PreColumnPicture", "PreColumnType", "PreColumnWidth", "PreSelectBackColor", "PreSelectBorder", "PreSelectForeColor", "PrintBackColor", "PrintFont", "PrintFooter", "PrintOffset", "PrintPageText", "PrintSubTitle", "PrintTitle", "PrintTitleAlign", "PropertyPages", "ReadOnly", "ReadOnlyBackColor", "ReadOnlyForeColor", "RecordCount", "ScrollBackColor", "ScrollBackColorTo", "ScrollForeColor", "ScrollOnHThumb", "ScrollOnVThumb", "ScrollStyle", "Selected", "SelectedBackColor", "SelectedForeColor", "SelectedStyle", "SelectOnEdit", "SmallIcons", "SortArrows", "SortColumn", "SortDirection", "SortOnCase", "TimeSepChar", "TipsBackColor", "TipsDelay", "TipsDistance", "TipsFont", "TipsForeColor", "TipsPosition", "TipsText", "TipsTextAlign", "TipsType", "TitleAlign", "TitleBackColor", "TitleBackColorTo", "TitleBackImage", "TitleBorder", "TitleFillType", "TitleFont", "TitleForeColor", "TitleOffset", "TitleText", "TitleTextStyle", "TitleXOffset", "TitleYOffset", "VertScrollPos", "ViewType", "XMLRead", "XMLWrite" };
	}
}
