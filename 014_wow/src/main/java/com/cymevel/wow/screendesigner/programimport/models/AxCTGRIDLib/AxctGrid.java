/*
 * Holds the design-time property values and event names of one imported grid control as public
 * fields, which other code reads and assigns directly. Both constructors run initializeEvents,
 * which fills the inherited events table with forty-one names at indices 0 to 40. copyPropertiesTo
 * first runs the base-class copy and then writes this grid's field values into another instance.
 * Primitive and enum values are duplicated, while fonts, colors, images, strings and arrays end up
 * as references shared by both instances. getUICode returns an empty string and About only shows a
 * message, so neither reads any field.
 */
package com.cymevel.wow.screendesigner.programimport.models.AxCTGRIDLib;

import com.cymevel.wow.screendesigner.programimport.models.CStdOCX;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib.enumAlign;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib.enumArrowAlign;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib.enumBorder;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib.enumBorderStyle;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib.enumBorderType;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib.enumButtonType;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib.enumCommandType;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib.enumCursorLocation;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib.enumCursorType;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib.enumDataMode;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib.enumEditMode;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib.enumExitType;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib.enumLevelDepth;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib.enumLineType;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib.enumLockType;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib.enumMousePointer;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib.enumPreColumn;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib.enumSelectStyle;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib.enumSelectType;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib.enumSortDir;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib.enumTipsPosn;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib.enumTipsType;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib.enumTitles;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib.enumViewType;
import com.cymevel.wow.screendesigner.programimport.models.Event;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
 * Adds grid state to the base control model but no validation: a field holds whatever the importer
 * assigned, or Java's default of false, 0 or null if it was never set, and nothing here checks
 * that values agree with each other.
 */
public class AxctGrid extends CStdOCX
{
    /**
     * Overwrites ctrl's grid state with this instance's values. The base-class copy runs first.
     * Each later line is an independent assignment, so their order among themselves has no effect.
     * Primitive and enum values are copied, but Font, Color, Image and array fields are copied as
     * references. After the call, writing ctrl.ColumnWidth[2] = 80 also changes this grid's
     * ColumnWidth[2], because both fields name one array. A field added to the class is copied
     * only if a matching line is added here. ctrl must not be null, because the grid assignments
     * dereference it.
     */
    public void copyPropertiesTo(AxctGrid ctrl)
    {
        // Inherited properties are handled by the base class; without this call ctrl would keep
        // its old base values while taking this grid's own ones.
        super.copyPropertiesTo(ctrl);
        // Grid-wide scalar settings start here. A null Font or Color in this instance becomes null
        // in ctrl as well, because nothing substitutes a default.
        ctrl.Enabled = Enabled;
        ctrl.Font = Font;
        ctrl.BorderType = BorderType;
        ctrl.BorderColor = BorderColor;
        ctrl.CtlBackColor = CtlBackColor;
        ctrl.DisplayTitle = DisplayTitle;
        ctrl.TitleBackColor = TitleBackColor;
        ctrl.TitleForeColor = TitleForeColor;
        ctrl.TitleText = TitleText;
        ctrl.TitleFont = TitleFont;
        ctrl.TitleBackImage = TitleBackImage;
        ctrl.DisplayHeader = DisplayHeader;
        ctrl.HeaderFont = HeaderFont;
        ctrl.HeaderBackColor = HeaderBackColor;
        ctrl.HeaderForeColor = HeaderForeColor;
        ctrl.CtlForeColor = CtlForeColor;
        // The offsets and sizes from here on are shorts and copy unchanged, including negative
        // values.
        ctrl.HeightOffset = HeightOffset;
        ctrl.HeaderOffset = HeaderOffset;
        ctrl.TitleOffset = TitleOffset;
        ctrl.TitleXOffset = TitleXOffset;
        ctrl.TitleYOffset = TitleYOffset;
        ctrl.TitleAlign = TitleAlign;
        ctrl.TitleBorder = TitleBorder;
        ctrl.HeaderAlign = HeaderAlign;
        ctrl.HeaderBorder = HeaderBorder;
        ctrl.TitleTextStyle = TitleTextStyle;
        ctrl.PreColumnType = PreColumnType;
        ctrl.PreColumnWidth = PreColumnWidth;
        ctrl.ControlPointer = ControlPointer;
        ctrl.HeaderXOffset = HeaderXOffset;
        ctrl.HeaderYOffset = HeaderYOffset;
        ctrl.DecimalChar = DecimalChar;
        ctrl.CommaChar = CommaChar;
        ctrl.CurrencyChar = CurrencyChar;
        ctrl.DateSepChar = DateSepChar;
        // MonthNames and DayNames are copied as whole strings. Nothing here splits or checks them,
        // so whatever layout they hold carries over unchanged.
        ctrl.MonthNames = MonthNames;
        ctrl.DayNames = DayNames;
        ctrl.ViewType = ViewType;
        ctrl.AlternateColor = AlternateColor;
        ctrl.AltColorOdd = AltColorOdd;
        ctrl.AltColorEven = AltColorEven;
        ctrl.BreakChar = BreakChar;
        ctrl.ItemAlign = ItemAlign;
        ctrl.LongYear = LongYear;
        ctrl.MaxLabelWidth = MaxLabelWidth;
        ctrl.TimeSepChar = TimeSepChar;
        ctrl.MilitaryTime = MilitaryTime;
        ctrl.SelectedBackColor = SelectedBackColor;
        ctrl.SelectedForeColor = SelectedForeColor;
        ctrl.SelectedStyle = SelectedStyle;
        ctrl.NoFocusBackColor = NoFocusBackColor;
        ctrl.NoFocusForeColor = NoFocusForeColor;
        ctrl.ItemIndex = ItemIndex;
        ctrl.Selected = Selected;
        ctrl.LineType = LineType;
        ctrl.LineColor = LineColor;
        ctrl.ReadOnly = ReadOnly;
        ctrl.EditBorderColor = EditBorderColor;
        ctrl.CrossYear = CrossYear;
        ctrl.SelectOnEdit = SelectOnEdit;
        ctrl.NegativeColor = NegativeColor;
        ctrl.LockedColumns = LockedColumns;
        ctrl.ScrollOnHThumb = ScrollOnHThumb;
        ctrl.ScrollOnVThumb = ScrollOnVThumb;
        // The calendar group is copied field by field. Its colors and fonts stay shared objects,
        // as with the grid-level ones above.
        ctrl.CalBackColor = CalBackColor;
        ctrl.CalBorderColor = CalBorderColor;
        ctrl.CalBorderType = CalBorderType;
        ctrl.CalWidth = CalWidth;
        ctrl.CalHeight = CalHeight;
        ctrl.CalFont = CalFont;
        ctrl.CalTitleFont = CalTitleFont;
        ctrl.CalDayHeader = CalDayHeader;
        ctrl.CalHeaderColor = CalHeaderColor;
        ctrl.CalFirstDay = CalFirstDay;
        ctrl.CalDateBorder = CalDateBorder;
        ctrl.CalFillDates = CalFillDates;
        ctrl.CalFillColor = CalFillColor;
        ctrl.CalSelectType = CalSelectType;
        ctrl.CalWeekendColor = CalWeekendColor;
        ctrl.CalForeColor = CalForeColor;
        ctrl.CalTitleColor = CalTitleColor;
        ctrl.CalLevelColor = CalLevelColor;
        ctrl.CalLineColor = CalLineColor;
        ctrl.CalWeekends = CalWeekends;
        ctrl.CalLevelOffset = CalLevelOffset;
        ctrl.CalHeaderLine = CalHeaderLine;
        ctrl.CalTitleAlign = CalTitleAlign;
        ctrl.CalButtonType = CalButtonType;
        ctrl.CalBorderStyle = CalBorderStyle;
        ctrl.CalLevelDepth = CalLevelDepth;
        ctrl.CalTodayColor = CalTodayColor;
        ctrl.CalSelectBackColor = CalSelectBackColor;
        ctrl.CalSelectTextColor = CalSelectTextColor;
        ctrl.HeaderMultiLine = HeaderMultiLine;
        ctrl.EditRecord = EditRecord;
        ctrl.EditColumn = EditColumn;
        ctrl.SmallIcons = SmallIcons;
        ctrl.PicAlign = PicAlign;
        ctrl.PicXOffset = PicXOffset;
        ctrl.PicYOffset = PicYOffset;
        ctrl.CheckXOffset = CheckXOffset;
        ctrl.CheckYOffset = CheckYOffset;
        ctrl.ImageListCount = ImageListCount;
        ctrl.MaskBitmap = MaskBitmap;
        ctrl.MaskColor = MaskColor;
        ctrl.ButtonBackColor = ButtonBackColor;
        ctrl.ButtonWidth = ButtonWidth;
        ctrl.ButtonBevel = ButtonBevel;
        ctrl.ButtonForeColor = ButtonForeColor;
        ctrl.CalendarAlign = CalendarAlign;
        ctrl.EditBackColor = EditBackColor;
        ctrl.EditForeColor = EditForeColor;
        ctrl.AlternateItems = AlternateItems;
        ctrl.PreColumnBorder = PreColumnBorder;
        ctrl.PreColumnBackColor = PreColumnBackColor;
        ctrl.PreColumnForeColor = PreColumnForeColor;
        ctrl.PreColumnPicture = PreColumnPicture;
        ctrl.PreSelectBorder = PreSelectBorder;
        ctrl.PreSelectBackColor = PreSelectBackColor;
        ctrl.PreSelectForeColor = PreSelectForeColor;
        // hWnd, ItemIndex, Selected and the other plain numbers are copied as they stand; nothing
        // is reset or recalculated for ctrl.
        ctrl.hWnd = hWnd;
        ctrl.FontIndex1 = FontIndex1;
        ctrl.FontIndex2 = FontIndex2;
        ctrl.FontIndex3 = FontIndex3;
        ctrl.FontIndex4 = FontIndex4;
        ctrl.LockedColColor = LockedColColor;
        ctrl.CornerColor = CornerColor;
        ctrl.EditExitType = EditExitType;
        ctrl.MultiSelect = MultiSelect;
        ctrl.ComboFont = ComboFont;
        ctrl.ComboHeaderFont = ComboHeaderFont;
        ctrl.ComboAlign = ComboAlign;
        ctrl.ComboHeightOffset = ComboHeightOffset;
        ctrl.ComboBorderColor = ComboBorderColor;
        ctrl.ComboHeaderOffset = ComboHeaderOffset;
        ctrl.ComboAltColorOdd = ComboAltColorOdd;
        ctrl.ComboAltColorEven = ComboAltColorEven;
        ctrl.ComboVertLineColor = ComboVertLineColor;
        ctrl.ComboHorzLineColor = ComboHorzLineColor;
        ctrl.ComboAutoDrop = ComboAutoDrop;
        ctrl.SortColumn = SortColumn;
        ctrl.SortDirection = SortDirection;
        ctrl.SortArrows = SortArrows;
        ctrl.SortOnCase = SortOnCase;
        ctrl.ArrowAlign = ArrowAlign;
        ctrl.ArrowXOffset = ArrowXOffset;
        ctrl.ArrowYOffset = ArrowYOffset;
        ctrl.DateOffset = DateOffset;
        ctrl.ReadOnlyBackColor = ReadOnlyBackColor;
        ctrl.ReadOnlyForeColor = ReadOnlyForeColor;
        ctrl.TipsType = TipsType;
        ctrl.TipsBackColor = TipsBackColor;
        ctrl.TipsForeColor = TipsForeColor;
        ctrl.TipsPosition = TipsPosition;
        ctrl.TipsDistance = TipsDistance;
        ctrl.TipsFont = TipsFont;
        ctrl.TipsText = TipsText;
        ctrl.TipsTextAlign = TipsTextAlign;
        ctrl.CalDisplayToday = CalDisplayToday;
        ctrl.CalTodayText = CalTodayText;
        ctrl.MouseIcon = MouseIcon;
        ctrl.MousePointer = MousePointer;
        ctrl.MouseIndex = MouseIndex;
        ctrl.TipsDelay = TipsDelay;
        ctrl.PrintTitle = PrintTitle;
        ctrl.PrintSubTitle = PrintSubTitle;
        ctrl.PrintFont = PrintFont;
        ctrl.PageXOffset = PageXOffset;
        ctrl.PageYOffset = PageYOffset;
        ctrl.PrintOffset = PrintOffset;
        ctrl.PrintTitleAlign = PrintTitleAlign;
        ctrl.PrintBackColor = PrintBackColor;
        ctrl.CtlEditMode = CtlEditMode;
        ctrl.AutoMinimum = AutoMinimum;
        ctrl.AppendFont = AppendFont;
        ctrl.AppendChar = AppendChar;
        ctrl.AppendXOffset = AppendXOffset;
        ctrl.AppendYOffset = AppendYOffset;
        ctrl.AutoEdit = AutoEdit;
        ctrl.DataMode = DataMode;
        // The current edit value and text are copied too, so ctrl starts with the same pending
        // edit numbers and string as this grid.
        ctrl.EditValue = EditValue;
        ctrl.EditText = EditText;
        ctrl.RecordCount = RecordCount;
        ctrl.VertScrollPos = VertScrollPos;
        ctrl.HorzScrollPos = HorzScrollPos;
        ctrl.PreColumnMarker = PreColumnMarker;
        // The database settings are plain data here: the connection string, user name, password
        // and record source are copied as String references. Java strings are immutable, so
        // neither instance can change them for the other. Nothing in this class opens a
        // connection.
        ctrl.DBCacheSize = DBCacheSize;
        ctrl.DBCommandTimeout = DBCommandTimeout;
        ctrl.DBCommandType = DBCommandType;
        ctrl.DBConnectionString = DBConnectionString;
        ctrl.DBConnectionTimeout = DBConnectionTimeout;
        ctrl.DBCursorLocation = DBCursorLocation;
        ctrl.DBCursorType = DBCursorType;
        ctrl.DBLockType = DBLockType;
        ctrl.DBMaxRecords = DBMaxRecords;
        ctrl.DBMode = DBMode;
        ctrl.DBPassword = DBPassword;
        ctrl.DBRecordSource = DBRecordSource;
        ctrl.DBUserName = DBUserName;
        ctrl.DBActive = DBActive;
        ctrl.AbsolutePosition = AbsolutePosition;
        ctrl.HorzScrollType = HorzScrollType;
        ctrl.FillList = FillList;
        ctrl.DBShowError = DBShowError;
        ctrl.DBAutoUpdate = DBAutoUpdate;

        // From here every field is an array, and only the array reference moves. For
        // two-dimensional arrays such as CellText, the outer array is shared, and so is each inner
        // row under it. A null array stays null in ctrl, and the lengths of the parallel column,
        // item and style arrays are never compared.
        ctrl.CellDate = CellDate;
        ctrl.CellStyle = CellStyle;
        ctrl.CellText = CellText;
        ctrl.CellTime = CellTime;
        ctrl.CellValue = CellValue;
        // The per-column arrays are independent Java arrays. Nothing ties the length of
        // ColumnWidth to that of ColumnText, for example, so a mismatch carries over unchanged.
        ctrl.ColumnAllowNulls = ColumnAllowNulls;
        ctrl.ColumnBackColor = ColumnBackColor;
        ctrl.ColumnCheckType = ColumnCheckType;
        ctrl.ColumnColorNegatives = ColumnColorNegatives;
        ctrl.ColumnComboList = ColumnComboList;
        ctrl.ColumnComboType = ColumnComboType;
        ctrl.ColumnCurrencyType = ColumnCurrencyType;
        ctrl.ColumnDataMask = ColumnDataMask;
        ctrl.ColumnDataType = ColumnDataType;
        ctrl.ColumnDateType = ColumnDateType;
        ctrl.ColumnDisplayFormat = ColumnDisplayFormat;
        ctrl.ColumnDisplayNumber = ColumnDisplayNumber;
        ctrl.ColumnDisplayNumber2 = ColumnDisplayNumber2;
        ctrl.ColumnDisplayString = ColumnDisplayString;
        ctrl.ColumnDropCalendar = ColumnDropCalendar;
        ctrl.ColumnForeColor = ColumnForeColor;
        ctrl.ColumnHeaderAlign = ColumnHeaderAlign;
        ctrl.ColumnKeyID = ColumnKeyID;
        ctrl.ColumnLock = ColumnLock;
        ctrl.ColumnMaxChars = ColumnMaxChars;
        ctrl.ColumnNumDecimals = ColumnNumDecimals;
        ctrl.ColumnNumericType = ColumnNumericType;
        ctrl.ColumnNumWidth = ColumnNumWidth;
        ctrl.ColumnPicture = ColumnPicture;
        ctrl.ColumnPictureAlign = ColumnPictureAlign;
        ctrl.ColumnSortable = ColumnSortable;
        ctrl.ColumnStyle = ColumnStyle;
        ctrl.ColumnText = ColumnText;
        ctrl.ColumnTextAlign = ColumnTextAlign;
        ctrl.ColumnTimeType = ColumnTimeType;
        ctrl.ColumnWidth = ColumnWidth;
        // The combo arrays include five two-dimensional ones: ComboHeaderCaption,
        // ComboHeaderWidth, ComboItemDataText, ComboItemPicture and ComboItemText. Their nested
        // rows are shared in the same way as the cell arrays.
        ctrl.ComboAltColors = ComboAltColors;
        ctrl.ComboAutoComplete = ComboAutoComplete;
        ctrl.ComboAutoSwap = ComboAutoSwap;
        ctrl.ComboBackColor = ComboBackColor;
        ctrl.ComboColumns = ComboColumns;
        ctrl.ComboDataColumn = ComboDataColumn;
        ctrl.ComboDataMask = ComboDataMask;
        ctrl.ComboDisplayHeader = ComboDisplayHeader;
        ctrl.ComboForeColor = ComboForeColor;
        ctrl.ComboHeaderBackColor = ComboHeaderBackColor;
        ctrl.ComboHeaderBorder = ComboHeaderBorder;
        ctrl.ComboHeaderCaption = ComboHeaderCaption;
        ctrl.ComboHeaderForeColor = ComboHeaderForeColor;
        ctrl.ComboHeaderWidth = ComboHeaderWidth;
        ctrl.ComboHorzLines = ComboHorzLines;
        ctrl.ComboItemDataText = ComboItemDataText;
        ctrl.ComboItemPicture = ComboItemPicture;
        ctrl.ComboItemText = ComboItemText;
        ctrl.ComboMaxItems = ComboMaxItems;
        ctrl.ComboSaveItems = ComboSaveItems;
        ctrl.ComboSort = ComboSort;
        ctrl.ComboVertLines = ComboVertLines;
        // Per-item flags, colors, text and cargo follow. ItemDeleted and ItemAppended are copied
        // like any other boolean array, as shared references.
        ctrl.ItemAppended = ItemAppended;
        ctrl.ItemBackColor = ItemBackColor;
        ctrl.ItemCargo = ItemCargo;
        ctrl.ItemData = ItemData;
        ctrl.ItemDeleted = ItemDeleted;
        ctrl.ItemFontBold = ItemFontBold;
        ctrl.ItemForeColor = ItemForeColor;
        ctrl.ItemSelect = ItemSelect;
        ctrl.ItemText = ItemText;
        ctrl.ListImage = ListImage;
        // The style arrays close the copy. These are parallel arrays indexed the same way, holding
        // alignment, colors, line settings, font index and read-only flags per entry.
        ctrl.StyleAlignment = StyleAlignment;
        ctrl.StyleBackColor = StyleBackColor;
        ctrl.StyleBorderPriority = StyleBorderPriority;
        ctrl.StyleColorBottom = StyleColorBottom;
        ctrl.StyleColorLeft = StyleColorLeft;
        ctrl.StyleColorRight = StyleColorRight;
        ctrl.StyleColorTop = StyleColorTop;
        ctrl.StyleDescription = StyleDescription;
        ctrl.StyleFontIndex = StyleFontIndex;
        ctrl.StyleForeColor = StyleForeColor;
        ctrl.StyleLineBottom = StyleLineBottom;
        ctrl.StyleLineLeft = StyleLineLeft;
        ctrl.StyleLineRight = StyleLineRight;
        ctrl.StyleLineTop = StyleLineTop;
        ctrl.StyleReadOnly = StyleReadOnly;
    }

    /**
     * Returns an empty string whatever the field values are, so a caller asking this control for
     * UI code receives no text to emit.
     */
    @Override
    public String getUICode()
    {
        return "";
    }

    /**
     * The ctrl argument is not read; the constructor delegates to the no-argument constructor, so
     * the event table is built exactly as for a plain new instance.
     */
    public AxctGrid(CStdOCX ctrl)
    {
        this();
    }

    /**
     * initializeEvents is called here, during construction. In Java that virtual call reaches a
     * subclass override before the subclass's own field initializers have run, so an override must
     * not rely on those fields.
     */
    public AxctGrid()
    {
        initializeEvents();
    }

    /**
     * Registers event names against consecutive integer indices through Event.put on the inherited
     * events table. The indices run from 0 to 40 in ascending order with each name once, 41
     * entries in all. Because the constructor calls this, every instance gets the same table
     * before any other method runs.
     */
    @Override
    protected void initializeEvents()
    {
        // Indices 0 to 9 carry focus, click, key and mouse events: GotFocus, LostFocus, Click,
        // DblClick, KeyDown, KeyPress, KeyUp, MouseDown, MouseMove and MouseUp.
        Event.put(events, 0, "GotFocus");
        Event.put(events, 1, "LostFocus");
        Event.put(events, 2, "Click");
        Event.put(events, 3, "DblClick");
        Event.put(events, 4, "KeyDown");
        Event.put(events, 5, "KeyPress");
        Event.put(events, 6, "KeyUp");
        Event.put(events, 7, "MouseDown");
        Event.put(events, 8, "MouseMove");
        Event.put(events, 9, "MouseUp");
        // From index 10 the names cover cell editing, headers, sorting, tips, printing, appending
        // and deleting, database errors and combo selection. Inserting a name in the middle would
        // shift the indices of all the names after it.
        Event.put(events, 10, "AfterCellEdit");
        Event.put(events, 11, "AfterCellExit");
        Event.put(events, 12, "AfterCellWrite");
        Event.put(events, 13, "BeforeCellEdit");
        Event.put(events, 14, "CellClick");
        Event.put(events, 15, "CellDblClick");
        Event.put(events, 16, "Change");
        Event.put(events, 17, "CheckClick");
        Event.put(events, 18, "ColumnResize");
        Event.put(events, 19, "CtrlError");
        Event.put(events, 20, "FirstDraw");
        Event.put(events, 21, "HeaderClick");
        Event.put(events, 22, "HeaderDblClick");
        Event.put(events, 23, "RightClick");
        Event.put(events, 24, "EditComplete");
        Event.put(events, 25, "PreSort");
        Event.put(events, 26, "ColumnSorted");
        Event.put(events, 27, "NullEntry");
        Event.put(events, 28, "SetTips");
        Event.put(events, 29, "CellOver");
        Event.put(events, 30, "PrePrint");
        Event.put(events, 31, "VirtAddItem");
        Event.put(events, 32, "Appended");
        Event.put(events, 33, "Deleted");
        Event.put(events, 34, "CellKeyDown");
        Event.put(events, 35, "CellKeyUp");
        Event.put(events, 36, "CellKeyPress");
        Event.put(events, 37, "DBError");
        Event.put(events, 38, "ComboItemSelected");
        Event.put(events, 39, "BeforeChange");
        // Common occupies the last index, 40. A further event added after it would take 41 to keep
        // the sequence unbroken.
        Event.put(events, 40, "Common");
    }

    /**
     * Static, so it needs no instance and reads no field; it only shows a fixed informational
     * message.
     */
    public static void About()
    {
        // The dialog is parented to the active workbench window's shell and opened with
        // MessageDialog.openInformation, which blocks until the user closes it. As with any SWT
        // dialog, it must run on the UI thread while a workbench window is active.
        MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                "ctGrid Control 2.0",
                "ctGrid Control 2.0 implementation by gridmaker.example");
    }

    /**
     * The scalar properties below have no initializers. A new instance therefore starts with false
     * for booleans, 0 for numbers and null for enums, strings, fonts, colors and images.
     */
    public boolean Enabled;
    public com.cymevel.wow.screendesigner.programimport.models.common.Font Font;
    public enumBorder BorderType;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color BorderColor;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color CtlBackColor;
    public boolean DisplayTitle;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color TitleBackColor;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color TitleForeColor;
    public String TitleText;
    public com.cymevel.wow.screendesigner.programimport.models.common.Font TitleFont;
    public com.cymevel.wow.screendesigner.programimport.models.common.Image TitleBackImage;
    public boolean DisplayHeader;
    public com.cymevel.wow.screendesigner.programimport.models.common.Font HeaderFont;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color HeaderBackColor;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color HeaderForeColor;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color CtlForeColor;
    /**
     * Offsets, widths and counts are 16-bit shorts with a range of -32768 to 32767. Storing a
     * larger int needs a cast, which wraps: 40000 cast to short becomes 40000 - 65536 = -25536.
     */
    public short HeightOffset;
    public short HeaderOffset;
    public short TitleOffset;
    public short TitleXOffset;
    public short TitleYOffset;
    public enumAlign TitleAlign;
    public enumBorder TitleBorder;
    public enumAlign HeaderAlign;
    public enumBorder HeaderBorder;
    public enumTitles TitleTextStyle;
    public enumPreColumn PreColumnType;
    public short PreColumnWidth;
    /**
     * ControlPointer is an int and copyPropertiesTo duplicates its number unchanged.
     */
    public int ControlPointer;
    public short HeaderXOffset;
    public short HeaderYOffset;
    /**
     * DecimalChar, CommaChar, CurrencyChar and DateSepChar are Strings rather than chars. They may
     * therefore be null, empty or longer than one character; this class does not check.
     */
    public String DecimalChar;
    public String CommaChar;
    public String CurrencyChar;
    public String DateSepChar;
    public String MonthNames;
    public String DayNames;
    /**
     * ViewType and the other enum fields hold a constant of the matching CTGRIDLib enum, or null
     * until assigned.
     */
    public enumViewType ViewType;
    public boolean AlternateColor;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color AltColorOdd;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color AltColorEven;
    public String BreakChar;
    public enumAlign ItemAlign;
    public boolean LongYear;
    public short MaxLabelWidth;
    /**
     * TimeSepChar follows the same String convention as the other separator fields, with no length
     * check.
     */
    public String TimeSepChar;
    public boolean MilitaryTime;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color SelectedBackColor;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color SelectedForeColor;
    public enumSelectStyle SelectedStyle;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color NoFocusBackColor;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color NoFocusForeColor;
    /**
     * ItemIndex and Selected are plain ints with no bounds tied to any item array; a value past
     * the end of ItemText is accepted here.
     */
    public int ItemIndex;
    public int Selected;
    public enumLineType LineType;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color LineColor;
    public boolean ReadOnly;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color EditBorderColor;
    public short CrossYear;
    public boolean SelectOnEdit;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color NegativeColor;
    public short LockedColumns;
    public boolean ScrollOnHThumb;
    public boolean ScrollOnVThumb;
    /**
     * The calendar fields group colors, fonts, sizes and enum styles under the Cal prefix.
     * Dimensions such as CalWidth and CalHeight share the short range limits noted above.
     */
    public com.cymevel.wow.screendesigner.programimport.models.common.Color CalBackColor;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color CalBorderColor;
    public enumBorder CalBorderType;
    public short CalWidth;
    public short CalHeight;
    public com.cymevel.wow.screendesigner.programimport.models.common.Font CalFont;
    public com.cymevel.wow.screendesigner.programimport.models.common.Font CalTitleFont;
    public String CalDayHeader;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color CalHeaderColor;
    public short CalFirstDay;
    public enumBorder CalDateBorder;
    public boolean CalFillDates;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color CalFillColor;
    public enumSelectType CalSelectType;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color CalWeekendColor;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color CalForeColor;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color CalTitleColor;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color CalLevelColor;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color CalLineColor;
    public short CalWeekends;
    public short CalLevelOffset;
    public boolean CalHeaderLine;
    public enumAlign CalTitleAlign;
    public enumButtonType CalButtonType;
    public enumBorderStyle CalBorderStyle;
    public enumLevelDepth CalLevelDepth;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color CalTodayColor;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color CalSelectBackColor;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color CalSelectTextColor;
    public boolean HeaderMultiLine;
    /**
     * EditRecord is an int while EditColumn is a short, so the two have different ranges.
     */
    public int EditRecord;
    public short EditColumn;
    public boolean SmallIcons;
    public enumAlign PicAlign;
    public short PicXOffset;
    public short PicYOffset;
    public short CheckXOffset;
    public short CheckYOffset;
    public short ImageListCount;
    public boolean MaskBitmap;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color MaskColor;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color ButtonBackColor;
    public short ButtonWidth;
    public short ButtonBevel;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color ButtonForeColor;
    public enumAlign CalendarAlign;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color EditBackColor;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color EditForeColor;
    public short AlternateItems;
    public enumBorderType PreColumnBorder;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color PreColumnBackColor;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color PreColumnForeColor;
    public com.cymevel.wow.screendesigner.programimport.models.common.Image PreColumnPicture;
    public enumBorderType PreSelectBorder;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color PreSelectBackColor;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color PreSelectForeColor;
    /**
     * hWnd is a plain int field on this model and nothing in this class assigns it.
     */
    public int hWnd;
    /**
     * Four separate Font references rather than an array. Each one is copied on its own line in
     * copyPropertiesTo and may independently be null.
     */
    public com.cymevel.wow.screendesigner.programimport.models.common.Font FontIndex1;
    public com.cymevel.wow.screendesigner.programimport.models.common.Font FontIndex2;
    public com.cymevel.wow.screendesigner.programimport.models.common.Font FontIndex3;
    public com.cymevel.wow.screendesigner.programimport.models.common.Font FontIndex4;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color LockedColColor;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color CornerColor;
    public enumExitType EditExitType;
    public boolean MultiSelect;
    /**
     * These combo fields are grid-wide single values. The per-combo settings are the arrays
     * further down, starting at ComboAltColors.
     */
    public com.cymevel.wow.screendesigner.programimport.models.common.Font ComboFont;
    public com.cymevel.wow.screendesigner.programimport.models.common.Font ComboHeaderFont;
    public enumAlign ComboAlign;
    public short ComboHeightOffset;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color ComboBorderColor;
    public short ComboHeaderOffset;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color ComboAltColorOdd;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color ComboAltColorEven;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color ComboVertLineColor;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color ComboHorzLineColor;
    public boolean ComboAutoDrop;
    /**
     * SortColumn is a short and SortDirection an enum. Nothing here links SortColumn to the length
     * of the column arrays.
     */
    public short SortColumn;
    public enumSortDir SortDirection;
    public boolean SortArrows;
    public boolean SortOnCase;
    public enumArrowAlign ArrowAlign;
    public short ArrowXOffset;
    public short ArrowYOffset;
    public short DateOffset;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color ReadOnlyBackColor;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color ReadOnlyForeColor;
    /**
     * Tip settings: the type and position are enums, the distance and delay are shorts, and the
     * text is a single String for the whole grid.
     */
    public enumTipsType TipsType;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color TipsBackColor;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color TipsForeColor;
    public enumTipsPosn TipsPosition;
    public short TipsDistance;
    public com.cymevel.wow.screendesigner.programimport.models.common.Font TipsFont;
    public String TipsText;
    public enumAlign TipsTextAlign;
    public boolean CalDisplayToday;
    public String CalTodayText;
    public com.cymevel.wow.screendesigner.programimport.models.common.Image MouseIcon;
    public enumMousePointer MousePointer;
    public short MouseIndex;
    public short TipsDelay;
    /**
     * Print layout values are stored only; no method of this class prints or measures anything.
     */
    public String PrintTitle;
    public String PrintSubTitle;
    public com.cymevel.wow.screendesigner.programimport.models.common.Font PrintFont;
    public short PageXOffset;
    public short PageYOffset;
    public short PrintOffset;
    public enumAlign PrintTitleAlign;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color PrintBackColor;
    public enumEditMode CtlEditMode;
    public short AutoMinimum;
    public com.cymevel.wow.screendesigner.programimport.models.common.Font AppendFont;
    public String AppendChar;
    public short AppendXOffset;
    public short AppendYOffset;
    public boolean AutoEdit;
    public enumDataMode DataMode;
    /**
     * EditValue is a double and EditText a String; they are independent fields, so nothing keeps
     * them consistent with each other.
     */
    public double EditValue;
    public String EditText;
    /**
     * RecordCount, VertScrollPos and AbsolutePosition are ints while HorzScrollPos is a short, so
     * the horizontal position has the smaller range.
     */
    public int RecordCount;
    public int VertScrollPos;
    public short HorzScrollPos;
    public boolean PreColumnMarker;
    /**
     * The database fields are plain values. DBActive is only a boolean flag, and nothing in this
     * class connects, queries or uses the timeouts, cache size or record limit.
     */
    public int DBCacheSize;
    public int DBCommandTimeout;
    public enumCommandType DBCommandType;
    public String DBConnectionString;
    public int DBConnectionTimeout;
    public enumCursorLocation DBCursorLocation;
    public enumCursorType DBCursorType;
    public enumLockType DBLockType;
    public int DBMaxRecords;
    public int DBMode;
    public String DBPassword;
    public String DBRecordSource;
    public String DBUserName;
    public boolean DBActive;
    public int AbsolutePosition;
    public short HorzScrollType;
    public boolean FillList;
    public boolean DBShowError;
    public boolean DBAutoUpdate;

    /**
     * Cell data is held in two-dimensional arrays, null until assigned. CellDate elements are
     * java.time.LocalDateTime, which is immutable, although the arrays holding them can still be
     * changed through any instance that shares them.
     */
    public java.time.LocalDateTime[][] CellDate;
    public short[][] CellStyle;
    public String[][] CellText;
    public int[][] CellTime;
    public double[][] CellValue;
    /**
     * Per-column arrays. Each property has its own array of whatever length the assigner chose;
     * nothing keeps them the same length, so a loop over one array may overrun another.
     */
    public boolean[] ColumnAllowNulls;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color[] ColumnBackColor;
    public short[] ColumnCheckType;
    public boolean[] ColumnColorNegatives;
    public short[] ColumnComboList;
    public short[] ColumnComboType;
    public short[] ColumnCurrencyType;
    public String[] ColumnDataMask;
    public short[] ColumnDataType;
    public short[] ColumnDateType;
    public short[] ColumnDisplayFormat;
    public short[] ColumnDisplayNumber;
    public short[] ColumnDisplayNumber2;
    public String[] ColumnDisplayString;
    public boolean[] ColumnDropCalendar;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color[] ColumnForeColor;
    public short[] ColumnHeaderAlign;
    public int[] ColumnKeyID;
    public boolean[] ColumnLock;
    public short[] ColumnMaxChars;
    public short[] ColumnNumDecimals;
    public short[] ColumnNumericType;
    public short[] ColumnNumWidth;
    public short[] ColumnPicture;
    public short[] ColumnPictureAlign;
    public boolean[] ColumnSortable;
    public short[] ColumnStyle;
    public String[] ColumnText;
    public short[] ColumnTextAlign;
    public short[] ColumnTimeType;
    public short[] ColumnWidth;
    /**
     * Per-combo arrays parallel to one another by index, with the same lack of any length check as
     * the column arrays.
     */
    public boolean[] ComboAltColors;
    public boolean[] ComboAutoComplete;
    public boolean[] ComboAutoSwap;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color[] ComboBackColor;
    public short[] ComboColumns;
    public short[] ComboDataColumn;
    public String[] ComboDataMask;
    public boolean[] ComboDisplayHeader;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color[] ComboForeColor;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color[] ComboHeaderBackColor;
    public short[] ComboHeaderBorder;
    /**
     * Each combo's header captions and widths are two-dimensional. A jagged shape, with inner
     * arrays of different lengths, is allowed by Java and not checked here.
     */
    public String[][] ComboHeaderCaption;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color[] ComboHeaderForeColor;
    public short[][] ComboHeaderWidth;
    public boolean[] ComboHorzLines;
    public String[][] ComboItemDataText;
    public short[][] ComboItemPicture;
    public String[][] ComboItemText;
    public short[] ComboMaxItems;
    public short[] ComboSaveItems;
    public boolean[] ComboSort;
    public boolean[] ComboVertLines;
    /**
     * Per-item arrays, including the deletion and append flags as booleans. ItemData is an int
     * array while ItemCargo holds Strings.
     */
    public boolean[] ItemAppended;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color[] ItemBackColor;
    public String[] ItemCargo;
    public int[] ItemData;
    public boolean[] ItemDeleted;
    public short[] ItemFontBold;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color[] ItemForeColor;
    public boolean[] ItemSelect;
    public String[] ItemText;
    /**
     * ListImage is the only Image array; its elements are shared with any copy made by
     * copyPropertiesTo.
     */
    public com.cymevel.wow.screendesigner.programimport.models.common.Image[] ListImage;
    /**
     * Style arrays. StyleFontIndex is a short array, and nothing in this class checks its values
     * against the four FontIndex fields.
     */
    public short[] StyleAlignment;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color[] StyleBackColor;
    public boolean[] StyleBorderPriority;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color[] StyleColorBottom;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color[] StyleColorLeft;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color[] StyleColorRight;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color[] StyleColorTop;
    public String[] StyleDescription;
    public short[] StyleFontIndex;
    public com.cymevel.wow.screendesigner.programimport.models.common.Color[] StyleForeColor;
    public short[] StyleLineBottom;
    public short[] StyleLineLeft;
    public short[] StyleLineRight;
    public short[] StyleLineTop;
    public short[] StyleReadOnly;
}
