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

/**
 * Design-time model of the grid control, read by program import. Each public field mirrors one
 * runtime property. The constructor registers the control's 41 event names, and copyPropertiesTo
 * transfers every field to another instance. No field is initialised here, so until it is set, an
 * object or enum field is null, a numeric field is 0 and a boolean is false. A null enum therefore
 * means no value was assigned; it does not stand for the first constant of that enum.
 */
public class AxctGrid extends CStdOCX {

    /**
     * The control can be in either an enabled (true) or disabled (false) state.
     * The property corresponds to the Runtime Enabled Property.
     */
    public boolean Enabled;

    /**
     * OLE_COLOR. The font used when displaying text in the control.
     * The property corresponds to the Runtime Font Property.
     */
    public Font Font;

    /**
     * The border style can be set to either flat or sunken.
     * The property correspondes to the Runtime BorderType Property.
     */
    public enumBorder BorderType;

    /**
     * Whether a border is displayed around the control.
     * The property correspondes to the Runtime BorderColor Property.
     */
    public Color BorderColor;

    /**
     * The background color used to display text and graphics in
     * an object.
     * The property correspondes to the Runtime CtlBackColor Property.
     */
    public Color CtlBackColor;

    /**
     * Whether or not the title area will be displayed.
     * The property correspondes to the Runtime DisplayTitle Property.
     */
    public boolean DisplayTitle;

    /**
     * The background color of the title area.
     * The property correspondes to the Runtime TitleBackColor Property.
     */
    public Color TitleBackColor;

    /**
     * The color used to display text within the title area.
     * The property correspondes to the Runtime TitleForeColor Property.
     */
    public Color TitleForeColor;

    /**
     * The text to be displayed in the grid title area.
     * The property correspondes to the Runtime TitleText Property.
     */
    public String TitleText;

    /**
     * OLE_COLOR. The font used when displaying text in the title area.
     * The property correspondes to the Runtime TitleFont Property.
     */
    public Font TitleFont;

    /**
     * The image to be displayed on the background of the title area.
     * The property correspondes to the Runtime TitleBackImage Property.
     */
    public Image TitleBackImage;

    /**
     * Whether the column headers are displayed.
     * The property correspondes to the Runtime DisplayHeader Property.
     */
    public boolean DisplayHeader;

    /**
     * OLE_COLOR. The font used when displaying text in the column headers.
     * The property correspondes to the Runtime HeaderFont Property.
     */
    public Font HeaderFont;

    /**
     * The background color of the column header area.
     * The property correspondes to the Runtime HeaderBackColor Property.
     */
    public Color HeaderBackColor;

    /**
     * The color used to display text within the column header area.
     * The property correspondes to the Runtime HeaderForeColor Property.
     */
    public Color HeaderForeColor;

    /**
     * This is the color of the data cells.
     * The property is not available at all times.
     */
    public Color CtlForeColor;

    /**
     * The difference in height between the text in the grid data cells
     * and the row height.
     * The property correspondes to the Runtime HeightOffset Property.
     */
    public short HeightOffset;

    /**
     * The difference between the height of the column headers and
     * the height of the column head text.
     * The property correspondes to the Runtime HeaderOffset Property.
     */
    public short HeaderOffset;

    /**
     * The difference in height between the text in the grid title area
     * and the height of the area itself.
     * The property correspondes to the Runtime TitleOffset Property.
     */
    public short TitleOffset;

    /**
     * The horizontal placement of the title text.
     * The property correspondes to the Runtime TitleXOffset Property.
     */
    public short TitleXOffset;

    /**
     * The vertical placement of the title text.
     * The property correspondes to the Runtime TitleYOffset Property.
     */
    public short TitleYOffset;

    /**
     * The alignment of the title text.
     * The property correspondes to the Runtime TitleAlign Property.
     */
    public enumAlign TitleAlign;

    /**
     * The border style of the title area.
     * The property correspondes to the Runtime TitleBorder Property.
     */
    public enumBorder TitleBorder;

    /**
     * The alignment of the header text.
     * The property correspondes to the Runtime HeaderAlign Property.
     */
    public enumAlign HeaderAlign;

    /**
     * The border style of the column header area.
     * The property correspondes to the Runtime HeaderBorder Property.
     */
    public enumBorder HeaderBorder;

    /**
     * How the title text is displayed
     * The property correspondes to the Runtime TitleTextStyle Property.
     */
    public enumTitles TitleTextStyle;

    /**
     * The type of special column to be displayed at the left side
     * of the grid control.
     * The property correspondes to the Runtime PreColumnType Property.
     */
    public enumPreColumn PreColumnType;

    /**
     * The width of the pre column.
     * The property correspondes to the Runtime PreColumnWidth Property.
     */
    public short PreColumnWidth;

    /**
     * The property correspondes to the Runtime ControlPointer Property.
     */
    public int ControlPointer;

    /**
     * The horizontal placement of the column head text.
     * The property correspondes to the Runtime HeaderXOffset Property.
     */
    public short HeaderXOffset;

    /**
     * The  vertical placement of the column head text.
     * The property correspondes to the Runtime HeaderYOffset Property.
     */
    public short HeaderYOffset;

    /**
     * Specifies the character to be used as the decimal point delimiter.
     * The property correspondes to the Runtime DecimalChar Property.
     */
    public String DecimalChar;

    /**
     * Specifies the character to be used as the thousands separator when
     * displaying numeric data in grid cells.
     * The property correspondes to the Runtime CommaChar Property.
     */
    public String CommaChar;

    /**
     * The character string used as the default currency symbol.
     * The property correspondes to the Runtime CurrencyChar Property.
     */
    public String CurrencyChar;

    /**
     * The character used to separate the various date components
     * (month, day, year), when displaying dates in grid cells.
     * The property correspondes to the Runtime DateSepChar Property.
     */
    public String DateSepChar;

    /**
     * List of month names that have the same order as the months
     * in a calendar.
     * The property correspondes to the Runtime MonthNames Property.
     */
    public String MonthNames;

    /**
     * List of the day names using the same order as a calendar.
     * The property correspondes to the Runtime DayNames Property.
     */
    public String DayNames;

    /**
     * The view of the list of lookup items in a cell Combo.
     * The property correspondes to the Runtime ViewType Property.
     */
    public enumViewType ViewType;

    /**
     * Whether or not alternate rows are displayed in different colors.
     * The property correspondes to the Runtime AlternateColor Property.
     */
    public boolean AlternateColor;

    /**
     * The color of odd-numbered rows in the grid, if alternate row colors
     * are being displayed.
     * The property correspondes to the Runtime AltColorOdd Property.
     */
    public Color AltColorOdd;

    /**
     * The color of even-numbered rows in the grid, if alternate row colors
     * are being displayed.
     * The property correspondes to the Runtime AltColorEven Property.
     */
    public Color AltColorEven;

    /**
     * The character designated to be used as the line break when displaying text
     * in grid rows, combos or tab heads.
     * The property correspondes to the Runtime BreakChar Property.
     */
    public String BreakChar;

    /**
     * The alignment of the text within the row, combo box or tab head.
     * If multi-line text is used, sub-sequent lines will be aligned the
     * same as the first.
     * The property correspondes to the Runtime ItemAlign Property.
     */
    public enumAlign ItemAlign;

    /**
     * Whether the Get Date dialog uses two or four digits for the year.
     * The property correspondes to the Runtime LongYear Property.
     */
    public boolean LongYear;

    /**
     * The width in pixels of the PreColumn labels.
     * The property correspondes to the Runtime MaxLabelWidth Property.
     */
    public short MaxLabelWidth;

    /**
     * Specifies the character to be used as the separator when
     * displaying time data in grid cells.
     * The property correspondes to the Runtime TimeSepChar Property.
     */
    public String TimeSepChar;

    /**
     * Whether or not the time format used will be 24 hour military time
     * or 12 hour time.
     * The property correspondes to the Runtime MilitaryTime Property.
     */
    public boolean MilitaryTime;

    /**
     * The background color of a selected row.
     * The property correspondes to the Runtime SelectedBackColor Property.
     */
    public Color SelectedBackColor;

    /**
     * The text color of a selected row.
     * The property correspondes to the Runtime SelectedForeColor Property.
     */
    public Color SelectedForeColor;

    /**
     * The style used to display a selected row.
     * The property correspondes to the Runtime SelectedStyle Property.
     */
    public enumSelectStyle SelectedStyle;

    /**
     * Colour values used for background colour when selected
     * single-sized rows are selected but grid does not have focus
     * The property correspondes to the Runtime NoFocusBackColor Property.
     */
    public Color NoFocusBackColor;

    /**
     * Colours used on the foreground whenever single-sized row selection
     * is made and the grid does not have focus.
     * The property correspondes to the Runtime NoFocusForeColor Property.
     */
    public Color NoFocusForeColor;

    /**
     * The index value of the row that currently has focus.
     * The property correspondes to the Runtime ItemIndex Property.
     */
    public int ItemIndex;

    /**
     * The index of the selected row.
     * The property correspondes to the Runtime Selected Property.
     */
    public int Selected;

    /**
     * How row data is set off with dividing lines.
     * The property correspondes to the Runtime LineType Property.
     */
    public enumLineType LineType;

    /**
     * The color of the lines used to divide row data.
     * The property correspondes to the Runtime LineColor Property.
     */
    public Color LineColor;

    /**
     * Whether or not users may edit the data in the row.
     * The property correspondes to the Runtime ReadOnly Property.
     */
    public boolean ReadOnly;

    /**
     * The color of the border of the cell currently being edited.
     * The property correspondes to the Runtime EditBorderColor Property.
     */
    public Color EditBorderColor;

    /**
     * Dividing line between the twentieth and twenty-first centuries.
     * The property correspondes to the Runtime CrossYear Property.
     */
    public short CrossYear;

    /**
     * Whether the data already in a cell is selected upon entry to edit mode.
     * The property correspondes to the Runtime SelectOnEdit Property.
     */
    public boolean SelectOnEdit;

    /**
     * The color of text, which represents a negative number.
     * The property correspondes to the Runtime NegativeColor Property.
     */
    public Color NegativeColor;

    /**
     * The number of columns from the left of the grid that are locked into place so
     * that they are always displayed on screen.
     * The property correspondes to the Runtime LockedColumns Property.
     */
    public short LockedColumns;

    /**
     * Whether the horizontal scroll thumb scrolls the screen, page by page, or
     * by the horizontal scroll increment
     * The property correspondes to the Runtime ScrollOnHThumb Property.
     */
    public boolean ScrollOnHThumb;

    /**
     * Whether the vertical scroll thumb scrolls the screen, page by page, or by
     * the vertical scroll increment.
     * The property correspondes to the Runtime ScrollOnVThumb Property.
     */
    public boolean ScrollOnVThumb;

    /**
     * The background color of the calendar popup.
     * The property correspondes to the Runtime CalBackColor Property.
     */
    public Color CalBackColor;

    /**
     * The color of the calendar popup's border.
     * The property correspondes to the Runtime CalBorderColor Property.
     */
    public Color CalBorderColor;

    /**
     * The border attribute for the calendar window.
     * The property correspondes to the Runtime CalBorderType Property.
     */
    public enumBorder CalBorderType;

    /**
     * The width, in pixels, of the calendar pop up window.
     * The property correspondes to the Runtime CalWidth Property.
     */
    public short CalWidth;

    /**
     * The height, in pixels, of the calendar pop up window.
     * The property correspondes to the Runtime CalHeight Property.
     */
    public short CalHeight;

    /**
     * OLE_COLOR. The font used when displaying text in the calendar window.
     * The property correspondes to the Runtime CalFont Property.
     */
    public Font CalFont;

    /**
     * OLE_COLOR. The font used when displaying the title of the calendar window.
     * The property correspondes to the Runtime CalTitleFont Property.
     */
    public Font CalTitleFont;

    /**
     * The characters to be displayed in the header of the calendar,
     * identifying the days of the week.
     * The property correspondes to the Runtime CalDayHeader Property.
     */
    public String CalDayHeader;

    /**
     * The background color of the day-of-week header row and the button bar
     * within the calendar window.
     * The property correspondes to the Runtime CalHeaderColor Property.
     */
    public Color CalHeaderColor;

    /**
     * The first day of the week appearing on the calendar window.
     * The property correspondes to the Runtime CalFirstDay Property.
     */
    public short CalFirstDay;

    /**
     * The calendar date cell border attribute
     * The property correspondes to the Runtime CalDateBorder Property.
     */
    public enumBorder CalDateBorder;

    /**
     * The FillDates property determines whether the calendar pop up window
     * fills in blank cells at the beginning and end of the month with values
     * from adjacent months.
     * The property correspondes to the Runtime CalFillDates Property.
     */
    public boolean CalFillDates;

    /**
     * The color used to fill date cells in the calendar pop up with values
     * from surrounding months.
     * The property correspondes to the Runtime CalFillColor Property.
     */
    public Color CalFillColor;

    /**
     * This property determines whether users may select a range of dates
     * from the calendar window or only a single date.
     * The property correspondes to the Runtime CalSelectType Property.
     */
    public enumSelectType CalSelectType;

    /**
     * The color of the background in a weekend block.
     * The property correspondes to the Runtime CalWeekendColor Property.
     */
    public Color CalWeekendColor;

    /**
     * The foreground text color used in calendar cell dates.
     * The property correspondes to the Runtime CalForeColor Property.
     */
    public Color CalForeColor;

    /**
     * The foreground text color used in the day-of-week header row and
     * the Month/Year header row.
     * The property correspondes to the Runtime CalTitleColor Property.
     */
    public Color CalTitleColor;

    /**
     * The background color of the button bar row at the top of the
     * calendar window.
     * The property correspondes to the Runtime CalLevelColor Property.
     */
    public Color CalLevelColor;

    /**
     * The border color for different datastore level windows.
     * The property correspondes to the Runtime CalLineColor Property.
     */
    public Color CalLineColor;

    /**
     * The weekend days
     * The property correspondes to the Runtime CalWeekends Property.
     */
    public short CalWeekends;

    /**
     * An offset from the top of the calendar window to the level button bar.
     * The property correspondes to the Runtime CalLevelOffset Property.
     */
    public short CalLevelOffset;

    /**
     * Whether or not to display a line below the day-of-week header row.
     * The property correspondes to the Runtime CalHeaderLine Property.
     */
    public boolean CalHeaderLine;

    /**
     * The alignment to use when displaying the month/year title in the
     * calendar pop up.
     * The property correspondes to the Runtime CalTitleAlign Property.
     */
    public enumAlign CalTitleAlign;

    /**
     * The button type to use in the calendar level button bar.
     * The property correspondes to the Runtime CalButtonType Property.
     */
    public enumButtonType CalButtonType;

    /**
     * The border style to use between Month, Year and Decade buttons in the
     * calendar level button bar.
     * The property correspondes to the Runtime CalBorderStyle Property.
     */
    public enumBorderStyle CalBorderStyle;

    /**
     * Whether the Month, Year and Decade buttons are displayed in the
     * calendar level button bar.
     * The property correspondes to the Runtime CalLevelDepth Property.
     */
    public enumLevelDepth CalLevelDepth;

    /**
     * The background color of "today" in the current month.
     * The property correspondes to the Runtime CalTodayColor Property.
     */
    public Color CalTodayColor;

    /**
     * The background color of a currently selected range of dates in
     * a displayed month.
     * The property correspondes to the Runtime CalSelectBackColor Property.
     */
    public Color CalSelectBackColor;

    /**
     * The color used to display text associated with a currently selected
     * range of dates in a displayed month.
     * The property correspondes to the Runtime CalSelectTextColor Property.
     */
    public Color CalSelectTextColor;

    /**
     * Whether or not the column heading text will be allowed to wrap or truncated.
     * The property correspondes to the Runtime HeaderMultiLine Property.
     */
    public boolean HeaderMultiLine;

    /**
     * The Record Number of the cell currently being edited.
     * The property correspondes to the Runtime EditRecord Property.
     */
    public int EditRecord;

    /**
     * The Column Number of the cell currently being edited.
     * The property correspondes to the Runtime EditColumn Property.
     */
    public short EditColumn;

    /**
     * Whether the ImageList uses large or small icons.
     * The property correspondes to the Runtime SmallIcons Property.
     */
    public boolean SmallIcons;

    /**
     * The alignment of pictures for grid cells.
     * The property correspondes to the Runtime PicAlign Property.
     */
    public enumAlign PicAlign;

    /**
     * The horizontal picture offset of a grid cell picture.
     * The property correspondes to the Runtime PicXOffset Property.
     */
    public short PicXOffset;

    /**
     * The vertical picture offset of a grid cell picture.
     * The property correspondes to the Runtime PicYOffset Property.
     */
    public short PicYOffset;

    /**
     * The horizontal checkbox offset of a grid cell picture.
     * The property correspondes to the Runtime CheckXOffset Property.
     */
    public short CheckXOffset;

    /**
     * The vertical checkbox offset of the grid cell picture.
     * The property correspondes to the Runtime CheckYOffset Property.
     */
    public short CheckYOffset;

    /**
     * The number of images used by the grid.
     * The property correspondes to the Runtime ImageListCount Property.
     */
    public short ImageListCount;

    /**
     * Whether or not mask bitmaps are used in association with the color key
     * to display a clipped picture.
     * The property correspondes to the Runtime MaskBitmap Property.
     */
    public boolean MaskBitmap;

    /**
     * The color to be masked. Only used when there is no mask bitmap.
     * The property correspondes to the Runtime MaskColor Property.
     */
    public Color MaskColor;

    /**
     * The Button background color.
     * The property correspondes to the Runtime ButtonBackColor Property.
     */
    public Color ButtonBackColor;

    /**
     * The width of the button on the grid
     * The property correspondes to the Runtime ButtonWidth Property.
     */
    public short ButtonWidth;

    /**
     * The bevel type to be used for the button.
     * The property correspondes to the Runtime ButtonBevel Property.
     */
    public short ButtonBevel;

    /**
     * The text color to be used for the buttons.
     * The property correspondes to the Runtime ButtonForeColor Property.
     */
    public Color ButtonForeColor;

    /**
     * The methods used for the data alignment in the edit cell and calendar popup.
     * The property correspondes to the Runtime CalendarAlign Property.
     */
    public enumAlign CalendarAlign;

    /**
     * The Edit cell background color.
     * The property correspondes to the Runtime EditBackColor Property.
     */
    public Color EditBackColor;

    /**
     * The Edit cell foreground color
     * The property correspondes to the Runtime EditForeColor Property.
     */
    public Color EditForeColor;

    /**
     * The value for alternating items.
     * The property correspondes to the Runtime AlternateItems Property.
     */
    public short AlternateItems;

    /**
     * The border type of the PreColumn cell.
     * The property correspondes to the Runtime PreColumnBorder Property.
     */
    public enumBorderType PreColumnBorder;

    /**
     * The background color of the PreColumn cell.
     * The property correspondes to the Runtime PreColumnBackColor Property.
     */
    public Color PreColumnBackColor;

    /**
     * The foreground, or text, color of the PreColumn cell.
     * The property correspondes to the Runtime PreColumnForeColor Property.
     */
    public Color PreColumnForeColor;

    /**
     * The stdPicture object to be used in the PreColumn cell.
     * The property correspondes to the Runtime PreColumnPicture Property.
     */
    public Image PreColumnPicture;

    /**
     * The border type of the PreSelect cell.
     * The property correspondes to the Runtime PreSelectBorder Property.
     */
    public enumBorderType PreSelectBorder;

    /**
     * The background color of the PreSelect cell.
     * The property correspondes to the Runtime PreSelectBackColor Property.
     */
    public Color PreSelectBackColor;

    /**
     * The foreground, or text, color of the PreSelect cell.
     * The property correspondes to the Runtime PreSelectForeColor Property.
     */
    public Color PreSelectForeColor;

    /**
     * This is the handle of the window
     * The windowless controls don't have their own window handle and
     * returns the handle of the nearest owner.
     * The property correspondes to the Runtime hWnd Property.
     */
    public int hWnd;

    /**
     * OLE_COLOR. This property is used to change the first set of attributes (font
     * name, font size, bold, italic, etc.) used to display the text.
     * Note: On FontIndex properties, OLE_COLOR data type is used to represent an index
     * to the fonts while the actual Font name, Font size, Bold, Italic, Strikethru
     * and Underline are used to define the attributes of the fonts.
     * The property correspondes to the Runtime FontIndex1 Property.
     */
    public Font FontIndex1;

    /**
     * OLE_COLOR. This property is used to change the second set of attributes
     * (font name, font size, bold, italic, etc.) used to display the text.
     * Note: On FontIndex properties, OLE_COLOR data type is used to represent
     * an index to the fonts while the actual Font name, Font size, Bold, Italic,
     * Strikethru and Underline are used to define the attributes of the fonts.
     * The property correspondes to the Runtime FontIndex2 Property.
     */
    public Font FontIndex2;

    /**
     * OLE_COLOR. This property is used to change the third set of attributes
     * (font name, font size, bold, italic, etc.) used to display the text.
     * Note: On FontIndex properties, OLE_COLOR data type is used to represent
     * an index to the fonts while the actual Font name, Font size, Bold, Italic,
     * Strikethru and Underline are used to define the attributes of the fonts.
     * The property correspondes to the Runtime FontIndex3 Property.
     */
    public Font FontIndex3;

    /**
     * OLE_COLOR. This property is used to change the fourth set of attributes
     * (font name, font size, bold, italic, etc.) used to display the text.
     * Note: On FontIndex properties, OLE_COLOR data type is used to represent an
     * index to the fonts while the actual Font name, Font size, Bold, Italic,
     * Strikethru and Underline are used to define the attributes of the fonts.
     * The property correspondes to the Runtime FontIndex4 Property.
     */
    public Font FontIndex4;

    /**
     * The background color of locked columns if other than center
     * only columns are locked.
     * The property correspondes to the Runtime LockedColColor Property.
     */
    public Color LockedColColor;

    /**
     * The background color of the grid corner cell.
     * The property correspondes to the Runtime CornerColor Property.
     */
    public Color CornerColor;

    /**
     * The action when a row is in Edit mode and focus changes to another row.
     * The property correspondes to the Runtime EditExitType Property.
     */
    public enumExitType EditExitType;

    /**
     * Whether or not multiple rows can be selected at the same time.
     * The property correspondes to the Runtime MultiSelect Property.
     */
    public boolean MultiSelect;

    /**
     * The font used when displaying text in the Combo box drop down list.
     * The property correspondes to the Runtime ComboFont Property.
     */
    public Font ComboFont;

    /**
     * The font used when displaying text in the Combo box header.
     * The property correspondes to the Runtime ComboHeaderFont Property.
     */
    public Font ComboHeaderFont;

    /**
     * The alignment of the data in the Combo box drop down list items.
     * The property correspondes to the Runtime ComboAlign Property.
     */
    public enumAlign ComboAlign;

    /**
     * The offset of the Combo boxes in relation to the data cells height.
     * The property correspondes to the Runtime ComboHeightOffset Property.
     */
    public short ComboHeightOffset;

    /**
     * The border color of the Combo box.
     * The property correspondes to the Runtime ComboBorderColor Property.
     */
    public Color ComboBorderColor;

    /**
     * The height of the Combo box header.
     * The property correspondes to the Runtime ComboHeaderOffset Property.
     */
    public short ComboHeaderOffset;

    /**
     * The background color of the Combo box drop down list odd numbered
     * items when the ComboAltColors Property is in use.
     * The property correspondes to the Runtime ComboAltColorOdd Property.
     */
    public Color ComboAltColorOdd;

    /**
     * The background color of the Combo box drop down list even numbered
     * items when the ComboAltColors property is in use.
     * The property correspondes to the Runtime ComboAltColorEven Property.
     */
    public Color ComboAltColorEven;

    /**
     * The color associated with the vertical lines in the Combo box
     * drop down list.
     * The property correspondes to the Runtime ComboVertLineColor Property.
     */
    public Color ComboVertLineColor;

    /**
     * The color associated with the horizontal lines in the Combo box
     * drop down list.
     * The property correspondes to the Runtime ComboHorzLineColor Property.
     */
    public Color ComboHorzLineColor;

    /**
     * Whether or not the Combo box drop down list will drop down automatically.
     * The property correspondes to the Runtime ComboAutoDrop Property.
     */
    public boolean ComboAutoDrop;

    /**
     * The column that is used for sorting the grid data when the SortArrows
     * property is set to true.
     * The property correspondes to the Runtime SortColumn Property.
     */
    public short SortColumn;

    /**
     * Sets the sort direction for the column specified using the SortColumn
     * property when the SortArrows property is set to true.
     * The property correspondes to the Runtime SortDirection Property.
     */
    public enumSortDir SortDirection;

    /**
     * Turns Sorting by Column Arrows on or off.
     * The property correspondes to the Runtime SortArrows Property.
     */
    public boolean SortArrows;

    /**
     * Enables or disables case sensitive sorting for string data.
     * When case is not an important criteria for sorting, set this
     * property to false to speed up sort times.
     * The property correspondes to the Runtime SortOnCase Property.
     */
    public boolean SortOnCase;

    /**
     * The alignment of the sort arrows Property.
     * The property correspondes to the Runtime ArrowAlign Property.
     */
    public enumArrowAlign ArrowAlign;

    /**
     * The horizontal offset of the Sort by Column arrow.
     * The property correspondes to the Runtime ArrowXOffset Property.
     */
    public short ArrowXOffset;

    /**
     * The vertical offset of the Sort by column arrow in pixels.
     * The property correspondes to the Runtime ArrowYOffset Property.
     */
    public short ArrowYOffset;

    /**
     * While editing date fields, the display pop up that displays the dropdown
     * calendar will open this distance (in pixels) below the date field cell.
     * The property correspondes to the Runtime DateOffset Property.
     */
    public short DateOffset;

    /**
     * The background color of cells that are displayed as Read Only.
     * The property correspondes to the Runtime ReadOnlyBackColor Property.
     */
    public Color ReadOnlyBackColor;

    /**
     * The foreground, or text, color of cells that are displayed as Read Only.
     * The property correspondes to the Runtime ReadOnlyForeColor Property.
     */
    public Color ReadOnlyForeColor;

    /**
     * Specifies when the control will display QuickTip() pop up text.
     * The property correspondes to the Runtime TipsType Property.
     */
    public enumTipsType TipsType;

    /**
     * The background color to be used in the display of a QuickTip() pop up cell.
     * The property correspondes to the Runtime TipsBackColor Property.
     */
    public Color TipsBackColor;

    /**
     * The foreground, or text, color to be used in the display of a
     * QuickTip() pop up cell.
     * The property correspondes to the Runtime TipsForeColor Property.
     */
    public Color TipsForeColor;

    /**
     * The position used for the QuickTip() popup.
     * The property correspondes to the Runtime TipsPosition Property.
     */
    public enumTipsPosn TipsPosition;

    /**
     * The offset used for the QuickTip() position.
     * The property correspondes to the Runtime TipsDistance Property.
     */
    public short TipsDistance;

    /**
     * OLE_COLOR. The font used when displaying text in a QuickTip() pop up cell.
     * The property correspondes to the Runtime TipsFont Property.
     */
    public Font TipsFont;

    /**
     * The text to be displayed in the QuickTip() pop-up cell.
     * The property correspondes to the Runtime TipsText Property.
     */
    public String TipsText;

    /**
     * The alignment to be used when displaying the QuickTip() text.
     * The property correspondes to the Runtime TipsTextAlign Property.
     */
    public enumAlign TipsTextAlign;

    /**
     * Whether or not the highlighted date from the calendar drop down list
     * displays the text setting from the CalTodayText property.
     * The property correspondes to the Runtime CalDisplayToday Property.
     */
    public boolean CalDisplayToday;

    /**
     * The text that will appear on the highlighted 'today' date button
     * on the calendar drop down list.
     * The property correspondes to the Runtime CalTodayText Property.
     */
    public String CalTodayText;

    /**
     * The mouse icon image to be displayed when a custom mouse icon is used.
     * The property correspondes to the Runtime MouseIcon Property.
     */
    public Image MouseIcon;

    /**
     * This property changes the type of mouse pointer displayed when the
     * mouse cursor is over the Grid.
     * The property correspondes to the Runtime MousePointer Property.
     */
    public enumMousePointer MousePointer;

    /**
     * This property determines the image in the custom control Grid list
     * that will be used as the mouse icon image.
     * The property correspondes to the Runtime MouseIndex Property.
     */
    public short MouseIndex;

    /**
     * The mouse over cell delay, in milliseconds, before Tool Tip's appear.
     * The property correspondes to the Runtime TipsDelay Property.
     */
    public short TipsDelay;

    /**
     * Grid's print title.
     * The property correspondes to the Runtime PrintTitle Property.
     */
    public String PrintTitle;

    /**
     * The subtitle to be displayed on printed reports (below the print title).
     * The property correspondes to the Runtime PrintSubTitle Property.
     */
    public String PrintSubTitle;

    /**
     * OLE_COLOR. The font used when displaying the print title and print
     * subtitle (if applicable).
     * The property correspondes to the Runtime PrintFont Property.
     */
    public Font PrintFont;

    /**
     * The horizontal offset for printed page headers.
     * The property correspondes to the Runtime PageXOffset Property.
     */
    public short PageXOffset;

    /**
     * The vertical offset for printed page headers, measured from the top
     * of the page. If ZERO, the top of the acceptable printing area will be used.
     * The property correspondes to the Runtime PageYOffset Property.
     */
    public short PageYOffset;

    /**
     * The horizontal offset to be used when displaying printed page layout.
     * The property correspondes to the Runtime PrintOffset Property.
     */
    public short PrintOffset;

    /**
     * The alignment to be used for the report title, and report subtitle if
     * there is one, on printed reports.
     * The property correspondes to the Runtime PrintTitleAlign Property.
     */
    public enumAlign PrintTitleAlign;

    /**
     * The background color used in printing reports.
     * The property correspondes to the Runtime PrintBackColor Property.
     */
    public Color PrintBackColor;

    /**
     * The edit mode Property.
     * The property correspondes to the Runtime CtlEditMode Property.
     */
    public enumEditMode CtlEditMode;

    /**
     * The number of seconds the grid control's Thread will wait before
     * trying again to get additional rows from the database.
     * The property correspondes to the Runtime AutoMinimum Property.
     */
    public short AutoMinimum;

    /**
     * OLE_COLOR. The font to use when using character appending prompt.
     * The property correspondes to the Runtime AppendFont Property.
     */
    public Font AppendFont;

    /**
     * A single ANSI character that serves as an append prompt.
     * The property correspondes to the Runtime AppendChar Property.
     */
    public String AppendChar;

    /**
     * The horizontal offset of the append cell.
     * The property correspondes to the Runtime AppendXOffset Property.
     */
    public short AppendXOffset;

    /**
     * The Bounds/Adjustment for the append cell vertical position.
     * The property correspondes to the Runtime AppendYOffset Property.
     */
    public short AppendYOffset;

    /**
     * The grid's auto edit  Property.
     * The property correspondes to the Runtime AutoEdit Property.
     */
    public boolean AutoEdit;

    /**
     * The data mode Property.
     * Three enum values are available:
     * DM_BOUND; DM_UNBOUND and DM_VIRTUAL
     * The property correspondes to the Runtime DataMode Property.
     */
    public enumDataMode DataMode;

    /**
     * The current value of the grid cell currently being edited.
     * The property correspondes to the Runtime EditValue Property.
     */
    public double EditValue;

    /**
     * The text in the grid cell currently being edited.
     * The property correspondes to the Runtime EditText Property.
     */
    public String EditText;

    /**
     * Number of rows the grid has.
     * The property correspondes to the Runtime RecordCount Property.
     */
    public int RecordCount;

    /**
     * The vertical scroll value measured in rows.
     * The property correspondes to the Runtime VertScrollPos Property.
     */
    public int VertScrollPos;

    /**
     * The horizontal scroll position.
     * The property correspondes to the Runtime HorzScrollPos Property.
     */
    public short HorzScrollPos;

    /**
     * The property is used to enable a special scroll pre column that has
     * one-way scrolling when the Pre column is present. When true, the
     * Pre column will have special scroll behaviour.
     * The property correspondes to the Runtime PreColumnMarker Property.
     */
    public boolean PreColumnMarker;

    /**
     * The number of records (rows) held in memory for bound and virtual mode grids.
     * The property correspondes to the Runtime DBCacheSize Property.
     */
    public int DBCacheSize;

    /**
     * The amount of time, in seconds, that will elapse before a Command executed
     * against a data source times out.
     * The property correspondes to the Runtime DBCommandTimeout Property.
     */
    public int DBCommandTimeout;

    /**
     * Indicates how the provider should evaluate the CommandText property of
     * a Command object when executing a query against a data source.
     * In the grid control, the DBCommandType is used with DBRecordSource
     * when you are creating a read-only or read/write recordset in Bound or
     * Virtual Mode using the ADODB.Recordset object, and does not apply when
     * using an ADODB.RecordSets object.
     * Note: the grid will use the DBCommandType Property in order to use the
     * command object only when the DBRecordSource Property starts with the
     * prefix TABLE. otherwise, the DBRecordSource property will be treated
     * as an SQL Statement or as a Saved Query Name and the DBCommandType
     * property will be ignored.
     * The property correspondes to the Runtime DBCommandType Property.
     */
    public enumCommandType DBCommandType;

    /**
     * DataSource name of the recordset containing the data to be displayed in
     * the grid, when using Bound or Virtual Mode.
     * Note: The correct definition of this property uses the full connection
     * String like the following example:
     * "Provider=MSDASQL.1;Persist Security Info=False;Data Source=(databasename)"
     * You can also enter a null string value(example: DBConnectionString = ""),
     * and specify other properties (i.e. DBUserName, DBPassword) to get the
     * same results.
     * When using DBMode = MD_SQL and DBConnectionString property is not assigned,
     * the grid will use the dsnSQL and dsnRecordset properties as DataSource
     * name of the recordset instead of the DBConnectionString.
     * The property correspondes to the Runtime DBConnectionString Property.
     */
    public String DBConnectionString;

    /**
     * The amount of time, in seconds, that will elapse before an attempt
     * at a database connection times out.
     * The property correspondes to the Runtime DBConnectionTimeout Property.
     */
    public int DBConnectionTimeout;

    /**
     * A CursorLocationEnum Value that sets or returns the location of the cursor
     * Service.
     * Two enum type values are available: DB_CL_CLIENT 0, DB_CL_SERVER 1.
     * The property correspondes to the Runtime DBCursorLocation Property.
     */
    public enumCursorLocation DBCursorLocation;

    /**
     * CursorType of the recordset in a datasource, when using Bound or Virtual Mode.
     * The property correspondes to the Runtime DBCursorType Property.
     */
    public enumCursorType DBCursorType;

    /**
     * LockTypeEnum Value associated with the recordset displayed in the grid
     * when using Bound or Virtual Mode.
     * The property correspondes to the Runtime DBLockType Property.
     */
    public enumLockType DBLockType;

    /**
     * The maximum number of records to return to the client.
     * The property correspondes to the Runtime DBMaxRecords Property.
     */
    public int DBMaxRecords;

    /**
     * The data mode Property.
     * The property correspondes to the Runtime DBMode Property.
     */
    public int DBMode;

    /**
     * The password for the user identified by the DBUserName property.
     * If your connection string includes the password already or if no password
     * is needed to access the datasource, this setting will be ignored.
     * The property correspondes to the Runtime DBPassword Property.
     */
    public String DBPassword;

    /**
     * The database to use when opening a connection to a datasource, and
     * establishes the recordset when using Bound or Virtual Mode.
     * The property correspondes to the Runtime DBRecordSource Property.
     */
    public String DBRecordSource;

    /**
     * The user name used when establishing a connection to a datasource.
     * The property correspondes to the Runtime DBUserName Property.
     */
    public String DBUserName;

    /**
     * The DBActive property indicates whether the control is in Active,
     * Visible, mode or not.
     * The property correspondes to the Runtime DBActive Property.
     */
    public boolean DBActive;

    /**
     * The property correspondes to the Runtime AbsolutePosition Property.
     */
    public int AbsolutePosition;

    /**
     * The type of horizontal scrolling used by the grid.
     * The property correspondes to the Runtime HorzScrollType Property.
     */
    public short HorzScrollType;

    /**
     * When the FillList property is set to True, the grid does not read or
     * write data to the database.
     * Instead it writes data only to memory and adds the data to the grid
     * list, and after the entire list has been filled, the entire content
     * of the list is written to the database.
     * The property correspondes to the Runtime FillList Property.
     */
    public boolean FillList;

    /**
     * setting DBShowError property to true will cause the Windows error messages
     * associated with database operations to be displayed.
     * The property correspondes to the Runtime DBShowError Property.
     */
    public boolean DBShowError;

    /**
     * setting DBAutoUpdate property to false will allow the grid to delay
     * sending database updates until it receives a database update command.
     * The property correspondes to the Runtime DBAutoUpdate Property.
     */
    public boolean DBAutoUpdate;

    /**
     * Used to specify the target to read XML data from, can be a file, a Response
     * or a stream object.
     * The property correspondes to the Runtime XMLRead Property.
     */
    public String XMLRead;

    /**
     * Used to specify the target file to save the data as an XML file.
     * The property correspondes to the Runtime XMLWrite Property.
     */
    public String XMLWrite;

    /**
     * Used to specify values to use when saving graphic information to JPG format.
     * The property correspondes to the Runtime MaxJPGHeight Property.
     */
    public short MaxJPGHeight;

    /**
     * This is the maximum allowable width of saved JPG objects.
     * The property correspondes to the Runtime MaxJPGWidth Property.
     */
    public short MaxJPGWidth;

    /**
     * Allows the grid to load a different printer page text delimiter than
     * what is currently loaded.
     * The property correspondes to the Runtime PrintPageText Property.
     */
    public String PrintPageText;

    /**
     * The default print header and footer.
     * The property correspondes to the Runtime PrintFooter Property.
     */
    public String PrintFooter;

    /**
     * Sets the style of the header cells
     * The property correspondes to the Runtime HeaderStyle Property.
     */
    public enumHeaderStyle HeaderStyle;

    /**
     * The background color for the grid header text when the mouse pointer
     * passes over a header cell and UseHeaderHover is true.
     * The property correspondes to the Runtime HeaderOverBackColor Property.
     */
    public Color HeaderOverBackColor;

    /**
     * The foreground color for the grid header text when the mouse pointer
     * passes over a header cell and UseHeaderHover is true.
     * The property correspondes to the Runtime HeaderOverForeColor Property.
     */
    public Color HeaderOverForeColor;

    /**
     * The ending background color for a cell background using fill type colors.
     * Sets the colors for a gradient fill. When set to transparent the gradient
     * is drawn from the HeaderBackColor to the background color of grid.
     * The property correspondes to the Runtime HeaderBackColorTo Property.
     */
    public Color HeaderBackColorTo;

    /**
     * Sets the fill Type for a single gradient or bitmap texture.
     * The property correspondes to the Runtime HeaderFillType Property.
     */
    public enumFillType HeaderFillType;

    /**
     * The ending background color for a cell background of a mouse over cell
     * using fill type color. Sets the colors for a gradient fill. When set to
     * transparent the gradient is drawn from the ButtonBackColor to the
     * background color of grid.
     * The property correspondes to the Runtime ButtonBackColorTo Property.
     */
    public Color ButtonBackColorTo;

    /**
     * Sets the style of the button cells
     * The property correspondes to the Runtime ButtonStyle Property.
     */
    public enumButtonStyle ButtonStyle;

    /**
     * Sets the fill Type for a single gradient or bitmap texture.
     * The property correspondes to the Runtime ButtonFillType Property.
     */
    public enumFillType ButtonFillType;

    /**
     * Button arrow type
     * The property correspondes to the Runtime ButtonArrowType Property.
     */
    public enumArrowType ButtonArrowType;

    /**
     * Sets the color of the scroll arrow
     * The property correspondes to the Runtime ScrollForeColor Property.
     */
    public Color ScrollForeColor;

    /**
     * The ending background color for a cell background using fill type colors.
     * Sets the colors for a gradient fill. When set to transparent the gradient
     * is drawn from the scroll bar to the background color of grid.
     * The property correspondes to the Runtime ScrollBackColorTo Property.
     */
    public Color ScrollBackColorTo;

    /**
     * Sets the color of the scroll background, if it is displayed.
     * The property correspondes to the Runtime ScrollBackColor Property.
     */
    public Color ScrollBackColor;

    /**
     * This property indicates visual style of the control.
     * The property correspondes to the Runtime ScrollStyle Property.
     */
    public enumScrollStyle ScrollStyle;

    /**
     * This property indicates visual style of the control.
     * The property correspondes to the Runtime ControlStyle Property.
     */
    public enumControlStyle ControlStyle;

    /**
     * The ending background color for a cell background using fill type colors.
     * Sets the colors for a gradient fill. When set to transparent the gradient
     * is drawn from the header row to the background color of grid.
     * The property correspondes to the Runtime TitleBackColorTo Property.
     */
    public Color TitleBackColorTo;

    /**
     * Sets the fill Type for a single gradient or bitmap texture.
     * The property correspondes to the Runtime TitleFillType Property.
     */
    public enumFillType TitleFillType;

    /**
     * The requested the grid to display its property pages dialog box.
     * The property correspondes to the Runtime PropertyPages Property.
     */
    public enumProperties PropertyPages;

    /**
     * Provides access to the date data from the cells contained in
     * the grid's DataSet if the grid is in DM_VIRTUAL Mode.
     * The property correspondes to the Runtime CellDate Property.
     */
    public LocalDateTime[][] CellDate;

    /**
     * This is the style property by item (line) and column.
     * Uses style definitions to format the items when in virtual mode.
     * The property correspondes to the Runtime CellStyle Property.
     */
    public short[][] CellStyle;

    /**
     * Provides access to the string data from the cells contained in
     * the grid's DataSet if the grid is in DM_VIRTUAL Mode.
     * The property correspondes to the Runtime CellText Property.
     */
    public String[][] CellText;

    /**
     * Provides access to the time data from the cells contained in
     * the grid's DataSet if the grid is in DM_VIRTUAL Mode.
     * The property correspondes to the Runtime CellTime Property.
     */
    public int[][] CellTime;

    /**
     * This is the numeric value for the cell data.
     * The property correspondes to the Runtime CellValue Property.
     */
    public double[][] CellValue;

    /**
     * This allows the value of null to be entered as a legitimate field value.
     * The property correspondes to the Runtime ColumnAllowNulls Property.
     */
    public boolean[] ColumnAllowNulls;

    /**
     * The background color of cells in a column.
     * The property correspondes to the Runtime ColumnBackColor Property.
     */
    public Color[] ColumnBackColor;

    /**
     * Checkbox Type.
     * The property correspondes to the Runtime ColumnCheckType Property.
     */
    public short[] ColumnCheckType;

    /**
     * This is used to colorize negative values in a column different from the
     * normal foreground color.
     * The property correspondes to the Runtime ColumnColorNegatives Property.
     */
    public boolean[] ColumnColorNegatives;

    /**
     * ComboBox/SpinButton list.
     * The property correspondes to the Runtime ColumnComboList Property.
     */
    public short[] ColumnComboList;

    /**
     * ComboBox type.
     * The property correspondes to the Runtime ColumnComboType Property.
     */
    public short[] ColumnComboType;

    /**
     * The Currency display type for the column.
     * The property correspondes to the Runtime ColumnCurrencyType Property.
     */
    public short[] ColumnCurrencyType;

    /**
     * Text data type masking
     * The property correspondes to the Runtime ColumnDataMask Property.
     */
    public String[] ColumnDataMask;

    /**
     * Data type for the new database data.
     * The property correspondes to the Runtime ColumnDataType Property.
     */
    public short[] ColumnDataType;

    /**
     * The proper type of date edit object for this column.
     * The property correspondes to the Runtime ColumnDateType Property.
     */
    public short[] ColumnDateType;

    /**
     * Specifies how a column will display the date and time values that it
     * contains for grids in DM_VIRTUAL Mode.
     * The property correspondes to the Runtime ColumnDisplayFormat Property.
     */
    public short[] ColumnDisplayFormat;

    /**
     * The HashNumber for this column.
     * The property correspondes to the Runtime ColumnDisplayNumber Property.
     */
    public short[] ColumnDisplayNumber;

    /**
     * The HashNumber for this column.
     * The property correspondes to the Runtime ColumnDisplayNumber2 Property.
     */
    public short[] ColumnDisplayNumber2;

    /**
     * This gives you a way of changing the actual display of the data.
     * The property correspondes to the Runtime ColumnDisplayString Property.
     */
    public String[] ColumnDisplayString;

    /**
     * The ColumnDropCalendar is used to specify if the dropdown calendar of
     * this column for date entry should be used.
     * The property correspondes to the Runtime ColumnDropCalendar Property.
     */
    public boolean[] ColumnDropCalendar;

    /**
     * The foreground, or text, color of cells in a column.
     * The property correspondes to the Runtime ColumnForeColor Property.
     */
    public Color[] ColumnForeColor;

    /**
     * The alignment of the data in the column header.
     * The property correspondes to the Runtime ColumnHeaderAlign Property.
     */
    public short[] ColumnHeaderAlign;

    /**
     * Assigns an Alpha Key ID to a column.
     * The property correspondes to the Runtime ColumnKeyID Property.
     */
    public int[] ColumnKeyID;

    /**
     * Whether the column is locked for editing.
     * The property correspondes to the Runtime ColumnLock Property.
     */
    public boolean[] ColumnLock;

    /**
     * The maximum number of characters in a column
     * The property correspondes to the Runtime ColumnMaxChars Property.
     */
    public short[] ColumnMaxChars;

    /**
     * The number of decimal places allowed in numeric column.
     * The property correspondes to the Runtime ColumnNumDecimals Property.
     */
    public short[] ColumnNumDecimals;

    /**
     * The numeric type for a column
     * The property correspondes to the Runtime ColumnNumericType Property.
     */
    public short[] ColumnNumericType;

    /**
     * The maximum number of digits in a numeric column
     * The property correspondes to the Runtime ColumnNumWidth Property.
     */
    public short[] ColumnNumWidth;

    /**
     * The index of a picture associated with a grid cell.
     * The property correspondes to the Runtime ColumnPicture Property.
     */
    public short[] ColumnPicture;

    /**
     * The alignment of the image associated with a column.
     * The property correspondes to the Runtime ColumnPictureAlign Property.
     */
    public short[] ColumnPictureAlign;

    /**
     * Whether or not a column can be sorted.
     * The property correspondes to the Runtime ColumnSortable Property.
     */
    public boolean[] ColumnSortable;

    /**
     * This corresponds to a set of style definitions configured in the grid
     * Designer.
     * The property correspondes to the Runtime ColumnStyle Property.
     */
    public short[] ColumnStyle;

    /**
     * Column byte offset and/or prompt text to display in a column
     * The property correspondes to the Runtime ColumnText Property.
     */
    public String[] ColumnText;

    /**
     * The alignment in a column.
     * The property correspondes to the Runtime ColumnTextAlign Property.
     */
    public short[] ColumnTextAlign;

    /**
     * The proper type of time edit object for this column.
     * The property correspondes to the Runtime ColumnTimeType Property.
     */
    public short[] ColumnTimeType;

    /**
     * Whether or not a column is visible or invisible.
     * The property correspondes to the Runtime ColumnVisible Property.
     */
    public boolean[] ColumnVisible;

    /**
     * The width of the column in pixels
     * The property correspondes to the Runtime ColumnWidth Property.
     */
    public short[] ColumnWidth;

    /**
     * Whether the entries in the Combo box drop down list have alternating colors.
     * The property correspondes to the Runtime ComboAltColors Property.
     */
    public boolean[] ComboAltColors;

    /**
     * Allows you to automatically type the remainder of a Combo box entry
     * when a sequential string of characters is entered.
     * The property correspondes to the Runtime ComboAutoComplete Property.
     */
    public boolean[] ComboAutoComplete;

    /**
     * Turns the auto swap function on or off. The auto swap function checks
     * to see if the entered box value exists in the list.
     * The property correspondes to the Runtime ComboAutoSwap Property.
     */
    public boolean[] ComboAutoSwap;

    /**
     * The background color of the Combo box drop down list.
     * The property correspondes to the Runtime ComboBackColor Property.
     */
    public Color[] ComboBackColor;

    /**
     * The number of columns a Combo box has in a column.
     * The property correspondes to the Runtime ComboColumns Property.
     */
    public short[] ComboColumns;

    /**
     * The data column to use for the Combo box column.
     * The property correspondes to the Runtime ComboDataColumn Property.
     */
    public short[] ComboDataColumn;

    /**
     * Text data type masking
     * The property correspondes to the Runtime ComboDataMask Property.
     */
    public String[] ComboDataMask;

    /**
     * When set to true, the Combo box header row will be displayed.
     * The property correspondes to the Runtime ComboDisplayHeader Property.
     */
    public boolean[] ComboDisplayHeader;

    /**
     * The foreground, or text, color of the Combo box drop down list.
     * The property correspondes to the Runtime ComboForeColor Property.
     */
    public Color[] ComboForeColor;

    /**
     * The background color of the Combo box header.
     * The property correspondes to the Runtime ComboHeaderBackColor Property.
     */
    public Color[] ComboHeaderBackColor;

    /**
     * The border type of the Combo box header.
     * The property correspondes to the Runtime ComboHeaderBorder Property.
     */
    public short[] ComboHeaderBorder;

    /**
     * The list of the column header captions for a Combo box header row.
     * The property correspondes to the Runtime ComboHeaderCaption Property.
     */
    public String[][] ComboHeaderCaption;

    /**
     * The foreground, or text, color of the Combo box header.
     * The property correspondes to the Runtime ComboHeaderForeColor Property.
     */
    public Color[] ComboHeaderForeColor;

    /**
     * The width of the column width in pixels
     * The property correspondes to the Runtime ComboHeaderWidth Property.
     */
    public short[][] ComboHeaderWidth;

    /**
     * Whether the Combo box drop down list has horizontal lines.
     * The property correspondes to the Runtime ComboHorzLines Property.
     */
    public boolean[] ComboHorzLines;

    /**
     * The unique data associated with each item in the column's Combo list.
     * The property correspondes to the Runtime ComboItemDataText Property.
     */
    public String[][] ComboItemDataText;

    /**
     * The item picture data associated with the entries in the column's
     * Combo box drop down list.
     * The property correspondes to the Runtime ComboItemPicture Property.
     */
    public short[][] ComboItemPicture;

    /**
     * The text to appear in the listed list Combo box of a column.
     * The property correspondes to the Runtime ComboItemText Property.
     */
    public String[][] ComboItemText;

    /**
     * The maximum number of items in a Combo box
     * The property correspondes to the Runtime ComboMaxItems Property.
     */
    public short[] ComboMaxItems;

    /**
     * The number of items, in a column's Combo box drop down list, to be
     * included in the user's historic list of entered strings.
     * The property correspondes to the Runtime ComboSaveItems Property.
     */
    public short[] ComboSaveItems;

    /**
     * Whether or not the entries in the Combo box drop down list will be
     * sorted alphabetically.
     * The property correspondes to the Runtime ComboSort Property.
     */
    public boolean[] ComboSort;

    /**
     * Whether or not the Combo box drop down list has vertical lines.
     * The property correspondes to the Runtime ComboVertLines Property.
     */
    public boolean[] ComboVertLines;

    /**
     * Flags the items in a grid (in DM_ View) as requiring appending.
     * Cleared when database update performed and returned.
     * The property correspondes to the Runtime ItemAppended Property.
     */
    public boolean[] ItemAppended;

    /**
     * Specifies an individual row's background colour.
     * The property correspondes to the Runtime ItemBackColor Property.
     */
    public Color[] ItemBackColor;

    /**
     * Cargo used to assign an individual row's user defined strings.
     * The property correspondes to the Runtime ItemCargo Property.
     */
    public String[] ItemCargo;

    /**
     * The numeric data associated with an item (row) in a grid.
     * The property correspondes to the Runtime ItemData Property.
     */
    public int[] ItemData;

    /**
     * Flags the items in a grid (in DM_ View) as ready for deletion.
     * Cleared when database update performed and returned.
     * The property correspondes to the Runtime ItemDeleted Property.
     */
    public boolean[] ItemDeleted;

    /**
     * Whether the item text is displayed in bold.
     * The property correspondes to the Runtime ItemFontBold Property.
     */
    public short[] ItemFontBold;

    /**
     * The foreground, or text, color of an individual item (row) in a grid
     * The property correspondes to the Runtime ItemForeColor Property.
     */
    public Color[] ItemForeColor;

    /**
     * The ItemPagebreak property is used by some item-based operations
     * (InsertItem, AddItem) to reset the page break associated with new row items.
     * The property correspondes to the Runtime ItemPageBreak Property.
     */
    public boolean[] ItemPageBreak;

    /**
     * Flag determining whether an item (row) is selected or not.
     * The property correspondes to the Runtime ItemSelect Property.
     */
    public boolean[] ItemSelect;

    /**
     * Text a grid has per column.
     * The property correspondes to the Runtime ItemText Property.
     */
    public String[] ItemText;

    /**
     * Access to the grid's ImageList by Index Number
     * The property correspondes to the Runtime ListImage Property.
     */
    public Image[] ListImage;

    /**
     * Specifies a cell or range of cells alignment.
     * The property correspondes to the Runtime StyleAlignment Property.
     */
    public short[] StyleAlignment;

    /**
     * Specifies a cell or range of cells background colour.
     * The property correspondes to the Runtime StyleBackColor Property.
     */
    public Color[] StyleBackColor;

    /**
     * The Border Priority Property of a style.
     * The property correspondes to the Runtime StyleBorderPriority Property.
     */
    public boolean[] StyleBorderPriority;

    /**
     * Specifies a style's Bottom border color
     * The property correspondes to the Runtime StyleColorBottom Property.
     */
    public Color[] StyleColorBottom;

    /**
     * Specifies a style's Left border color
     * The property correspondes to the Runtime StyleColorLeft Property.
     */
    public Color[] StyleColorLeft;

    /**
     * Specifies a style's Right border color
     * The property correspondes to the Runtime StyleColorRight Property.
     */
    public Color[] StyleColorRight;

    /**
     * Specifies a style's Top border color
     * The property correspondes to the Runtime StyleColorTop Property.
     */
    public Color[] StyleColorTop;

    /**
     * Specifies string description describing a style.
     * The property correspondes to the Runtime StyleDescription Property.
     */
    public String[] StyleDescription;

    /**
     * Specifies a cell or range of cells font reference by font index
     * The property correspondes to the Runtime StyleFontIndex Property.
     */
    public short[] StyleFontIndex;

    /**
     * Specifies a cell or range of cells foreground colour.
     * The property correspondes to the Runtime StyleForeColor Property.
     */
    public Color[] StyleForeColor;

    /**
     * Specifies a style's Bottom border line style
     * The property correspondes to the Runtime StyleLineBottom Property.
     */
    public short[] StyleLineBottom;

    /**
     * Specifies a style's left line style
     * The property correspondes to the Runtime StyleLineLeft Property.
     */
    public short[] StyleLineLeft;

    /**
     * Specifies a style's right line style
     * The property correspondes to the Runtime StyleLineRight Property.
     */
    public short[] StyleLineRight;

    /**
     * Specifies a style's top line style
     * The property correspondes to the Runtime StyleLineTop Property.
     */
    public short[] StyleLineTop;

    /**
     * Specifies a cell or range of cells read-only status.
     * The property correspondes to the Runtime StyleReadOnly Property.
     */
    public short[] StyleReadOnly;

    /**
     * Copies the base-class state, then every field declared in this class, onto object and
     * overwrites what object held. Primitives and enum constants are copied by value. Font, Color,
     * Image, String and all array fields are copied by reference, so both grids then point at the
     * same instances. A change made through one of them, such as writing an element of
     * ColumnWidth, shows through the other. A field added to this class needs its own line here,
     * or copies keep the target's previous value for it. A null object ends in a
     * NullPointerException. Passing this turns every assignment into a no-op.
     */
    public void copyPropertiesTo(AxctGrid object) {
        // Copies the state declared in CStdOCX. Without this call the target would take this
        // class's fields but keep its own base values.
        super.copyPropertiesTo(object);
        // Assignments follow the declaration order of the fields, so the list can be checked
        // against the declarations to see that none is skipped.
        object.Enabled = this.Enabled;
        // The same Font instance is now held by both grids, so changing an attribute of it through
        // either grid changes the other as well.
        object.Font = this.Font;
        object.BorderType = this.BorderType;
        object.BorderColor = this.BorderColor;
        object.CtlBackColor = this.CtlBackColor;
        object.DisplayTitle = this.DisplayTitle;
        object.TitleBackColor = this.TitleBackColor;
        object.TitleForeColor = this.TitleForeColor;
        // Strings are immutable, so sharing the reference cannot later change the text of either
        // grid.
        object.TitleText = this.TitleText;
        object.TitleFont = this.TitleFont;
        object.TitleBackImage = this.TitleBackImage;
        object.DisplayHeader = this.DisplayHeader;
        object.HeaderFont = this.HeaderFont;
        object.HeaderBackColor = this.HeaderBackColor;
        object.HeaderForeColor = this.HeaderForeColor;
        object.CtlForeColor = this.CtlForeColor;
        object.HeightOffset = this.HeightOffset;
        object.HeaderOffset = this.HeaderOffset;
        object.TitleOffset = this.TitleOffset;
        object.TitleXOffset = this.TitleXOffset;
        object.TitleYOffset = this.TitleYOffset;
        object.TitleAlign = this.TitleAlign;
        object.TitleBorder = this.TitleBorder;
        object.HeaderAlign = this.HeaderAlign;
        object.HeaderBorder = this.HeaderBorder;
        object.TitleTextStyle = this.TitleTextStyle;
        object.PreColumnType = this.PreColumnType;
        object.PreColumnWidth = this.PreColumnWidth;
        // Copied as a plain number; nothing here interprets it.
        object.ControlPointer = this.ControlPointer;
        object.HeaderXOffset = this.HeaderXOffset;
        object.HeaderYOffset = this.HeaderYOffset;
        object.DecimalChar = this.DecimalChar;
        object.CommaChar = this.CommaChar;
        object.CurrencyChar = this.CurrencyChar;
        object.DateSepChar = this.DateSepChar;
        object.MonthNames = this.MonthNames;
        object.DayNames = this.DayNames;
        object.ViewType = this.ViewType;
        object.AlternateColor = this.AlternateColor;
        // The odd and even row colours are copied apart from AlternateColor, so the target keeps
        // both colours even when alternate colouring is off.
        object.AltColorOdd = this.AltColorOdd;
        object.AltColorEven = this.AltColorEven;
        object.BreakChar = this.BreakChar;
        object.ItemAlign = this.ItemAlign;
        object.LongYear = this.LongYear;
        object.MaxLabelWidth = this.MaxLabelWidth;
        object.TimeSepChar = this.TimeSepChar;
        object.MilitaryTime = this.MilitaryTime;
        object.SelectedBackColor = this.SelectedBackColor;
        object.SelectedForeColor = this.SelectedForeColor;
        object.SelectedStyle = this.SelectedStyle;
        object.NoFocusBackColor = this.NoFocusBackColor;
        object.NoFocusForeColor = this.NoFocusForeColor;
        // ItemIndex and Selected are copied as they stand. Nothing here checks them against
        // RecordCount or against the length of any item array.
        object.ItemIndex = this.ItemIndex;
        object.Selected = this.Selected;
        object.LineType = this.LineType;
        object.LineColor = this.LineColor;
        object.ReadOnly = this.ReadOnly;
        object.EditBorderColor = this.EditBorderColor;
        // Copied as a short value; no conversion or range check is applied.
        object.CrossYear = this.CrossYear;
        object.SelectOnEdit = this.SelectOnEdit;
        object.NegativeColor = this.NegativeColor;
        object.LockedColumns = this.LockedColumns;
        object.ScrollOnHThumb = this.ScrollOnHThumb;
        object.ScrollOnVThumb = this.ScrollOnVThumb;
        object.CalBackColor = this.CalBackColor;
        object.CalBorderColor = this.CalBorderColor;
        object.CalBorderType = this.CalBorderType;
        object.CalWidth = this.CalWidth;
        object.CalHeight = this.CalHeight;
        object.CalFont = this.CalFont;
        object.CalTitleFont = this.CalTitleFont;
        object.CalDayHeader = this.CalDayHeader;
        object.CalHeaderColor = this.CalHeaderColor;
        object.CalFirstDay = this.CalFirstDay;
        object.CalDateBorder = this.CalDateBorder;
        object.CalFillDates = this.CalFillDates;
        object.CalFillColor = this.CalFillColor;
        object.CalSelectType = this.CalSelectType;
        object.CalWeekendColor = this.CalWeekendColor;
        object.CalForeColor = this.CalForeColor;
        object.CalTitleColor = this.CalTitleColor;
        object.CalLevelColor = this.CalLevelColor;
        object.CalLineColor = this.CalLineColor;
        // Copied as a number exactly as held; its encoding is not read or changed here.
        object.CalWeekends = this.CalWeekends;
        object.CalLevelOffset = this.CalLevelOffset;
        object.CalHeaderLine = this.CalHeaderLine;
        object.CalTitleAlign = this.CalTitleAlign;
        object.CalButtonType = this.CalButtonType;
        object.CalBorderStyle = this.CalBorderStyle;
        object.CalLevelDepth = this.CalLevelDepth;
        object.CalTodayColor = this.CalTodayColor;
        object.CalSelectBackColor = this.CalSelectBackColor;
        object.CalSelectTextColor = this.CalSelectTextColor;
        object.HeaderMultiLine = this.HeaderMultiLine;
        // EditRecord and EditColumn are copied as raw positions, with no check that the target has
        // such a record or column.
        object.EditRecord = this.EditRecord;
        object.EditColumn = this.EditColumn;
        object.SmallIcons = this.SmallIcons;
        object.PicAlign = this.PicAlign;
        object.PicXOffset = this.PicXOffset;
        object.PicYOffset = this.PicYOffset;
        object.CheckXOffset = this.CheckXOffset;
        object.CheckYOffset = this.CheckYOffset;
        // ImageListCount is copied independently of ListImage, which is assigned much later. The
        // two are never reconciled here, so the count and the array length can differ.
        object.ImageListCount = this.ImageListCount;
        object.MaskBitmap = this.MaskBitmap;
        object.MaskColor = this.MaskColor;
        object.ButtonBackColor = this.ButtonBackColor;
        object.ButtonWidth = this.ButtonWidth;
        object.ButtonBevel = this.ButtonBevel;
        object.ButtonForeColor = this.ButtonForeColor;
        object.CalendarAlign = this.CalendarAlign;
        object.EditBackColor = this.EditBackColor;
        object.EditForeColor = this.EditForeColor;
        object.AlternateItems = this.AlternateItems;
        object.PreColumnBorder = this.PreColumnBorder;
        object.PreColumnBackColor = this.PreColumnBackColor;
        object.PreColumnForeColor = this.PreColumnForeColor;
        object.PreColumnPicture = this.PreColumnPicture;
        object.PreSelectBorder = this.PreSelectBorder;
        object.PreSelectBackColor = this.PreSelectBackColor;
        object.PreSelectForeColor = this.PreSelectForeColor;
        // The handle is copied as a plain int, so the target reports the same value as this
        // object.
        object.hWnd = this.hWnd;
        // The four FontIndex fonts are shared by reference, like every other Font field.
        object.FontIndex1 = this.FontIndex1;
        object.FontIndex2 = this.FontIndex2;
        object.FontIndex3 = this.FontIndex3;
        object.FontIndex4 = this.FontIndex4;
        object.LockedColColor = this.LockedColColor;
        object.CornerColor = this.CornerColor;
        object.EditExitType = this.EditExitType;
        object.MultiSelect = this.MultiSelect;
        object.ComboFont = this.ComboFont;
        object.ComboHeaderFont = this.ComboHeaderFont;
        object.ComboAlign = this.ComboAlign;
        object.ComboHeightOffset = this.ComboHeightOffset;
        object.ComboBorderColor = this.ComboBorderColor;
        object.ComboHeaderOffset = this.ComboHeaderOffset;
        object.ComboAltColorOdd = this.ComboAltColorOdd;
        object.ComboAltColorEven = this.ComboAltColorEven;
        object.ComboVertLineColor = this.ComboVertLineColor;
        object.ComboHorzLineColor = this.ComboHorzLineColor;
        object.ComboAutoDrop = this.ComboAutoDrop;
        // SortColumn is copied without being checked against the number of entries in the
        // per-column arrays.
        object.SortColumn = this.SortColumn;
        object.SortDirection = this.SortDirection;
        object.SortArrows = this.SortArrows;
        object.SortOnCase = this.SortOnCase;
        object.ArrowAlign = this.ArrowAlign;
        object.ArrowXOffset = this.ArrowXOffset;
        object.ArrowYOffset = this.ArrowYOffset;
        object.DateOffset = this.DateOffset;
        object.ReadOnlyBackColor = this.ReadOnlyBackColor;
        object.ReadOnlyForeColor = this.ReadOnlyForeColor;
        object.TipsType = this.TipsType;
        object.TipsBackColor = this.TipsBackColor;
        object.TipsForeColor = this.TipsForeColor;
        object.TipsPosition = this.TipsPosition;
        object.TipsDistance = this.TipsDistance;
        object.TipsFont = this.TipsFont;
        object.TipsText = this.TipsText;
        object.TipsTextAlign = this.TipsTextAlign;
        object.CalDisplayToday = this.CalDisplayToday;
        object.CalTodayText = this.CalTodayText;
        object.MouseIcon = this.MouseIcon;
        object.MousePointer = this.MousePointer;
        object.MouseIndex = this.MouseIndex;
        object.TipsDelay = this.TipsDelay;
        object.PrintTitle = this.PrintTitle;
        object.PrintSubTitle = this.PrintSubTitle;
        object.PrintFont = this.PrintFont;
        object.PageXOffset = this.PageXOffset;
        object.PageYOffset = this.PageYOffset;
        object.PrintOffset = this.PrintOffset;
        object.PrintTitleAlign = this.PrintTitleAlign;
        object.PrintBackColor = this.PrintBackColor;
        object.CtlEditMode = this.CtlEditMode;
        object.AutoMinimum = this.AutoMinimum;
        object.AppendFont = this.AppendFont;
        object.AppendChar = this.AppendChar;
        object.AppendXOffset = this.AppendXOffset;
        object.AppendYOffset = this.AppendYOffset;
        object.AutoEdit = this.AutoEdit;
        // These are plain field assignments, not property setters. No mode-dependent logic runs,
        // and where DataMode sits relative to the Cell arrays has no effect on the result.
        object.DataMode = this.DataMode;
        // A double is copied bit for bit, so NaN and infinities carry over unchanged.
        object.EditValue = this.EditValue;
        object.EditText = this.EditText;
        // RecordCount is copied on its own. Nothing here keeps it consistent with the length of
        // CellText or of the item arrays.
        object.RecordCount = this.RecordCount;
        object.VertScrollPos = this.VertScrollPos;
        object.HorzScrollPos = this.HorzScrollPos;
        object.PreColumnMarker = this.PreColumnMarker;
        object.DBCacheSize = this.DBCacheSize;
        object.DBCommandTimeout = this.DBCommandTimeout;
        object.DBCommandType = this.DBCommandType;
        // The connection settings are copied together. The target ends up with the same connection
        // string, record source, user name and password strings as this object.
        object.DBConnectionString = this.DBConnectionString;
        object.DBConnectionTimeout = this.DBConnectionTimeout;
        object.DBCursorLocation = this.DBCursorLocation;
        object.DBCursorType = this.DBCursorType;
        object.DBLockType = this.DBLockType;
        object.DBMaxRecords = this.DBMaxRecords;
        // DBMode is an int rather than an enum, so any number is copied unchanged.
        object.DBMode = this.DBMode;
        object.DBPassword = this.DBPassword;
        object.DBRecordSource = this.DBRecordSource;
        object.DBUserName = this.DBUserName;
        object.DBActive = this.DBActive;
        object.AbsolutePosition = this.AbsolutePosition;
        object.HorzScrollType = this.HorzScrollType;
        object.FillList = this.FillList;
        object.DBShowError = this.DBShowError;
        object.DBAutoUpdate = this.DBAutoUpdate;
        object.XMLRead = this.XMLRead;
        object.XMLWrite = this.XMLWrite;
        object.MaxJPGHeight = this.MaxJPGHeight;
        object.MaxJPGWidth = this.MaxJPGWidth;
        object.PrintPageText = this.PrintPageText;
        object.PrintFooter = this.PrintFooter;
        object.HeaderStyle = this.HeaderStyle;
        object.HeaderOverBackColor = this.HeaderOverBackColor;
        object.HeaderOverForeColor = this.HeaderOverForeColor;
        object.HeaderBackColorTo = this.HeaderBackColorTo;
        object.HeaderFillType = this.HeaderFillType;
        object.ButtonBackColorTo = this.ButtonBackColorTo;
        object.ButtonStyle = this.ButtonStyle;
        object.ButtonFillType = this.ButtonFillType;
        object.ButtonArrowType = this.ButtonArrowType;
        object.ScrollForeColor = this.ScrollForeColor;
        object.ScrollBackColorTo = this.ScrollBackColorTo;
        object.ScrollBackColor = this.ScrollBackColor;
        object.ScrollStyle = this.ScrollStyle;
        object.ControlStyle = this.ControlStyle;
        object.TitleBackColorTo = this.TitleBackColorTo;
        object.TitleFillType = this.TitleFillType;
        object.PropertyPages = this.PropertyPages;
        // For the two-dimensional arrays, only the outer reference is shared, and this also shares
        // every row and cell. Writing CellText[r][c] through either grid changes both. Replacing
        // the whole array in the target is what separates the two grids.
        object.CellDate = this.CellDate;
        object.CellStyle = this.CellStyle;
        object.CellText = this.CellText;
        object.CellTime = this.CellTime;
        object.CellValue = this.CellValue;
        // Per-column arrays. Their lengths are not checked against each other or against any
        // column count, so after copying the target has exactly the lengths, including null
        // arrays, that this object had.
        object.ColumnAllowNulls = this.ColumnAllowNulls;
        object.ColumnBackColor = this.ColumnBackColor;
        object.ColumnCheckType = this.ColumnCheckType;
        object.ColumnColorNegatives = this.ColumnColorNegatives;
        object.ColumnComboList = this.ColumnComboList;
        object.ColumnComboType = this.ColumnComboType;
        object.ColumnCurrencyType = this.ColumnCurrencyType;
        object.ColumnDataMask = this.ColumnDataMask;
        object.ColumnDataType = this.ColumnDataType;
        object.ColumnDateType = this.ColumnDateType;
        object.ColumnDisplayFormat = this.ColumnDisplayFormat;
        object.ColumnDisplayNumber = this.ColumnDisplayNumber;
        object.ColumnDisplayNumber2 = this.ColumnDisplayNumber2;
        object.ColumnDisplayString = this.ColumnDisplayString;
        object.ColumnDropCalendar = this.ColumnDropCalendar;
        object.ColumnForeColor = this.ColumnForeColor;
        object.ColumnHeaderAlign = this.ColumnHeaderAlign;
        object.ColumnKeyID = this.ColumnKeyID;
        object.ColumnLock = this.ColumnLock;
        object.ColumnMaxChars = this.ColumnMaxChars;
        object.ColumnNumDecimals = this.ColumnNumDecimals;
        object.ColumnNumericType = this.ColumnNumericType;
        object.ColumnNumWidth = this.ColumnNumWidth;
        object.ColumnPicture = this.ColumnPicture;
        object.ColumnPictureAlign = this.ColumnPictureAlign;
        object.ColumnSortable = this.ColumnSortable;
        object.ColumnStyle = this.ColumnStyle;
        object.ColumnText = this.ColumnText;
        object.ColumnTextAlign = this.ColumnTextAlign;
        object.ColumnTimeType = this.ColumnTimeType;
        object.ColumnVisible = this.ColumnVisible;
        object.ColumnWidth = this.ColumnWidth;
        // Combo arrays are shared in the same way. ComboHeaderCaption, ComboHeaderWidth,
        // ComboItemDataText, ComboItemPicture and ComboItemText are two-dimensional, so their
        // inner rows are shared too.
        object.ComboAltColors = this.ComboAltColors;
        object.ComboAutoComplete = this.ComboAutoComplete;
        object.ComboAutoSwap = this.ComboAutoSwap;
        object.ComboBackColor = this.ComboBackColor;
        object.ComboColumns = this.ComboColumns;
        object.ComboDataColumn = this.ComboDataColumn;
        object.ComboDataMask = this.ComboDataMask;
        object.ComboDisplayHeader = this.ComboDisplayHeader;
        object.ComboForeColor = this.ComboForeColor;
        object.ComboHeaderBackColor = this.ComboHeaderBackColor;
        object.ComboHeaderBorder = this.ComboHeaderBorder;
        object.ComboHeaderCaption = this.ComboHeaderCaption;
        object.ComboHeaderForeColor = this.ComboHeaderForeColor;
        object.ComboHeaderWidth = this.ComboHeaderWidth;
        object.ComboHorzLines = this.ComboHorzLines;
        object.ComboItemDataText = this.ComboItemDataText;
        object.ComboItemPicture = this.ComboItemPicture;
        object.ComboItemText = this.ComboItemText;
        object.ComboMaxItems = this.ComboMaxItems;
        object.ComboSaveItems = this.ComboSaveItems;
        object.ComboSort = this.ComboSort;
        object.ComboVertLines = this.ComboVertLines;
        // Per-item arrays. ItemAppended and ItemDeleted are copied as the flags stand, so the
        // target sees the same pending appends and deletions.
        object.ItemAppended = this.ItemAppended;
        object.ItemBackColor = this.ItemBackColor;
        object.ItemCargo = this.ItemCargo;
        object.ItemData = this.ItemData;
        object.ItemDeleted = this.ItemDeleted;
        object.ItemFontBold = this.ItemFontBold;
        object.ItemForeColor = this.ItemForeColor;
        object.ItemPageBreak = this.ItemPageBreak;
        object.ItemSelect = this.ItemSelect;
        object.ItemText = this.ItemText;
        // The Image elements inside ListImage are shared, as well as the array itself.
        object.ListImage = this.ListImage;
        // Style arrays are copied as they stand. No check ties their lengths to the style numbers
        // held in CellStyle or ColumnStyle.
        object.StyleAlignment = this.StyleAlignment;
        object.StyleBackColor = this.StyleBackColor;
        object.StyleBorderPriority = this.StyleBorderPriority;
        object.StyleColorBottom = this.StyleColorBottom;
        object.StyleColorLeft = this.StyleColorLeft;
        object.StyleColorRight = this.StyleColorRight;
        object.StyleColorTop = this.StyleColorTop;
        object.StyleDescription = this.StyleDescription;
        object.StyleFontIndex = this.StyleFontIndex;
        object.StyleForeColor = this.StyleForeColor;
        object.StyleLineBottom = this.StyleLineBottom;
        object.StyleLineLeft = this.StyleLineLeft;
        object.StyleLineRight = this.StyleLineRight;
        object.StyleLineTop = this.StyleLineTop;
        // This is the last declared field, so lines for any fields added after StyleReadOnly
        // belong below it.
        object.StyleReadOnly = this.StyleReadOnly;
    }

    /**
     * Always returns an empty string and never null, so this control adds no text to generated UI
     * code.
     */
    @Override
    public String getUICode() {
        String uiCode = "";
        return uiCode;
    }

    /**
     * Builds the same default grid as the no-argument constructor. No value is taken over from ocx
     * here; to bring over its settings, the caller has to copy them separately.
     */
    public AxctGrid(CStdOCX ocx){
        // this() must be the first statement. Delegating keeps event registration in one place, so
        // it happens exactly once per instance.
        this();
    }

    /**
     * Only registers events. Every property field keeps its Java default until it is assigned.
     */
    public AxctGrid(){
        // This runs after the CStdOCX constructor has finished, so inherited state such as events
        // is already set up. initializeEvents can be overridden, though, and an override in a
        // subclass runs before that subclass's own field initializers and constructor body. Such
        // an override must not depend on subclass fields.
        initializeEvents();
    }

    /**
     * Registers the grid's event names against fixed indices from 0 to 40, with no gaps and no
     * repeats. Each number pairs one event with its name. Leave the existing pairs unchanged and
     * give any new event the next free number, 41, rather than shifting the others.
     */
    @Override
    protected void initializeEvents() {
        // Indices 0 to 9 are the general focus, click, key and mouse events.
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
        // From index 10 the events are specific to the grid. Indices 10 to 23 happen to be in
        // alphabetical order, but the numbers are fixed pairings, so the list must not be
        // re-sorted to keep that order.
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
        // From 24 onward the names no longer follow alphabetical order. Their numbers still follow
        // the fixed pairing.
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
        // 40 is the highest index, which makes 41 registered events in total.
        Event.put(events, 40, "Common");
    }
}
