/*
 * Holds a large set of control properties as public fields with no getters and no validation:
 * fonts, colors, offsets, enum settings, data-access settings, and per-column, per-cell, per-item,
 * per-combo and per-style arrays. copyPropertiesTo first lets the superclass copy its own state,
 * then assigns every field declared here to the destination. Primitives are duplicated, while
 * arrays, strings, enums and the Font, Color and Image objects end up referenced by both
 * instances. Both constructors run initializeEvents, which passes forty-one event names, indexed 0
 * to 40, to Event.put together with the inherited events collection. getUICode contributes a
 * zero-length string.
 */
package com.cymevel.wow.screendesigner.programimport.models.AxCTGRIDLib3;

import com.cymevel.wow.screendesigner.programimport.models.CStdOCX;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumAlign;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumArrowAlign;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumArrowType;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumBorder;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumBorderStyle;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumBorderType;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumButtonStyle;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumButtonType;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumCommandType;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumControlStyle;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumCursorLocation;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumCursorType;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumDataMode;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumEditMode;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumExitType;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumFillType;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumHeaderStyle;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumLevelDepth;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumLineType;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumLockType;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumMousePointer;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumPreColumn;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumProperties;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumScrollStyle;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumSelectStyle;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumSelectType;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumSortDir;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumTipsPosn;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumTipsType;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumTitles;
import com.cymevel.wow.screendesigner.programimport.models.CTGRIDLib3.enumViewType;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.programimport.models.common.Color;
import com.cymevel.wow.screendesigner.programimport.models.common.Font;
import com.cymevel.wow.screendesigner.programimport.models.common.Image;

import java.time.LocalDateTime;

@SuppressWarnings("unused")
public class AxctGrid extends CStdOCX {
    //Properties
    public boolean Enabled;
    /**
     * This and the other Font fields start as null, since nothing in this class creates a default,
     * so any reader must handle null before using them.
     */
    public Font Font;
    /**
     * Enum-typed fields such as this one default to null rather than to any constant;
     * copyPropertiesTo carries over the same constant, or null, to the destination.
     */
    public enumBorder BorderType;
    public Color BorderColor;
    public Color CtlBackColor;
    public boolean DisplayTitle;
    public Color TitleBackColor;
    public Color TitleForeColor;
    /**
     * String fields start as null and are copied by reference; because Java strings are immutable,
     * sharing one between source and destination cannot let a change on one side show on the
     * other.
     */
    public String TitleText;
    public Font TitleFont;
    public Image TitleBackImage;
    public boolean DisplayHeader;
    public Font HeaderFont;
    public Color HeaderBackColor;
    public Color HeaderForeColor;
    public Color CtlForeColor;
    /**
     * Offsets, widths and counts are held as short, so they range from -32768 to 32767; casting an
     * int such as 40000 into one of them wraps to -25536, and nothing here checks the range.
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
     * ControlPointer is a plain int copied by value, and this class never reads or interprets it.
     */
    public int ControlPointer;
    public short HeaderXOffset;
    public short HeaderYOffset;
    /**
     * The separator fields here and further down (DecimalChar, CommaChar, CurrencyChar,
     * DateSepChar, TimeSepChar, BreakChar) are typed String rather than char, so nothing limits
     * them to one character and any may be null.
     */
    public String DecimalChar;
    public String CommaChar;
    public String CurrencyChar;
    public String DateSepChar;
    /**
     * MonthNames and DayNames each hold a single String; no splitting into separate names happens
     * in this class.
     */
    public String MonthNames;
    public String DayNames;
    public enumViewType ViewType;
    public boolean AlternateColor;
    public Color AltColorOdd;
    public Color AltColorEven;
    public String BreakChar;
    public enumAlign ItemAlign;
    public boolean LongYear;
    public short MaxLabelWidth;
    public String TimeSepChar;
    public boolean MilitaryTime;
    public Color SelectedBackColor;
    public Color SelectedForeColor;
    public enumSelectStyle SelectedStyle;
    public Color NoFocusBackColor;
    public Color NoFocusForeColor;
    /**
     * ItemIndex and Selected are plain ints with no tie to the lengths of the Item arrays below; a
     * value outside those bounds is stored without complaint and only fails when someone indexes
     * an array with it.
     */
    public int ItemIndex;
    public int Selected;
    /**
     * LineType and LineColor are independent fields, so either can be set without the other, and
     * neither is checked against the other.
     */
    public enumLineType LineType;
    public Color LineColor;
    public boolean ReadOnly;
    public Color EditBorderColor;
    public short CrossYear;
    public boolean SelectOnEdit;
    public Color NegativeColor;
    public short LockedColumns;
    public boolean ScrollOnHThumb;
    public boolean ScrollOnVThumb;
    public Color CalBackColor;
    public Color CalBorderColor;
    public enumBorder CalBorderType;
    public short CalWidth;
    public short CalHeight;
    public Font CalFont;
    public Font CalTitleFont;
    public String CalDayHeader;
    public Color CalHeaderColor;
    /**
     * CalFirstDay, CalWeekends and CalLevelOffset are shorts with no range enforced here, so any
     * value from -32768 to 32767 is accepted and copied as is.
     */
    public short CalFirstDay;
    public enumBorder CalDateBorder;
    public boolean CalFillDates;
    public Color CalFillColor;
    public enumSelectType CalSelectType;
    public Color CalWeekendColor;
    public Color CalForeColor;
    public Color CalTitleColor;
    public Color CalLevelColor;
    public Color CalLineColor;
    public short CalWeekends;
    public short CalLevelOffset;
    public boolean CalHeaderLine;
    public enumAlign CalTitleAlign;
    public enumButtonType CalButtonType;
    public enumBorderStyle CalBorderStyle;
    public enumLevelDepth CalLevelDepth;
    public Color CalTodayColor;
    public Color CalSelectBackColor;
    public Color CalSelectTextColor;
    public boolean HeaderMultiLine;
    /**
     * EditRecord is an int while EditColumn is a short, so the stored record position can go past
     * 32767 but the column position cannot.
     */
    public int EditRecord;
    public short EditColumn;
    public boolean SmallIcons;
    public enumAlign PicAlign;
    public short PicXOffset;
    public short PicYOffset;
    public short CheckXOffset;
    public short CheckYOffset;
    /**
     * ImageListCount is stored apart from the ListImage array, and nothing in this class keeps it
     * equal to that array's length; a caller that changes one must update the other itself.
     */
    public short ImageListCount;
    public boolean MaskBitmap;
    public Color MaskColor;
    public Color ButtonBackColor;
    public short ButtonWidth;
    public short ButtonBevel;
    public Color ButtonForeColor;
    public enumAlign CalendarAlign;
    public Color EditBackColor;
    public Color EditForeColor;
    public short AlternateItems;
    public enumBorderType PreColumnBorder;
    public Color PreColumnBackColor;
    public Color PreColumnForeColor;
    public Image PreColumnPicture;
    public enumBorderType PreSelectBorder;
    public Color PreSelectBackColor;
    public Color PreSelectForeColor;
    /**
     * hWnd is copied by value like any other int; this class never reads it.
     */
    public int hWnd;
    /**
     * There are four separate Font references rather than an array, so each one is copied and read
     * by its own name.
     */
    public Font FontIndex1;
    public Font FontIndex2;
    public Font FontIndex3;
    public Font FontIndex4;
    public Color LockedColColor;
    public Color CornerColor;
    /**
     * EditExitType, like every enum field, is copied as the same constant reference, and null
     * stays null in the destination.
     */
    public enumExitType EditExitType;
    public boolean MultiSelect;
    public Font ComboFont;
    public Font ComboHeaderFont;
    public enumAlign ComboAlign;
    public short ComboHeightOffset;
    public Color ComboBorderColor;
    public short ComboHeaderOffset;
    public Color ComboAltColorOdd;
    public Color ComboAltColorEven;
    public Color ComboVertLineColor;
    public Color ComboHorzLineColor;
    public boolean ComboAutoDrop;
    /**
     * SortColumn is not checked against the number of columns; SortDirection, SortArrows and
     * SortOnCase are independent fields stored next to it.
     */
    public short SortColumn;
    public enumSortDir SortDirection;
    public boolean SortArrows;
    public boolean SortOnCase;
    public enumArrowAlign ArrowAlign;
    public short ArrowXOffset;
    public short ArrowYOffset;
    public short DateOffset;
    public Color ReadOnlyBackColor;
    public Color ReadOnlyForeColor;
    /**
     * The Tips group mixes enums, colors, a font, text and two shorts (TipsDistance and
     * TipsDelay); no units or limits are applied to the shorts here.
     */
    public enumTipsType TipsType;
    public Color TipsBackColor;
    public Color TipsForeColor;
    public enumTipsPosn TipsPosition;
    public short TipsDistance;
    public Font TipsFont;
    public String TipsText;
    public enumAlign TipsTextAlign;
    public boolean CalDisplayToday;
    public String CalTodayText;
    /**
     * MouseIcon is an Image reference, so after a copy both instances point to the same Image
     * object.
     */
    public Image MouseIcon;
    public enumMousePointer MousePointer;
    public short MouseIndex;
    public short TipsDelay;
    /**
     * The Print and Page fields are stored values only; nothing in this class prints or lays out a
     * page from them.
     */
    public String PrintTitle;
    public String PrintSubTitle;
    public Font PrintFont;
    public short PageXOffset;
    public short PageYOffset;
    public short PrintOffset;
    public enumAlign PrintTitleAlign;
    public Color PrintBackColor;
    public enumEditMode CtlEditMode;
    public short AutoMinimum;
    public Font AppendFont;
    public String AppendChar;
    public short AppendXOffset;
    public short AppendYOffset;
    public boolean AutoEdit;
    public enumDataMode DataMode;
    /**
     * EditValue is a double that defaults to 0.0, so an unset value cannot be told apart from an
     * explicit zero, whereas EditText beside it defaults to null.
     */
    public double EditValue;
    public String EditText;
    /**
     * RecordCount is stored, not computed: nothing here derives it from the lengths of the Item or
     * Cell arrays, so the two can disagree.
     */
    public int RecordCount;
    public int VertScrollPos;
    public short HorzScrollPos;
    public boolean PreColumnMarker;
    /**
     * The DB-prefixed group holds data-access settings as plain values; this class opens no
     * connection and reads none of them, and the timeouts and limits are ints with no unit or
     * range enforced.
     */
    public int DBCacheSize;
    public int DBCommandTimeout;
    public enumCommandType DBCommandType;
    /**
     * DBConnectionString and the other DB strings are copied by reference, like every other String
     * field here.
     */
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
    /**
     * AbsolutePosition and VertScrollPos are ints while HorzScrollPos and HorzScrollType are
     * shorts, so the horizontal values share the short range limit.
     */
    public int AbsolutePosition;
    public short HorzScrollType;
    public boolean FillList;
    public boolean DBShowError;
    public boolean DBAutoUpdate;
    /**
     * XMLRead and XMLWrite are plain strings; nothing in this class parses, reads or writes XML
     * with them.
     */
    public String XMLRead;
    public String XMLWrite;
    public short MaxJPGHeight;
    public short MaxJPGWidth;
    public String PrintPageText;
    public String PrintFooter;
    /**
     * Each field ending in To is an independent Color next to a base color (HeaderBackColor,
     * ButtonBackColor, ScrollBackColor, TitleBackColor), and no rule here requires both of a pair
     * to be set.
     */
    public enumHeaderStyle HeaderStyle;
    public Color HeaderOverBackColor;
    public Color HeaderOverForeColor;
    public Color HeaderBackColorTo;
    public enumFillType HeaderFillType;
    public Color ButtonBackColorTo;
    public enumButtonStyle ButtonStyle;
    public enumFillType ButtonFillType;
    public enumArrowType ButtonArrowType;
    public Color ScrollForeColor;
    public Color ScrollBackColorTo;
    public Color ScrollBackColor;
    public enumScrollStyle ScrollStyle;
    public enumControlStyle ControlStyle;
    public Color TitleBackColorTo;
    public enumFillType TitleFillType;
    /**
     * PropertyPages is the last scalar field; every field after it is an array and is shared, not
     * duplicated, by copyPropertiesTo.
     */
    public enumProperties PropertyPages;
    /**
     * The Cell arrays are two-dimensional and start as null; Java lets their rows differ in
     * length, and nothing here checks that CellDate, CellStyle, CellText, CellTime and CellValue
     * have matching shapes.
     */
    public LocalDateTime[][] CellDate;
    public short[][] CellStyle;
    public String[][] CellText;
    /**
     * CellTime holds ints while CellDate holds LocalDateTime values, and this class does no
     * conversion between the two.
     */
    public int[][] CellTime;
    public double[][] CellValue;
    /**
     * The Column arrays are one-dimensional and independent: each may have its own length or be
     * null, so code that walks columns should bound its loop by the array it reads, not by another
     * one.
     */
    public boolean[] ColumnAllowNulls;
    public Color[] ColumnBackColor;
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
    public Color[] ColumnForeColor;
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
    public boolean[] ColumnVisible;
    public short[] ColumnWidth;
    /**
     * Most Combo arrays are one-dimensional, but ComboHeaderCaption, ComboHeaderWidth,
     * ComboItemDataText, ComboItemPicture and ComboItemText are two-dimensional; no lengths are
     * tied together.
     */
    public boolean[] ComboAltColors;
    public boolean[] ComboAutoComplete;
    public boolean[] ComboAutoSwap;
    public Color[] ComboBackColor;
    public short[] ComboColumns;
    public short[] ComboDataColumn;
    public String[] ComboDataMask;
    public boolean[] ComboDisplayHeader;
    public Color[] ComboForeColor;
    public Color[] ComboHeaderBackColor;
    public short[] ComboHeaderBorder;
    /**
     * As a String[][], ComboHeaderCaption can hold jagged rows, and a null inner row fails only
     * when it is indexed.
     */
    public String[][] ComboHeaderCaption;
    public Color[] ComboHeaderForeColor;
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
     * The Item arrays are parallel only by name; ItemDeleted and ItemAppended are stored flags,
     * and nothing in this class removes or adds entries because of them.
     */
    public boolean[] ItemAppended;
    public Color[] ItemBackColor;
    public String[] ItemCargo;
    public int[] ItemData;
    public boolean[] ItemDeleted;
    public short[] ItemFontBold;
    public Color[] ItemForeColor;
    public boolean[] ItemPageBreak;
    public boolean[] ItemSelect;
    public String[] ItemText;
    /**
     * ListImage holds Image references, and copying the field shares both the array and the Image
     * objects it contains.
     */
    public Image[] ListImage;
    /**
     * The Style arrays follow the same rules as the Column arrays: independent lengths, null until
     * assigned, and shared by reference when copied.
     */
    public short[] StyleAlignment;
    public Color[] StyleBackColor;
    public boolean[] StyleBorderPriority;
    public Color[] StyleColorBottom;
    public Color[] StyleColorLeft;
    public Color[] StyleColorRight;
    public Color[] StyleColorTop;
    public String[] StyleDescription;
    public short[] StyleFontIndex;
    public Color[] StyleForeColor;
    public short[] StyleLineBottom;
    public short[] StyleLineLeft;
    public short[] StyleLineRight;
    public short[] StyleLineTop;
    public short[] StyleReadOnly;

    /**
     * Copies state into destination by plain assignment, so primitives are duplicated and
     * everything else is shared. For example, after a.copyPropertiesTo(b), setting
     * a.ColumnWidth[0] = 120 makes b.ColumnWidth[0] read 120 because both fields point to one
     * array, while a later a.Enabled = false leaves b.Enabled unchanged. If the superclass call
     * does not reject a null destination first, the first assignment below throws
     * NullPointerException. A field added to this class is only copied once a matching line is
     * added here.
     */
    public void copyPropertiesTo(AxctGrid destination) {
        // The superclass copy runs first so inherited state is in place before this class's
        // fields; the assignments below touch only fields declared here, so their order among
        // themselves does not change the result.
        super.copyPropertiesTo(destination);
        destination.Enabled = this.Enabled;
        destination.Font = this.Font;
        destination.BorderType = this.BorderType;
        destination.BorderColor = this.BorderColor;
        destination.CtlBackColor = this.CtlBackColor;
        destination.DisplayTitle = this.DisplayTitle;
        destination.TitleBackColor = this.TitleBackColor;
        destination.TitleForeColor = this.TitleForeColor;
        destination.TitleText = this.TitleText;
        destination.TitleFont = this.TitleFont;
        destination.TitleBackImage = this.TitleBackImage;
        destination.DisplayHeader = this.DisplayHeader;
        destination.HeaderFont = this.HeaderFont;
        destination.HeaderBackColor = this.HeaderBackColor;
        destination.HeaderForeColor = this.HeaderForeColor;
        destination.CtlForeColor = this.CtlForeColor;
        destination.HeightOffset = this.HeightOffset;
        destination.HeaderOffset = this.HeaderOffset;
        destination.TitleOffset = this.TitleOffset;
        destination.TitleXOffset = this.TitleXOffset;
        destination.TitleYOffset = this.TitleYOffset;
        destination.TitleAlign = this.TitleAlign;
        destination.TitleBorder = this.TitleBorder;
        destination.HeaderAlign = this.HeaderAlign;
        destination.HeaderBorder = this.HeaderBorder;
        destination.TitleTextStyle = this.TitleTextStyle;
        destination.PreColumnType = this.PreColumnType;
        destination.PreColumnWidth = this.PreColumnWidth;
        destination.ControlPointer = this.ControlPointer;
        destination.HeaderXOffset = this.HeaderXOffset;
        destination.HeaderYOffset = this.HeaderYOffset;
        destination.DecimalChar = this.DecimalChar;
        destination.CommaChar = this.CommaChar;
        destination.CurrencyChar = this.CurrencyChar;
        destination.DateSepChar = this.DateSepChar;
        destination.MonthNames = this.MonthNames;
        destination.DayNames = this.DayNames;
        destination.ViewType = this.ViewType;
        destination.AlternateColor = this.AlternateColor;
        destination.AltColorOdd = this.AltColorOdd;
        destination.AltColorEven = this.AltColorEven;
        destination.BreakChar = this.BreakChar;
        destination.ItemAlign = this.ItemAlign;
        destination.LongYear = this.LongYear;
        destination.MaxLabelWidth = this.MaxLabelWidth;
        destination.TimeSepChar = this.TimeSepChar;
        destination.MilitaryTime = this.MilitaryTime;
        destination.SelectedBackColor = this.SelectedBackColor;
        destination.SelectedForeColor = this.SelectedForeColor;
        destination.SelectedStyle = this.SelectedStyle;
        destination.NoFocusBackColor = this.NoFocusBackColor;
        destination.NoFocusForeColor = this.NoFocusForeColor;
        destination.ItemIndex = this.ItemIndex;
        destination.Selected = this.Selected;
        destination.LineType = this.LineType;
        destination.LineColor = this.LineColor;
        destination.ReadOnly = this.ReadOnly;
        destination.EditBorderColor = this.EditBorderColor;
        destination.CrossYear = this.CrossYear;
        destination.SelectOnEdit = this.SelectOnEdit;
        destination.NegativeColor = this.NegativeColor;
        destination.LockedColumns = this.LockedColumns;
        destination.ScrollOnHThumb = this.ScrollOnHThumb;
        destination.ScrollOnVThumb = this.ScrollOnVThumb;
        destination.CalBackColor = this.CalBackColor;
        destination.CalBorderColor = this.CalBorderColor;
        destination.CalBorderType = this.CalBorderType;
        destination.CalWidth = this.CalWidth;
        destination.CalHeight = this.CalHeight;
        destination.CalFont = this.CalFont;
        destination.CalTitleFont = this.CalTitleFont;
        destination.CalDayHeader = this.CalDayHeader;
        destination.CalHeaderColor = this.CalHeaderColor;
        destination.CalFirstDay = this.CalFirstDay;
        destination.CalDateBorder = this.CalDateBorder;
        destination.CalFillDates = this.CalFillDates;
        destination.CalFillColor = this.CalFillColor;
        destination.CalSelectType = this.CalSelectType;
        destination.CalWeekendColor = this.CalWeekendColor;
        destination.CalForeColor = this.CalForeColor;
        destination.CalTitleColor = this.CalTitleColor;
        destination.CalLevelColor = this.CalLevelColor;
        destination.CalLineColor = this.CalLineColor;
        destination.CalWeekends = this.CalWeekends;
        destination.CalLevelOffset = this.CalLevelOffset;
        destination.CalHeaderLine = this.CalHeaderLine;
        destination.CalTitleAlign = this.CalTitleAlign;
        destination.CalButtonType = this.CalButtonType;
        destination.CalBorderStyle = this.CalBorderStyle;
        destination.CalLevelDepth = this.CalLevelDepth;
        destination.CalTodayColor = this.CalTodayColor;
        destination.CalSelectBackColor = this.CalSelectBackColor;
        destination.CalSelectTextColor = this.CalSelectTextColor;
        destination.HeaderMultiLine = this.HeaderMultiLine;
        destination.EditRecord = this.EditRecord;
        destination.EditColumn = this.EditColumn;
        destination.SmallIcons = this.SmallIcons;
        destination.PicAlign = this.PicAlign;
        destination.PicXOffset = this.PicXOffset;
        destination.PicYOffset = this.PicYOffset;
        destination.CheckXOffset = this.CheckXOffset;
        destination.CheckYOffset = this.CheckYOffset;
        destination.ImageListCount = this.ImageListCount;
        destination.MaskBitmap = this.MaskBitmap;
        destination.MaskColor = this.MaskColor;
        destination.ButtonBackColor = this.ButtonBackColor;
        destination.ButtonWidth = this.ButtonWidth;
        destination.ButtonBevel = this.ButtonBevel;
        destination.ButtonForeColor = this.ButtonForeColor;
        destination.CalendarAlign = this.CalendarAlign;
        destination.EditBackColor = this.EditBackColor;
        destination.EditForeColor = this.EditForeColor;
        destination.AlternateItems = this.AlternateItems;
        destination.PreColumnBorder = this.PreColumnBorder;
        destination.PreColumnBackColor = this.PreColumnBackColor;
        destination.PreColumnForeColor = this.PreColumnForeColor;
        destination.PreColumnPicture = this.PreColumnPicture;
        destination.PreSelectBorder = this.PreSelectBorder;
        destination.PreSelectBackColor = this.PreSelectBackColor;
        destination.PreSelectForeColor = this.PreSelectForeColor;
        destination.hWnd = this.hWnd;
        destination.FontIndex1 = this.FontIndex1;
        destination.FontIndex2 = this.FontIndex2;
        destination.FontIndex3 = this.FontIndex3;
        destination.FontIndex4 = this.FontIndex4;
        destination.LockedColColor = this.LockedColColor;
        destination.CornerColor = this.CornerColor;
        destination.EditExitType = this.EditExitType;
        destination.MultiSelect = this.MultiSelect;
        destination.ComboFont = this.ComboFont;
        destination.ComboHeaderFont = this.ComboHeaderFont;
        destination.ComboAlign = this.ComboAlign;
        destination.ComboHeightOffset = this.ComboHeightOffset;
        destination.ComboBorderColor = this.ComboBorderColor;
        destination.ComboHeaderOffset = this.ComboHeaderOffset;
        destination.ComboAltColorOdd = this.ComboAltColorOdd;
        destination.ComboAltColorEven = this.ComboAltColorEven;
        destination.ComboVertLineColor = this.ComboVertLineColor;
        destination.ComboHorzLineColor = this.ComboHorzLineColor;
        destination.ComboAutoDrop = this.ComboAutoDrop;
        destination.SortColumn = this.SortColumn;
        destination.SortDirection = this.SortDirection;
        destination.SortArrows = this.SortArrows;
        destination.SortOnCase = this.SortOnCase;
        destination.ArrowAlign = this.ArrowAlign;
        destination.ArrowXOffset = this.ArrowXOffset;
        destination.ArrowYOffset = this.ArrowYOffset;
        destination.DateOffset = this.DateOffset;
        destination.ReadOnlyBackColor = this.ReadOnlyBackColor;
        destination.ReadOnlyForeColor = this.ReadOnlyForeColor;
        destination.TipsType = this.TipsType;
        destination.TipsBackColor = this.TipsBackColor;
        destination.TipsForeColor = this.TipsForeColor;
        destination.TipsPosition = this.TipsPosition;
        destination.TipsDistance = this.TipsDistance;
        destination.TipsFont = this.TipsFont;
        destination.TipsText = this.TipsText;
        destination.TipsTextAlign = this.TipsTextAlign;
        destination.CalDisplayToday = this.CalDisplayToday;
        destination.CalTodayText = this.CalTodayText;
        destination.MouseIcon = this.MouseIcon;
        destination.MousePointer = this.MousePointer;
        destination.MouseIndex = this.MouseIndex;
        destination.TipsDelay = this.TipsDelay;
        destination.PrintTitle = this.PrintTitle;
        destination.PrintSubTitle = this.PrintSubTitle;
        destination.PrintFont = this.PrintFont;
        destination.PageXOffset = this.PageXOffset;
        destination.PageYOffset = this.PageYOffset;
        destination.PrintOffset = this.PrintOffset;
        destination.PrintTitleAlign = this.PrintTitleAlign;
        destination.PrintBackColor = this.PrintBackColor;
        destination.CtlEditMode = this.CtlEditMode;
        destination.AutoMinimum = this.AutoMinimum;
        destination.AppendFont = this.AppendFont;
        destination.AppendChar = this.AppendChar;
        destination.AppendXOffset = this.AppendXOffset;
        destination.AppendYOffset = this.AppendYOffset;
        destination.AutoEdit = this.AutoEdit;
        destination.DataMode = this.DataMode;
        destination.EditValue = this.EditValue;
        destination.EditText = this.EditText;
        destination.RecordCount = this.RecordCount;
        destination.VertScrollPos = this.VertScrollPos;
        destination.HorzScrollPos = this.HorzScrollPos;
        destination.PreColumnMarker = this.PreColumnMarker;
        destination.DBCacheSize = this.DBCacheSize;
        destination.DBCommandTimeout = this.DBCommandTimeout;
        destination.DBCommandType = this.DBCommandType;
        destination.DBConnectionString = this.DBConnectionString;
        destination.DBConnectionTimeout = this.DBConnectionTimeout;
        destination.DBCursorLocation = this.DBCursorLocation;
        destination.DBCursorType = this.DBCursorType;
        destination.DBLockType = this.DBLockType;
        destination.DBMaxRecords = this.DBMaxRecords;
        destination.DBMode = this.DBMode;
        destination.DBPassword = this.DBPassword;
        destination.DBRecordSource = this.DBRecordSource;
        destination.DBUserName = this.DBUserName;
        destination.DBActive = this.DBActive;
        destination.AbsolutePosition = this.AbsolutePosition;
        destination.HorzScrollType = this.HorzScrollType;
        destination.FillList = this.FillList;
        destination.DBShowError = this.DBShowError;
        destination.DBAutoUpdate = this.DBAutoUpdate;
        destination.XMLRead = this.XMLRead;
        destination.XMLWrite = this.XMLWrite;
        destination.MaxJPGHeight = this.MaxJPGHeight;
        destination.MaxJPGWidth = this.MaxJPGWidth;
        destination.PrintPageText = this.PrintPageText;
        destination.PrintFooter = this.PrintFooter;
        destination.HeaderStyle = this.HeaderStyle;
        destination.HeaderOverBackColor = this.HeaderOverBackColor;
        destination.HeaderOverForeColor = this.HeaderOverForeColor;
        destination.HeaderBackColorTo = this.HeaderBackColorTo;
        destination.HeaderFillType = this.HeaderFillType;
        destination.ButtonBackColorTo = this.ButtonBackColorTo;
        destination.ButtonStyle = this.ButtonStyle;
        destination.ButtonFillType = this.ButtonFillType;
        destination.ButtonArrowType = this.ButtonArrowType;
        destination.ScrollForeColor = this.ScrollForeColor;
        destination.ScrollBackColorTo = this.ScrollBackColorTo;
        destination.ScrollBackColor = this.ScrollBackColor;
        destination.ScrollStyle = this.ScrollStyle;
        destination.ControlStyle = this.ControlStyle;
        destination.TitleBackColorTo = this.TitleBackColorTo;
        destination.TitleFillType = this.TitleFillType;
        destination.PropertyPages = this.PropertyPages;
        // From here on each assignment shares an array, not its contents. Resizing one instance's
        // array means assigning a new array to that instance's field, which leaves the other
        // instance still pointing at the old one.
        destination.CellDate = this.CellDate;
        destination.CellStyle = this.CellStyle;
        destination.CellText = this.CellText;
        destination.CellTime = this.CellTime;
        destination.CellValue = this.CellValue;
        destination.ColumnAllowNulls = this.ColumnAllowNulls;
        destination.ColumnBackColor = this.ColumnBackColor;
        destination.ColumnCheckType = this.ColumnCheckType;
        destination.ColumnColorNegatives = this.ColumnColorNegatives;
        destination.ColumnComboList = this.ColumnComboList;
        destination.ColumnComboType = this.ColumnComboType;
        destination.ColumnCurrencyType = this.ColumnCurrencyType;
        destination.ColumnDataMask = this.ColumnDataMask;
        destination.ColumnDataType = this.ColumnDataType;
        destination.ColumnDateType = this.ColumnDateType;
        destination.ColumnDisplayFormat = this.ColumnDisplayFormat;
        destination.ColumnDisplayNumber = this.ColumnDisplayNumber;
        destination.ColumnDisplayNumber2 = this.ColumnDisplayNumber2;
        destination.ColumnDisplayString = this.ColumnDisplayString;
        destination.ColumnDropCalendar = this.ColumnDropCalendar;
        destination.ColumnForeColor = this.ColumnForeColor;
        destination.ColumnHeaderAlign = this.ColumnHeaderAlign;
        destination.ColumnKeyID = this.ColumnKeyID;
        destination.ColumnLock = this.ColumnLock;
        destination.ColumnMaxChars = this.ColumnMaxChars;
        destination.ColumnNumDecimals = this.ColumnNumDecimals;
        destination.ColumnNumericType = this.ColumnNumericType;
        destination.ColumnNumWidth = this.ColumnNumWidth;
        destination.ColumnPicture = this.ColumnPicture;
        destination.ColumnPictureAlign = this.ColumnPictureAlign;
        destination.ColumnSortable = this.ColumnSortable;
        destination.ColumnStyle = this.ColumnStyle;
        destination.ColumnText = this.ColumnText;
        destination.ColumnTextAlign = this.ColumnTextAlign;
        destination.ColumnTimeType = this.ColumnTimeType;
        destination.ColumnVisible = this.ColumnVisible;
        destination.ColumnWidth = this.ColumnWidth;
        destination.ComboAltColors = this.ComboAltColors;
        destination.ComboAutoComplete = this.ComboAutoComplete;
        destination.ComboAutoSwap = this.ComboAutoSwap;
        destination.ComboBackColor = this.ComboBackColor;
        destination.ComboColumns = this.ComboColumns;
        destination.ComboDataColumn = this.ComboDataColumn;
        destination.ComboDataMask = this.ComboDataMask;
        destination.ComboDisplayHeader = this.ComboDisplayHeader;
        destination.ComboForeColor = this.ComboForeColor;
        destination.ComboHeaderBackColor = this.ComboHeaderBackColor;
        destination.ComboHeaderBorder = this.ComboHeaderBorder;
        destination.ComboHeaderCaption = this.ComboHeaderCaption;
        destination.ComboHeaderForeColor = this.ComboHeaderForeColor;
        destination.ComboHeaderWidth = this.ComboHeaderWidth;
        destination.ComboHorzLines = this.ComboHorzLines;
        destination.ComboItemDataText = this.ComboItemDataText;
        destination.ComboItemPicture = this.ComboItemPicture;
        destination.ComboItemText = this.ComboItemText;
        destination.ComboMaxItems = this.ComboMaxItems;
        destination.ComboSaveItems = this.ComboSaveItems;
        destination.ComboSort = this.ComboSort;
        destination.ComboVertLines = this.ComboVertLines;
        destination.ItemAppended = this.ItemAppended;
        destination.ItemBackColor = this.ItemBackColor;
        destination.ItemCargo = this.ItemCargo;
        destination.ItemData = this.ItemData;
        destination.ItemDeleted = this.ItemDeleted;
        destination.ItemFontBold = this.ItemFontBold;
        destination.ItemForeColor = this.ItemForeColor;
        destination.ItemPageBreak = this.ItemPageBreak;
        destination.ItemSelect = this.ItemSelect;
        destination.ItemText = this.ItemText;
        destination.ListImage = this.ListImage;
        destination.StyleAlignment = this.StyleAlignment;
        destination.StyleBackColor = this.StyleBackColor;
        destination.StyleBorderPriority = this.StyleBorderPriority;
        destination.StyleColorBottom = this.StyleColorBottom;
        destination.StyleColorLeft = this.StyleColorLeft;
        destination.StyleColorRight = this.StyleColorRight;
        destination.StyleColorTop = this.StyleColorTop;
        destination.StyleDescription = this.StyleDescription;
        destination.StyleFontIndex = this.StyleFontIndex;
        destination.StyleForeColor = this.StyleForeColor;
        destination.StyleLineBottom = this.StyleLineBottom;
        destination.StyleLineLeft = this.StyleLineLeft;
        destination.StyleLineRight = this.StyleLineRight;
        destination.StyleLineTop = this.StyleLineTop;
        destination.StyleReadOnly = this.StyleReadOnly;
    }

    /**
     * Overrides the inherited method to return a zero-length string rather than null, so a caller
     * that concatenates results adds nothing for this control and needs no null check.
     */
    @Override
    public String getUICode() {
        return "";
    }

    /**
     * The CStdOCX argument is ignored: this constructor delegates to the no-argument one, so no
     * properties are taken from basicOCX, and the result is built exactly as new AxctGrid() would
     * be.
     */
    public AxctGrid (CStdOCX basicOCX) {this();}
    public AxctGrid () {
        // Runs initializeEvents during construction; because the method is overridable, a subclass
        // override would run before that subclass's own field initializers.
        initializeEvents();
    }

    /**
     * Passes the inherited events collection, an index and a name to Event.put for forty-one
     * names, indices 0 through 40. The indices are written out by hand, so inserting a name in the
     * middle means renumbering every later line, or else the same index would be passed twice.
     */
    @Override
    protected void initializeEvents() {
        // Indices 0 to 9 carry the focus, click, key and mouse names, and indices 10 onward carry
        // the cell, header, combo and data names.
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
        // This is the last entry, so the highest index is the count minus one: 41 names at indices
        // 0 through 40.
        Event.put(events, 40, "Common");
    }
}
