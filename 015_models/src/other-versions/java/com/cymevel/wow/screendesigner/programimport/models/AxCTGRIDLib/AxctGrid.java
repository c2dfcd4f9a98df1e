/*
 * Holds the property values and event names of an imported grid control as public fields on a
 * CStdOCX subclass, which import code reads and writes directly. Construction always ends in
 * initializeEvents, which passes forty-one event names, under indices 0 to 40, to Event.put
 * together with the inherited events collection. copyPropertiesTo lets the base class handle its
 * part first, then assigns the fields declared here to the target in declaration order. Array,
 * Font, Color and Image objects end up shared by source and target rather than duplicated. A
 * static About method shows an informational dialog through the Eclipse workbench.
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
import com.cymevel.wow.screendesigner.programimport.models.common.Color;
import com.cymevel.wow.screendesigner.programimport.models.common.Font;
import com.cymevel.wow.screendesigner.programimport.models.common.Image;

import java.time.LocalDateTime;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
 * A plain data holder with no field initializers. Until import code assigns a value, boolean
 * fields read false, numeric fields read 0 (0.0 for EditValue), and enum, String, Font, Color,
 * Image and array fields read null.
 */
public class AxctGrid extends CStdOCX {
	
	/**
	 * Starts false because it has no initializer, so a freshly constructed instance reports false
	 * here until a value is copied or assigned in.
	 */
	public boolean Enabled;
	/**
	 * This field has the same name as the imported Font type. In a type position the simple name
	 * Font still means the class. In an expression inside this class it means this field, which is
	 * why copyPropertiesTo can write target.Font without ambiguity.
	 */
	public Font Font;
	/**
	 * Enum-typed fields like this start as null, not as the enum's first constant. Code that
	 * switches on them or calls methods on them must handle null for an instance that was never
	 * filled in.
	 */
	public enumBorder BorderType;
	public Color BorderColor;
	public Color CtlBackColor;
	public boolean DisplayTitle;
	public Color TitleBackColor;
	public Color TitleForeColor;
	public String TitleText;
	public Font TitleFont;
	public Image TitleBackImage;
	public boolean DisplayHeader;
	public Font HeaderFont;
	public Color HeaderBackColor;
	public Color HeaderForeColor;
	public Color CtlForeColor;
	/**
	 * Offsets and sizes declared as short hold only -32768 to 32767. Assigning an int needs an
	 * explicit cast, and the cast silently keeps the low 16 bits, so (short) 40000 stores -25536.
	 */
	public short HeightOffset;
	public short HeaderOffset;
	public short TitleOffset;
	public short TitleXOffset;
	public short TitleYOffset;
	public enumAlign TitleAlign; //enumAlign
	public enumBorder TitleBorder; //enumBorder
	public enumAlign HeaderAlign; //enumAlign
	public enumBorder HeaderBorder; //enumBorder
	public enumTitles TitleTextStyle;
	public enumPreColumn PreColumnType;
	public short PreColumnWidth;
	/**
	 * A 32-bit int copied by value like the other primitives. Nothing in this class reads or
	 * interprets it.
	 */
	public int ControlPointer;
	public short HeaderXOffset;
	public short HeaderYOffset;
	/**
	 * These separator and symbol settings are Strings rather than chars, so each may be null,
	 * empty or longer than one character. This class never checks their length.
	 */
	public String DecimalChar;
	public String CommaChar;
	public String CurrencyChar;
	public String DateSepChar;
	/**
	 * Stored as one String. This class does no splitting into individual names, so any expected
	 * delimiter format is up to the code that fills or reads it.
	 */
	public String MonthNames;
	public String DayNames;
	public enumViewType ViewType;
	public boolean AlternateColor;
	public Color AltColorOdd;
	public Color AltColorEven;
	public String BreakChar;
	public enumAlign ItemAlign; //enumAlign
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
	 * Plain ints with no range checks here. A negative value or one past the end of the item
	 * arrays is stored as given.
	 */
	public int ItemIndex;
	public int Selected;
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
	public enumBorder CalBorderType; //enumBorder
	public short CalWidth;
	public short CalHeight;
	public Font CalFont;
	public Font CalTitleFont;
	public String CalDayHeader;
	public Color CalHeaderColor;
	public short CalFirstDay;
	public enumBorder CalDateBorder; //enumBorder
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
	public enumAlign CalTitleAlign; //enumAlign
	public enumButtonType CalButtonType;
	public enumBorderStyle CalBorderStyle;
	public enumLevelDepth CalLevelDepth;
	public Color CalTodayColor;
	public Color CalSelectBackColor;
	public Color CalSelectTextColor;
	public boolean HeaderMultiLine;
	/**
	 * EditRecord is an int but EditColumn only a short, so the column value is limited to 32767
	 * while the record value can reach 2147483647.
	 */
	public int EditRecord;
	public short EditColumn;
	public boolean SmallIcons;
	public enumAlign PicAlign; //enumAlign
	public short PicXOffset;
	public short PicYOffset;
	public short CheckXOffset;
	public short CheckYOffset;
	/**
	 * A separate count that nothing in this class keeps equal to ListImage.length. Code relying on
	 * both must check them against each other.
	 */
	public short ImageListCount;
	public boolean MaskBitmap;
	public Color MaskColor;
	public Color ButtonBackColor;
	public short ButtonWidth;
	public short ButtonBevel;
	public Color ButtonForeColor;
	public enumAlign CalendarAlign; //enumAlign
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
	 * Copied as a plain 32-bit int. This class never reads or interprets it.
	 */
	public int hWnd;
	/**
	 * Four individual fields rather than an array, so each is copied and accessed by name. Adding
	 * a fifth means a new field plus a new line in copyPropertiesTo.
	 */
	public Font FontIndex1;
	public Font FontIndex2;
	public Font FontIndex3;
	public Font FontIndex4;
	public Color LockedColColor;
	public Color CornerColor;
	public enumExitType EditExitType;
	public boolean MultiSelect;
	public Font ComboFont;
	public Font ComboHeaderFont;
	public enumAlign ComboAlign; //enumAlign
	public short ComboHeightOffset;
	public Color ComboBorderColor;
	public short ComboHeaderOffset;
	public Color ComboAltColorOdd;
	public Color ComboAltColorEven;
	public Color ComboVertLineColor;
	public Color ComboHorzLineColor;
	public boolean ComboAutoDrop;
	/**
	 * SortColumn is a short with no bounds check against the column arrays below. An out-of-range
	 * value is stored unchanged.
	 */
	public short SortColumn;
	public enumSortDir SortDirection;
	public boolean SortArrows;
	public boolean SortOnCase;
	public enumArrowAlign ArrowAlign; //enumArrowAlign
	public short ArrowXOffset;
	public short ArrowYOffset;
	public short DateOffset;
	public Color ReadOnlyBackColor;
	public Color ReadOnlyForeColor;
	public enumTipsType TipsType;
	public Color TipsBackColor;
	public Color TipsForeColor;
	public enumTipsPosn TipsPosition; //enumTipsPosn
	public short TipsDistance;
	public Font TipsFont;
	public String TipsText;
	public enumAlign TipsTextAlign; //enumAlign
	public boolean CalDisplayToday;
	public String CalTodayText;
	public Image MouseIcon;
	public enumMousePointer MousePointer; //enumMousePointer
	public short MouseIndex;
	public short TipsDelay;
	public String PrintTitle;
	public String PrintSubTitle;
	public Font PrintFont;
	public short PageXOffset;
	public short PageYOffset;
	public short PrintOffset;
	public enumAlign PrintTitleAlign; //enumAlign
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
	 * A primitive double that defaults to 0.0, so an unset value cannot be told apart from an
	 * explicit zero. EditText, beside it, starts null instead.
	 */
	public double EditValue;
	public String EditText;
	/**
	 * An int that nothing in this class ties to the length of any item or cell array. It can
	 * disagree with ItemText.length or CellText.length after import.
	 */
	public int RecordCount;
	public int VertScrollPos;
	/**
	 * HorzScrollPos is a short while VertScrollPos is an int, so the horizontal position is capped
	 * at 32767 by its type alone.
	 */
	public short HorzScrollPos;
	public boolean PreColumnMarker;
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
	/**
	 * Like the other flags it defaults to false. copyPropertiesTo transfers it as-is and triggers
	 * no action.
	 */
	public boolean DBActive;
	public int AbsolutePosition;
	public short HorzScrollType;
	public boolean FillList;
	public boolean DBShowError;
	public boolean DBAutoUpdate;
	/**
	 * Two-dimensional arrays are arrays of row arrays, so individual rows may be null or differ in
	 * length. Nothing here ties their outer or inner dimensions to RecordCount or to the
	 * per-column arrays.
	 */
	public LocalDateTime[][] CellDate;
	public short[][] CellStyle;
	public String[][] CellText;
	public int[][] CellTime;
	public double[][] CellValue;
	/**
	 * Each per-name array from here on is an independent object whose length this class never
	 * aligns with the others. Code indexing several of them with one index must check every
	 * array's length separately, and may find some still null.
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
	public short[] ColumnWidth;
	/**
	 * The Combo arrays are separate from the single-value Combo fields above them, such as
	 * ComboFont. Setting one kind does not affect the other.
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
	 * ComboHeaderCaption, ComboHeaderWidth and the ComboItem arrays are jagged two-dimensional
	 * arrays. The inner length of one row says nothing about another row or about the matching row
	 * in a sibling array.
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
	 * Item arrays are independent of each other and of ItemIndex. Deleting or appending an entry
	 * in one does not shift the others, so callers keep them in step by hand.
	 */
	public boolean[] ItemAppended;
	public Color[] ItemBackColor;
	public String[] ItemCargo;
	public int[] ItemData;
	public boolean[] ItemDeleted;
	public short[] ItemFontBold;
	public Color[] ItemForeColor;
	public boolean[] ItemSelect;
	public String[] ItemText;
	/**
	 * An array of Image references. Entries may be null even when the array itself is allocated,
	 * and ImageListCount is not updated when it changes.
	 */
	public Image[] ListImage;
	/**
	 * The Style arrays hold one set of parallel values each. Line styles are stored as plain
	 * shorts rather than an enum, so any value in the short range is accepted.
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
	 * Copies this grid's state onto target by calling the base class copy first, then assigning
	 * each field declared in this class. Afterwards primitives and enums in target match the
	 * source, while reference fields point at the very same objects as the source. A null target
	 * fails with a NullPointerException at the latest on the first field assignment.
	 */
	public void copyPropertiesTo(final AxctGrid target) {
		// Runs before the field assignments so CStdOCX handles its own inherited state. The
		// assignments below then touch only fields declared in this class.
		super.copyPropertiesTo(target);
		// Primitives and enum constants are copied by value. Later changes to this.Enabled or
		// this.BorderType do not reach target.
		target.Enabled = this.Enabled;
		// Font, Color, Image and String fields copy only the reference. Strings cannot change, but
		// a mutable Font or Color object changed through one grid is seen through the other.
		target.Font = this.Font;
		target.BorderType = this.BorderType;
		target.BorderColor = this.BorderColor;
		target.CtlBackColor = this.CtlBackColor;
		target.DisplayTitle = this.DisplayTitle;
		target.TitleBackColor = this.TitleBackColor;
		target.TitleForeColor = this.TitleForeColor;
		target.TitleText = this.TitleText;
		target.TitleFont = this.TitleFont;
		target.TitleBackImage = this.TitleBackImage;
		target.DisplayHeader = this.DisplayHeader;
		target.HeaderFont = this.HeaderFont;
		target.HeaderBackColor = this.HeaderBackColor;
		target.HeaderForeColor = this.HeaderForeColor;
		target.CtlForeColor = this.CtlForeColor;
		target.HeightOffset = this.HeightOffset;
		target.HeaderOffset = this.HeaderOffset;
		target.TitleOffset = this.TitleOffset;
		target.TitleXOffset = this.TitleXOffset;
		target.TitleYOffset = this.TitleYOffset;
		target.TitleAlign = this.TitleAlign;
		target.TitleBorder = this.TitleBorder;
		target.HeaderAlign = this.HeaderAlign;
		target.HeaderBorder = this.HeaderBorder;
		target.TitleTextStyle = this.TitleTextStyle;
		target.PreColumnType = this.PreColumnType;
		target.PreColumnWidth = this.PreColumnWidth;
		target.ControlPointer = this.ControlPointer;
		target.HeaderXOffset = this.HeaderXOffset;
		target.HeaderYOffset = this.HeaderYOffset;
		target.DecimalChar = this.DecimalChar;
		target.CommaChar = this.CommaChar;
		target.CurrencyChar = this.CurrencyChar;
		target.DateSepChar = this.DateSepChar;
		target.MonthNames = this.MonthNames;
		target.DayNames = this.DayNames;
		target.ViewType = this.ViewType;
		target.AlternateColor = this.AlternateColor;
		target.AltColorOdd = this.AltColorOdd;
		target.AltColorEven = this.AltColorEven;
		target.BreakChar = this.BreakChar;
		target.ItemAlign = this.ItemAlign;
		target.LongYear = this.LongYear;
		target.MaxLabelWidth = this.MaxLabelWidth;
		target.TimeSepChar = this.TimeSepChar;
		target.MilitaryTime = this.MilitaryTime;
		target.SelectedBackColor = this.SelectedBackColor;
		target.SelectedForeColor = this.SelectedForeColor;
		target.SelectedStyle = this.SelectedStyle;
		target.NoFocusBackColor = this.NoFocusBackColor;
		target.NoFocusForeColor = this.NoFocusForeColor;
		target.ItemIndex = this.ItemIndex;
		target.Selected = this.Selected;
		target.LineType = this.LineType;
		target.LineColor = this.LineColor;
		target.ReadOnly = this.ReadOnly;
		target.EditBorderColor = this.EditBorderColor;
		target.CrossYear = this.CrossYear;
		target.SelectOnEdit = this.SelectOnEdit;
		target.NegativeColor = this.NegativeColor;
		target.LockedColumns = this.LockedColumns;
		target.ScrollOnHThumb = this.ScrollOnHThumb;
		target.ScrollOnVThumb = this.ScrollOnVThumb;
		target.CalBackColor = this.CalBackColor;
		target.CalBorderColor = this.CalBorderColor;
		target.CalBorderType = this.CalBorderType;
		target.CalWidth = this.CalWidth;
		target.CalHeight = this.CalHeight;
		target.CalFont = this.CalFont;
		target.CalTitleFont = this.CalTitleFont;
		target.CalDayHeader = this.CalDayHeader;
		target.CalHeaderColor = this.CalHeaderColor;
		target.CalFirstDay = this.CalFirstDay;
		target.CalDateBorder = this.CalDateBorder;
		target.CalFillDates = this.CalFillDates;
		target.CalFillColor = this.CalFillColor;
		target.CalSelectType = this.CalSelectType;
		target.CalWeekendColor = this.CalWeekendColor;
		target.CalForeColor = this.CalForeColor;
		target.CalTitleColor = this.CalTitleColor;
		target.CalLevelColor = this.CalLevelColor;
		target.CalLineColor = this.CalLineColor;
		target.CalWeekends = this.CalWeekends;
		target.CalLevelOffset = this.CalLevelOffset;
		target.CalHeaderLine = this.CalHeaderLine;
		target.CalTitleAlign = this.CalTitleAlign;
		target.CalButtonType = this.CalButtonType;
		target.CalBorderStyle = this.CalBorderStyle;
		target.CalLevelDepth = this.CalLevelDepth;
		target.CalTodayColor = this.CalTodayColor;
		target.CalSelectBackColor = this.CalSelectBackColor;
		target.CalSelectTextColor = this.CalSelectTextColor;
		target.HeaderMultiLine = this.HeaderMultiLine;
		target.EditRecord = this.EditRecord;
		target.EditColumn = this.EditColumn;
		target.SmallIcons = this.SmallIcons;
		target.PicAlign = this.PicAlign;
		target.PicXOffset = this.PicXOffset;
		target.PicYOffset = this.PicYOffset;
		target.CheckXOffset = this.CheckXOffset;
		target.CheckYOffset = this.CheckYOffset;
		target.ImageListCount = this.ImageListCount;
		target.MaskBitmap = this.MaskBitmap;
		target.MaskColor = this.MaskColor;
		target.ButtonBackColor = this.ButtonBackColor;
		target.ButtonWidth = this.ButtonWidth;
		target.ButtonBevel = this.ButtonBevel;
		target.ButtonForeColor = this.ButtonForeColor;
		target.CalendarAlign = this.CalendarAlign;
		target.EditBackColor = this.EditBackColor;
		target.EditForeColor = this.EditForeColor;
		target.AlternateItems = this.AlternateItems;
		target.PreColumnBorder = this.PreColumnBorder;
		target.PreColumnBackColor = this.PreColumnBackColor;
		target.PreColumnForeColor = this.PreColumnForeColor;
		target.PreColumnPicture = this.PreColumnPicture;
		target.PreSelectBorder = this.PreSelectBorder;
		target.PreSelectBackColor = this.PreSelectBackColor;
		target.PreSelectForeColor = this.PreSelectForeColor;
		// Copied as an int value like the other primitives, with no conversion.
		target.hWnd = this.hWnd;
		target.FontIndex1 = this.FontIndex1;
		target.FontIndex2 = this.FontIndex2;
		target.FontIndex3 = this.FontIndex3;
		target.FontIndex4 = this.FontIndex4;
		target.LockedColColor = this.LockedColColor;
		target.CornerColor = this.CornerColor;
		target.EditExitType = this.EditExitType;
		target.MultiSelect = this.MultiSelect;
		target.ComboFont = this.ComboFont;
		target.ComboHeaderFont = this.ComboHeaderFont;
		target.ComboAlign = this.ComboAlign;
		target.ComboHeightOffset = this.ComboHeightOffset;
		target.ComboBorderColor = this.ComboBorderColor;
		target.ComboHeaderOffset = this.ComboHeaderOffset;
		target.ComboAltColorOdd = this.ComboAltColorOdd;
		target.ComboAltColorEven = this.ComboAltColorEven;
		target.ComboVertLineColor = this.ComboVertLineColor;
		target.ComboHorzLineColor = this.ComboHorzLineColor;
		target.ComboAutoDrop = this.ComboAutoDrop;
		target.SortColumn = this.SortColumn;
		target.SortDirection = this.SortDirection;
		target.SortArrows = this.SortArrows;
		target.SortOnCase = this.SortOnCase;
		target.ArrowAlign = this.ArrowAlign;
		target.ArrowXOffset = this.ArrowXOffset;
		target.ArrowYOffset = this.ArrowYOffset;
		target.DateOffset = this.DateOffset;
		target.ReadOnlyBackColor = this.ReadOnlyBackColor;
		target.ReadOnlyForeColor = this.ReadOnlyForeColor;
		target.TipsType = this.TipsType;
		target.TipsBackColor = this.TipsBackColor;
		target.TipsForeColor = this.TipsForeColor;
		target.TipsPosition = this.TipsPosition;
		target.TipsDistance = this.TipsDistance;
		target.TipsFont = this.TipsFont;
		target.TipsText = this.TipsText;
		target.TipsTextAlign = this.TipsTextAlign;
		target.CalDisplayToday = this.CalDisplayToday;
		target.CalTodayText = this.CalTodayText;
		target.MouseIcon = this.MouseIcon;
		target.MousePointer = this.MousePointer;
		target.MouseIndex = this.MouseIndex;
		target.TipsDelay = this.TipsDelay;
		target.PrintTitle = this.PrintTitle;
		target.PrintSubTitle = this.PrintSubTitle;
		target.PrintFont = this.PrintFont;
		target.PageXOffset = this.PageXOffset;
		target.PageYOffset = this.PageYOffset;
		target.PrintOffset = this.PrintOffset;
		target.PrintTitleAlign = this.PrintTitleAlign;
		target.PrintBackColor = this.PrintBackColor;
		target.CtlEditMode = this.CtlEditMode;
		target.AutoMinimum = this.AutoMinimum;
		target.AppendFont = this.AppendFont;
		target.AppendChar = this.AppendChar;
		target.AppendXOffset = this.AppendXOffset;
		target.AppendYOffset = this.AppendYOffset;
		target.AutoEdit = this.AutoEdit;
		target.DataMode = this.DataMode;
		target.EditValue = this.EditValue;
		target.EditText = this.EditText;
		target.RecordCount = this.RecordCount;
		target.VertScrollPos = this.VertScrollPos;
		target.HorzScrollPos = this.HorzScrollPos;
		target.PreColumnMarker = this.PreColumnMarker;
		target.DBCacheSize = this.DBCacheSize;
		target.DBCommandTimeout = this.DBCommandTimeout;
		target.DBCommandType = this.DBCommandType;
		target.DBConnectionString = this.DBConnectionString;
		target.DBConnectionTimeout = this.DBConnectionTimeout;
		target.DBCursorLocation = this.DBCursorLocation;
		target.DBCursorType = this.DBCursorType;
		target.DBLockType = this.DBLockType;
		target.DBMaxRecords = this.DBMaxRecords;
		target.DBMode = this.DBMode;
		// Copied unchanged as a String reference, the same as DBUserName and the other DB settings
		// around it.
		target.DBPassword = this.DBPassword;
		target.DBRecordSource = this.DBRecordSource;
		target.DBUserName = this.DBUserName;
		target.DBActive = this.DBActive;
		target.AbsolutePosition = this.AbsolutePosition;
		target.HorzScrollType = this.HorzScrollType;
		target.FillList = this.FillList;
		target.DBShowError = this.DBShowError;
		target.DBAutoUpdate = this.DBAutoUpdate;
		// Arrays are not cloned. After the copy, writing this.CellText[0][0] changes what
		// target.CellText[0][0] returns, and the reverse also holds, because both fields refer to
		// one array object.
		target.CellDate = this.CellDate;
		target.CellStyle = this.CellStyle;
		target.CellText = this.CellText;
		target.CellTime = this.CellTime;
		target.CellValue = this.CellValue;
		target.ColumnAllowNulls = this.ColumnAllowNulls;
		target.ColumnBackColor = this.ColumnBackColor;
		target.ColumnCheckType = this.ColumnCheckType;
		target.ColumnColorNegatives = this.ColumnColorNegatives;
		target.ColumnComboList = this.ColumnComboList;
		target.ColumnComboType = this.ColumnComboType;
		target.ColumnCurrencyType = this.ColumnCurrencyType;
		target.ColumnDataMask = this.ColumnDataMask;
		target.ColumnDataType = this.ColumnDataType;
		target.ColumnDateType = this.ColumnDateType;
		target.ColumnDisplayFormat = this.ColumnDisplayFormat;
		target.ColumnDisplayNumber = this.ColumnDisplayNumber;
		target.ColumnDisplayNumber2 = this.ColumnDisplayNumber2;
		target.ColumnDisplayString = this.ColumnDisplayString;
		target.ColumnDropCalendar = this.ColumnDropCalendar;
		target.ColumnForeColor = this.ColumnForeColor;
		target.ColumnHeaderAlign = this.ColumnHeaderAlign;
		target.ColumnKeyID = this.ColumnKeyID;
		target.ColumnLock = this.ColumnLock;
		target.ColumnMaxChars = this.ColumnMaxChars;
		target.ColumnNumDecimals = this.ColumnNumDecimals;
		target.ColumnNumericType = this.ColumnNumericType;
		target.ColumnNumWidth = this.ColumnNumWidth;
		target.ColumnPicture = this.ColumnPicture;
		target.ColumnPictureAlign = this.ColumnPictureAlign;
		target.ColumnSortable = this.ColumnSortable;
		target.ColumnStyle = this.ColumnStyle;
		target.ColumnText = this.ColumnText;
		target.ColumnTextAlign = this.ColumnTextAlign;
		target.ColumnTimeType = this.ColumnTimeType;
		target.ColumnWidth = this.ColumnWidth;
		target.ComboAltColors = this.ComboAltColors;
		target.ComboAutoComplete = this.ComboAutoComplete;
		target.ComboAutoSwap = this.ComboAutoSwap;
		target.ComboBackColor = this.ComboBackColor;
		target.ComboColumns = this.ComboColumns;
		target.ComboDataColumn = this.ComboDataColumn;
		target.ComboDataMask = this.ComboDataMask;
		target.ComboDisplayHeader = this.ComboDisplayHeader;
		target.ComboForeColor = this.ComboForeColor;
		target.ComboHeaderBackColor = this.ComboHeaderBackColor;
		target.ComboHeaderBorder = this.ComboHeaderBorder;
		// Two-dimensional arrays are shared at both levels. Replacing a whole row through one
		// grid's array is visible through the other as well.
		target.ComboHeaderCaption = this.ComboHeaderCaption;
		target.ComboHeaderForeColor = this.ComboHeaderForeColor;
		target.ComboHeaderWidth = this.ComboHeaderWidth;
		target.ComboHorzLines = this.ComboHorzLines;
		target.ComboItemDataText = this.ComboItemDataText;
		target.ComboItemPicture = this.ComboItemPicture;
		target.ComboItemText = this.ComboItemText;
		target.ComboMaxItems = this.ComboMaxItems;
		target.ComboSaveItems = this.ComboSaveItems;
		target.ComboSort = this.ComboSort;
		target.ComboVertLines = this.ComboVertLines;
		target.ItemAppended = this.ItemAppended;
		target.ItemBackColor = this.ItemBackColor;
		target.ItemCargo = this.ItemCargo;
		target.ItemData = this.ItemData;
		target.ItemDeleted = this.ItemDeleted;
		target.ItemFontBold = this.ItemFontBold;
		target.ItemForeColor = this.ItemForeColor;
		target.ItemSelect = this.ItemSelect;
		target.ItemText = this.ItemText;
		target.ListImage = this.ListImage;
		target.StyleAlignment = this.StyleAlignment;
		target.StyleBackColor = this.StyleBackColor;
		target.StyleBorderPriority = this.StyleBorderPriority;
		target.StyleColorBottom = this.StyleColorBottom;
		target.StyleColorLeft = this.StyleColorLeft;
		target.StyleColorRight = this.StyleColorRight;
		target.StyleColorTop = this.StyleColorTop;
		target.StyleDescription = this.StyleDescription;
		target.StyleFontIndex = this.StyleFontIndex;
		target.StyleForeColor = this.StyleForeColor;
		target.StyleLineBottom = this.StyleLineBottom;
		target.StyleLineLeft = this.StyleLineLeft;
		target.StyleLineRight = this.StyleLineRight;
		target.StyleLineTop = this.StyleLineTop;
		// Last assignment, matching the last field declared. A new field needs its own line here,
		// or the target keeps its previous value for it.
		target.StyleReadOnly = this.StyleReadOnly;
	}
	
	@Override
	public String getUICode() {
		
		return "";
	}

	/**
	 * Delegates straight to the no-argument constructor, so an instance built this way gets the
	 * same event registrations as one built with new AxctGrid().
	 */
	public AxctGrid(
			CStdOCX cstdocx) {
		this();
	}
	
    /**
     * Calls initializeEvents during construction, so Event.put has been called for every event
     * name before the constructor returns.
     */
    public AxctGrid() {
    	initializeEvents();
	}
    
	/**
	 * Protected and invoked from the constructor. A subclass override therefore runs before that
	 * subclass's own field initializers, and it must call super.initializeEvents() or these
	 * forty-one registrations are skipped.
	 */
	protected void initializeEvents() {
	 
		// Indices run contiguously from 0 to 40 with no gaps or repeats. A new event would take
		// index 41, and reusing an existing index would pass a second name for the same number to
		// Event.put.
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
		// Common takes the highest index, 40, so the registered range is 0 to 40 inclusive:
		// forty-one names in all.
		Event.put(events, 40, "Common");
    	
	}
    
	/**
	 * Static, so it needs no grid instance. It must run on the UI thread while a workbench window
	 * is active, because the shell it parents the dialog to comes from the active workbench
	 * window.
	 */
	public static void About() {
	      // openInformation blocks until the user closes the dialog. getActiveWorkbenchWindow
	      // returns null when called off the UI thread or with no active window, and the chained
	      // getShell call then throws a NullPointerException.
	      MessageDialog.openInformation(
					PlatformUI.getWorkbench().getActiveWorkbenchWindow()
							.getShell(), "ctGrid Control 2.0",
					"ctGrid Control 2.0 implementation by vendor.example");
	}

}
