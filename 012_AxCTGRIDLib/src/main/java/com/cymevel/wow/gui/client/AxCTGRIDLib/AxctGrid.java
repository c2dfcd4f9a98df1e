/*
 * Provides a Swing grid panel with an ActiveX-style API: a JTable inside a JScrollPane, an
 * optional title strip in the BorderLayout NORTH slot, and an optional JList row header in the
 * scroll pane's row-header slot. Row data lives in values as rows of GridCell. Column settings
 * live in columns as GridColumn, each tied to a Swing TableColumn through columnsMap. The model,
 * the renderers, the date editor, the title and the row-header model are each built with this
 * grid. Most properties are plain stored fields; enum-style setters keep a value only when it
 * matches their constant group, and the header, row-header and title setters pass values on to
 * their renderer or to the title at once. Table and row-header selections mirror each other
 * through two listeners, with itemIndex holding the current row, and mouse clicks and the first
 * paint are reported as numbered events through the inherited event mechanism.
 */
package com.cymevel.wow.gui.client.AxCTGRIDLib;

import com.cymevel.wow.gui.client.ADODB.Recordset;
import com.cymevel.wow.gui.client.WowActiveX;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Wowfied version of the original AxCTGRIDLib.AxctGrid ActiveX component
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class AxctGrid extends WowActiveX {
    
    // Integer codes for the enum-style properties. Each validating setter lists its group's values
    // as fall-through cases: the empty cases drop into the last one, which stores the value.
    // Anything else reaches default and is discarded, so the property keeps its previous value.
    // Groups are shared between properties; the ENUMALIGN values, for example, validate calendar,
    // combo, item, picture, print-title, tips-text and title alignment.
    public static final int ENUMBORDER_BORDER_REGULAR = 0;
    
    public static final int ENUMBORDER_BORDER_NONE = 1;
    
    public static final int ENUMBORDER_BORDER_RAISED = 2;
    
    public static final int ENUMBORDER_BORDER_LOWERED = 3;
    
    public static final int ENUMALIGN_ALIGN_LEFT = 0;
    
    public static final int ENUMALIGN_ALIGN_RIGHT = 1;
    
    public static final int ENUMALIGN_ALIGN_CENTER = 2;
    
    public static final int ENUMTITLES_TITLE_REGULAR = 0;
    
    public static final int ENUMTITLES_TITLE_RAISED = 1;
    
    public static final int ENUMTITLES_TITLE_LOWERED = 2;
    
    // setPreColumnType treats COLUMN_NONE specially. Leaving it attaches the row-header list and
    // corner label to the scroll pane, and returning to it detaches them; moves between the other
    // four values only change the renderer type.
    public static final int ENUMPRECOLUMN_COLUMN_NONE = 0;
    
    public static final int ENUMPRECOLUMN_COLUMN_ARROW = 1;
    
    public static final int ENUMPRECOLUMN_COLUMN_NUM0 = 2;
    
    public static final int ENUMPRECOLUMN_COLUMN_NUM1 = 3;
    
    public static final int ENUMPRECOLUMN_COLUMN_PICTURE = 4;
    
    public static final int ENUMVIEWTYPE_VIEW_LIST = 0;
    
    public static final int ENUMVIEWTYPE_VIEW_RECORD = 1;
    
    public static final int ENUMSELECTSTYLE_SELECT_SOLID = 0;
    
    public static final int ENUMSELECTSTYLE_SELECT_THIN = 1;
    
    public static final int ENUMSELECTSTYLE_SELECT_THICK = 2;
    
    public static final int ENUMLINETYPE_LINE_NONE = 0;
    
    public static final int ENUMLINETYPE_LINE_DOTTED = 1;
    
    public static final int ENUMLINETYPE_LINE_DASHED = 2;
    
    public static final int ENUMLINETYPE_LINE_THIN = 3;
    
    public static final int ENUMLINETYPE_LINE_THICK = 4;
    
    public static final int ENUMLINETYPE_LINE_DOUBLE = 5;
    
    public static final int ENUMSELECTTYPE_SELECT_REGULAR = 0;
    
    public static final int ENUMSELECTTYPE_SELECT_FLAT = 1;
    
    public static final int ENUMSELECTTYPE_SELECT_RAISED = 2;
    
    public static final int ENUMSELECTTYPE_SELECT_LOWERED = 3;
    
    public static final int ENUMSELECTTYPE_SELECT_ROUND = 4;
    
    public static final int ENUMBUTTONTYPE_BUTTON_NONE = 0;
    
    public static final int ENUMBUTTONTYPE_BUTTON_FLAT = 1;
    
    public static final int ENUMBUTTONTYPE_BUTTON_THREE_D = 2;
    
    public static final int ENUMBORDERSTYLE_B_STYLE_NONE = 0;
    
    public static final int ENUMBORDERSTYLE_B_STYLE_FIXED = 1;
    
    // Also the accepted range for setTitleTextStyle, besides setCalLevelDepth.
    public static final int ENUMLEVELDEPTH_LEVEL_NONE = 0;
    
    public static final int ENUMLEVELDEPTH_LEVEL_TITLE = 1;
    
    public static final int ENUMLEVELDEPTH_LEVEL_HEADER = 2;
    
    // setCalBorderType and setCalDateBorder accept only BT_REGULAR through BT_LOWERED (0 to 3), so
    // passing BT_RAISED_THIN (4) or BT_LOWERED_THIN (5) leaves their previous values in place.
    public static final int ENUMBORDERTYPE_BT_REGULAR = 0;
    
    public static final int ENUMBORDERTYPE_BT_NONE = 1;
    
    public static final int ENUMBORDERTYPE_BT_RAISED = 2;
    
    public static final int ENUMBORDERTYPE_BT_LOWERED = 3;
    
    public static final int ENUMBORDERTYPE_BT_RAISED_THIN = 4;
    
    public static final int ENUMBORDERTYPE_BT_LOWERED_THIN = 5;
    
    public static final int ENUMEXITTYPE_EXIT_HARD = 0;
    
    public static final int ENUMEXITTYPE_EXIT_SOFT = 1;
    
    public static final int ENUMSORTDIR_SORT_DESCEND = 0;
    
    public static final int ENUMSORTDIR_SORT_ASCEND = 1;
    
    public static final int ENUMARROWALIGN_ARROW_LEFT = 0;
    
    public static final int ENUMARROWALIGN_ARROW_RIGHT = 1;
    
    public static final int ENUMTIPSTYPE_TIPS_NONE = 0;
    
    public static final int ENUMTIPSTYPE_TIPS_SCROLL = 1;
    
    public static final int ENUMTIPSTYPE_TIPS_CELL = 2;
    
    public static final int ENUMTIPSTYPE_TIPS_BOTH = 3;
    
    public static final int ENUMTIPSPOSN_TIPS_LEFT = 0;
    
    public static final int ENUMTIPSPOSN_TIPS_RIGHT = 1;
    
    public static final int ENUMMOUSEPOINTER_MP_DEFAULT = 0;
    
    public static final int ENUMMOUSEPOINTER_MP_ARROW = 1;
    
    public static final int ENUMMOUSEPOINTER_MP_CROSS = 2;
    
    public static final int ENUMMOUSEPOINTER_MP_I_BEAM = 3;
    
    public static final int ENUMMOUSEPOINTER_MP_ICON = 4;
    
    public static final int ENUMMOUSEPOINTER_MP_SIZE = 5;
    
    public static final int ENUMMOUSEPOINTER_MP_SIZE_N_E_S_W = 6;
    
    public static final int ENUMMOUSEPOINTER_MP_SIZE_N_S = 7;
    
    public static final int ENUMMOUSEPOINTER_MP_SIZE_N_W_S_E = 8;
    
    public static final int ENUMMOUSEPOINTER_MP_SIZE_W_E = 9;
    
    public static final int ENUMMOUSEPOINTER_MP_UP_ARROW = 10;
    
    public static final int ENUMMOUSEPOINTER_MP_HOURGLASS = 11;
    
    public static final int ENUMMOUSEPOINTER_MP_NO_DROP = 12;
    
    public static final int ENUMMOUSEPOINTER_MP_APP_STARTING = 13;
    
    public static final int ENUMMOUSEPOINTER_MP_QUESTION = 14;
    
    public static final int ENUMMOUSEPOINTER_MP_SIZE_ALL = 15;
    
    public static final int ENUMMOUSEPOINTER_MP_CUSTOM = 99;
    
    public static final int ENUMEDITMODE_MODE_EDIT = 0;
    
    public static final int ENUMEDITMODE_MODE_APPEND = 1;
    
    public static final int ENUMDATAMODE_MODE_UNBOUND = 0;
    
    public static final int ENUMDATAMODE_MODE_VIRTUAL = 1;
    
    public static final int ENUMDATAMODE_MODE_DATABASE = 2;
    
    // The command-type codes are not consecutive: 1, 2, 4, 8, 256 and 512, plus UNSPECIFIED.
    // setDBCommandType accepts exactly these seven, so a value such as 3 or 16 is discarded.
    public static final int ENUMCOMMANDTYPE_AD_CMD_TEXT = 1;
    
    public static final int ENUMCOMMANDTYPE_AD_CMD_TABLE = 2;
    
    public static final int ENUMCOMMANDTYPE_AD_CMD_STORED_PROC = 4;
    
    public static final int ENUMCOMMANDTYPE_AD_CMD_UNKNOWN = 8;
    
    public static final int ENUMCOMMANDTYPE_AD_CMD_FILE = 256;
    
    public static final int ENUMCOMMANDTYPE_AD_CMD_TABLE_DIRECT = 512;
    
    // 0xFFFFFFFF is the int -1 in Java, so setDBCommandType(-1) stores this value.
    public static final int ENUMCOMMANDTYPE_AD_CMD_UNSPECIFIED = 0xFFFFFFFF;
    
    public static final int ENUMCURSORLOCATION_AD_USE_NONE = 1;
    
    public static final int ENUMCURSORLOCATION_AD_USE_SERVER = 2;
    
    public static final int ENUMCURSORLOCATION_AD_USE_CLIENT = 3;
    
    public static final int ENUMCURSORTYPE_AD_OPEN_FORWARD_ONLY = 0;
    
    public static final int ENUMCURSORTYPE_AD_OPEN_KEYSET = 1;
    
    public static final int ENUMCURSORTYPE_AD_OPEN_STATIC = 3;
    
    // Also the int -1. setDBCursorType accepts 0, 1, 3 and -1, so 2 is discarded.
    public static final int ENUMCURSORTYPE_AD_OPEN_UNSPECIFIED = 0xFFFFFFFF;
    
    public static final int ENUMLOCKTYPE_AD_LOCK_READ_ONLY = 1;
    
    public static final int ENUMLOCKTYPE_AD_LOCK_PESSIMISTIC = 2;
    
    public static final int ENUMLOCKTYPE_AD_LOCK_OPTIMISTIC = 3;
    
    public static final int ENUMLOCKTYPE_AD_LOCK_BATCH_OPTIMISTIC = 4;
    
    // Also -1. setDBLockType accepts it alongside 1 to 4, while 0 is discarded.
    public static final int ENUMLOCKTYPE_AD_LOCK_UNSPECIFIED = 0xFFFFFFFF;
    
    // Column data type code checked by get_CellText and set_CellText. Cells of a column whose
    // dataType equals 6 are written as Boolean.TRUE or Boolean.FALSE and read back as "1" or "0".
    public static final int BOOLEAN_DATATYPE = 6;
    
    private int absolutePosition;
    
    private Color altColorEven;
    
    private Color altColorOdd;
    
    private boolean alternateColor;
    
    private short alternateItems;
    
    private String appendChar;
    
    private Font appendFont;
    
    private short appendXOffset;
    
    private short appendYOffset;
    
    private int arrowAlign;
    
    private short arrowXOffset;
    
    private short arrowYOffset;
    
    private boolean autoEdit;
    
    private short autoMinimum;
    
    private Color borderColor;
    
    private int borderType;
    
    // Delimiter that additem splits row text on. It starts as a carriage return, and setBreakChar
    // never stores more than one character.
    private String breakChar = "\r";
    
    private Color buttonBackColor;
    
    private short buttonBevel;
    
    private Color buttonForeColor;
    
    private short buttonWidth;
    
    private Color calBackColor;
    
    private Color calBorderColor;
    
    private int calBorderStyle;
    
    private int calBorderType;
    
    private int calButtonType;
    
    private int calDateBorder;
    
    private String calDayHeader;
    
    private boolean calDisplayToday;
    
    private int calendarAlign;
    
    private Color calFillColor;
    
    private boolean calFillDates;
    
    private short calFirstDay;
    
    private Font calFont;
    
    private Color calForeColor;
    
    private Color calHeaderColor;
    
    private boolean calHeaderLine;
    
    private short calHeight;
    
    private Color calLevelColor;
    
    private int calLevelDepth;
    
    private short calLevelOffset;
    
    private Color calLineColor;
    
    private Color calSelectBackColor;
    
    private Color calSelectTextColor;
    
    private int calSelectType;
    
    private int calTitleAlign;
    
    private Color calTitleColor;
    
    private Font calTitleFont;
    
    private Color calTodayColor;
    
    private String calTodayText;
    
    private Color calWeekendColor;
    
    private short calWeekends;
    
    private short calWidth;
    
    private short checkXOffset;
    
    private short checkYOffset;
    
    private int comboAlign;
    
    private Color comboAltColorEven;
    
    private Color comboAltColorOdd;
    
    private boolean comboAutoDrop;
    
    private Color comboBorderColor;
    
    private Font comboFont;
    
    private Font comboHeaderFont;
    
    private short comboHeaderOffset;
    
    private short comboHeightOffset;
    
    private Color comboHorzLineColor;
    
    private Color comboVertLineColor;
    
    private String commaChar;
    
    private int controlPointer;
    
    private Color cornerColor;
    
    private short crossYear;
    
    private Color ctlBackColor;
    
    private int ctlEditMode;
    
    private Color ctlForeColor;
    
    private String currencyChar;
    
    private int dataMode;
    
    private short dateOffset;
    
    private String dateSepChar;
    
    private String dayNames;
    
    private boolean dBActive;
    
    private boolean dBAutoUpdate;
    
    private int dBCacheSize;
    
    private int dBCommandTimeout;
    
    private int dBCommandType;
    
    private String dBConnectionString;
    
    private int dBConnectionTimeout;
    
    private int dBCursorLocation;
    
    private int dBCursorType;
    
    private int dBLockType;
    
    private int dBMaxRecords;
    
    private int dBMode;
    
    private String dBPassword;
    
    private String dBRecordSource;
    
    private boolean dBShowError;
    
    private String dBUserName;
    
    private String decimalChar;
    
    private boolean displayHeader;
    
    private boolean displayTitle;
    
    private Color editBackColor;
    
    private Color editBorderColor;
    
    private short editColumn;
    
    private int editExitType;
    
    private Color editForeColor;
    
    private String editText;
    
    private double editValue;
    
    private boolean enabled;
    
    private boolean fillList;
    
    private Font font;
    
    private Font fontIndex1;
    
    private Font fontIndex2;
    
    private Font fontIndex3;
    
    private Font fontIndex4;
    
    // Boxed so a never-set value can be told apart from ALIGN_LEFT; only setHeaderAlign assigns
    // it.
    private Integer headerAlign; //Not defined\Left\Right\Center
    
    private Color headerBackColor;
    
    private int headerBorder;
    
    private Font headerFont;
    
    private Color headerForeColor;
    
    private boolean headerMultiLine;
    
    private short headerOffset;
    
    private short headerXOffset;
    
    private short headerYOffset;
    
    private short heightOffset;
    
    private short horzScrollPos;
    
    private short horzScrollType;
    
    private int hWnd;
    
    private short imageListCount;
    
    private int itemAlign;
    
    // Current row, -1 for none. Written only by selectionChanged, so setItemIndex changes it
    // indirectly through the table's selection listener.
    private int itemIndex = -1;
    
    private Color lineColor;
    
    private int lineType;
    
    private Color lockedColColor;
    
    private short lockedColumns;
    
    private boolean longYear;
    
    private boolean maskBitmap;
    
    private Color maskColor;
    
    private short maxLabelWidth;
    
    private boolean militaryTime;
    
    private String monthNames;
    
    private Image mouseIcon;
    
    private short mouseIndex;
    
    private int mousePointer;
    
    private boolean multiSelect;
    
    private Color negativeColor;
    
    private Color noFocusBackColor;
    
    private Color noFocusForeColor;
    
    private short pageXOffset;
    
    private short pageYOffset;
    
    private int picAlign;
    
    private short picXOffset;
    
    private short picYOffset;
    
    private Color preColumnBackColor;
    
    private int preColumnBorder;
    
    private Color preColumnForeColor;
    
    private boolean preColumnMarker;
    
    private Image preColumnPicture;
    
    private int preColumnType;
    
    private short preColumnWidth;
    
    private Color preSelectBackColor;
    
    private int preSelectBorder;
    
    private Color preSelectForeColor;
    
    private Color printBackColor;
    
    private Font printFont;
    
    private short printOffset;
    
    private String printSubTitle;
    
    private String printTitle;
    
    private int printTitleAlign;
    
    private boolean readOnly;
    
    private Color readOnlyBackColor;
    
    private Color readOnlyForeColor;
    
    // Stored count only; it is independent of values.size(), which ItemCount reports.
    private int recordCount;
    
    private boolean scrollOnHThumb;
    
    private boolean scrollOnVThumb;
    
    private Color selectedBackColor;
    
    private Color selectedForeColor;
    
    private int selectedStyle;
    
    private boolean selectOnEdit;
    
    private boolean smallIcons;
    
    private boolean sortArrows;
    
    private short sortColumn;
    
    private int sortDirection;
    
    private boolean sortOnCase;
    
    private String timeSepChar;
    
    private Color tipsBackColor;
    
    private short tipsDelay;
    
    private short tipsDistance;
    
    private Font tipsFont;
    
    private Color tipsForeColor;
    
    private int tipsPosition;
    
    private String tipsText;
    
    private int tipsTextAlign;
    
    private int tipsType;
    
    private int titleAlign;
    
    private Color titleBackColor;
    
    private Image titleBackImage;
    
    private int titleBorder;
    
    private Font titleFont;
    
    private Color titleForeColor;
    
    private short titleOffset;
    
    private String titleText;
    
    private int titleTextStyle;
    
    private short titleXOffset;
    
    private short titleYOffset;
    
    private int vertScrollPos;
    
    private int viewType;
    
    // Holds the table in its viewport. setPreColumnType puts rowHeader and headerCorner into its
    // row-header view and upper-left corner.
    private JScrollPane scrollPane;
    
    // Created through createTable so a subclass can supply its own GridTable.
    protected GridTable table;
    
    // Each row or cell change in this class calls fireTableChanged on this model so the table
    // redraws the new data.
    GridTableModel tableModel;

    // Rows of cells, row-major. Every row holds at least ColumnCount cells, because additem pads
    // new rows and addColumn pads existing ones; a row can hold more when its text had more fields
    // than there were columns.
    Vector<Vector<GridCell>> values = new Vector<Vector<GridCell>>();

    // Column settings in index order. A GridColumn is built with columns.size() as its index, so
    // the element at position i carries index i.
    Vector<GridColumn> columns = new Vector<GridColumn>();

    // Reverse lookup from a Swing TableColumn to its GridColumn, filled by addColumn.
    final Map<TableColumn, GridColumn> columnsMap = new HashMap<TableColumn, GridColumn>();

    // Styles by number, grown on demand by getStyle with create true; the style getters never grow
    // it.
    private Vector<GridStyle> styles = new Vector<GridStyle>();

    // Set to false by the first paint so the first-draw event goes out once per instance.
    private boolean firstDraw = true;

    TableCellRenderer tableCellRenderer;

    GridTableDateCellRenderer tableDateCellRenderer;

    GridTableDateCellEditor tableDateCellEditor;

    GridTableBooleanRenderer tableBooleanCellRenderer;

    private GridTableHeaderRenderer tableHeaderCellRenderer;

    private GridTitle title;

    // Kept in fields so selectionChanged can detach and re-attach exactly these listener objects
    // while it mirrors a selection.
    private ListSelectionListener tableSelListener;

    private ListSelectionListener rowHeaderSelListener;

    private GridRowHeaderModel rowHeaderModel;

    // Row-header list drawn beside the table rows; it is in the scroll pane only while
    // preColumnType is not COLUMN_NONE.
    JList rowHeader;

    private GridRowHeaderRenderer rowHeaderRenderer;

    // Fills the upper-left corner above the row header; its background and border follow the
    // column-header settings.
    private JLabel headerCorner;

    // Builds the renderers, the date editor and the model before createTable, so they already
    // exist when the table is created and the header renderer is installed. The row header and
    // corner are built here but stay out of the scroll pane until setPreColumnType leaves
    // COLUMN_NONE, and the title stays out of the layout until setDisplayTitle(true).
    public AxctGrid() {
        super();

        setLayout(new BorderLayout());

        tableHeaderCellRenderer = new GridTableHeaderRenderer(this);
        tableCellRenderer = new GridTableDefaultRenderer(this);
        tableDateCellRenderer = new GridTableDateCellRenderer(this);
        tableDateCellEditor = new GridTableDateCellEditor(this);
        tableBooleanCellRenderer = new GridTableBooleanRenderer(this);
        tableModel = new GridTableModel(this);

        table = createTable();
        // With auto-resize off, columns keep the preferred widths set by AddColumn and
        // set_ColumnWidth, and the scroll pane shows a horizontal bar when their total exceeds the
        // visible width.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // Created now so the title setters can pass values to it even while it is not displayed.
        title = new GridTitle(this);

        // Replaces the look-and-feel header renderer, so setHeaderAlign, setHeaderBackColor,
        // setHeaderBorder, setHeaderFont and setHeaderForeColor take effect through it.
        table.getTableHeader().setDefaultRenderer(tableHeaderCellRenderer);

        // getSelectedRow gives the lowest selected row, or -1. Swing calls this listener for each
        // adjustment step, and the itemIndex check in selectionChanged drops the repeats.
        tableSelListener = e -> {
            selectionChanged(table.getSelectedRow(), false);
        };
        table.getSelectionModel().addListSelectionListener(tableSelListener);

        rowHeaderModel = new GridRowHeaderModel(this);
        rowHeader = new JList<>(rowHeaderModel);
        // One selectable row in the header matches the single index kept in itemIndex.
        rowHeader.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Passes rowH true so selectionChanged copies the header's index into the table instead of
        // the other way round.
        rowHeaderSelListener = e -> {
            selectionChanged(rowHeader.getSelectedIndex(), true);
        };

        rowHeader.setOpaque(false);
        // 18 pixels wide until setPreColumnWidth changes it. The fixed height is copied from the
        // table's row height at this point so each header entry lines up with its table row.
        rowHeader.setFixedCellWidth(18);
        rowHeader.setFixedCellHeight(table.getRowHeight());
        rowHeaderRenderer = new GridRowHeaderRenderer(this);
        rowHeader.setCellRenderer(rowHeaderRenderer);
        rowHeader.addListSelectionListener(rowHeaderSelListener);

        // Opaque so its background color is painted; a non-opaque JLabel draws no background.
        headerCorner = new JLabel();
        headerCorner.setOpaque(true);
        headerCorner.setBackground(table.getTableHeader().getBackground());

        // Only the table goes into the scroll pane here; the row header and corner are attached
        // later by setPreColumnType.
        scrollPane = new JScrollPane(table);
        add(scrollPane, BorderLayout.CENTER);
        
        // single clicks fire -600, double clicks -601
        MouseListener ml = new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() < 2) {
                    fireEvent(-600);
                }
                else {
                    fireEvent(-601);
                }
            }
        };
        
        // One listener instance serves the table, row header, corner, column header and scroll
        // pane, so a click on any of them raises the same single- or double-click event.
        table.addMouseListener(ml);
        rowHeader.addMouseListener(ml);
        headerCorner.addMouseListener(ml);
        table.getTableHeader().addMouseListener(ml);
        scrollPane.addMouseListener(ml);
        
        // Fires event 6 only for a double click that lands on a cell. rowAtPoint and columnAtPoint
        // return -1 below the last row or right of the last column, so such clicks return early. A
        // double click on a cell therefore raises both -601 from the shared listener and 6 from
        // this one, and click counts above two pass the first check as well.
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() < 2)
                    return;
                
                if (table.rowAtPoint(e.getPoint()) < 0)
                    return;
                
                if (table.columnAtPoint(e.getPoint()) < 0)
                    return;
                
                fireEvent(6);
                
            }
        });
    }

    // Overridable factory for the table. It runs inside the constructor, so an override sees its
    // own subclass's fields still uninitialized.
    protected GridTable createTable() {
        return new GridTable(this);
    }

    // Mirrors a selection made on one side onto the other. An index equal to itemIndex is ignored,
    // which also stops the echo from the mirrored side, and so is an index at or past the row
    // count; -1 passes and clears the other side. Example: clicking row 2 in the row header sets
    // itemIndex to 2 and then selects table row 2.
    private void selectionChanged(int idx, boolean rowH) {
        if (itemIndex != idx && idx < values.size()) {
            itemIndex = idx;
            if (rowH) {
                // The table listener is off while the table is changed here, so the table does not
                // call back into this method.
                table.getSelectionModel().removeListSelectionListener(tableSelListener);
                // Row -1 means the header selection was cleared, so the table is cleared too;
                // otherwise the header's selected index equals idx at this point.
                if (idx < 0)
                    table.clearSelection();
                else
                    table.setRowSelectionInterval(rowHeader.getSelectedIndex(), rowHeader.getSelectedIndex());
                table.getSelectionModel().addListSelectionListener(tableSelListener);
            }
            else {
                // Same guard in the other direction: the row header is moved to itemIndex without
                // its listener firing.
                rowHeader.removeListSelectionListener(rowHeaderSelListener);
                rowHeader.setSelectedIndex(itemIndex);
                rowHeader.addListSelectionListener(rowHeaderSelListener);
            }
        }
    }

    // Wraps the numeric id in a WowActiveXEvent sourced from this grid and hands it to the
    // inherited fireEvent.
    private void fireEvent(int eventId) {
        fireEvent(new WowActiveXEvent(this, eventId));
    }

    public int getAbsolutePosition() {
        return absolutePosition;
    }
    
    public void setAbsolutePosition(int value) {
        absolutePosition = value;
    }
    
    public Color getAltColorEven() {
        return altColorEven;
    }
    
    public void setAltColorEven(Color value) {
        altColorEven = value;
    }
    
    public Color getAltColorOdd() {
        return altColorOdd;
    }
    
    public void setAltColorOdd(Color value) {
        altColorOdd = value;
    }
    
    public boolean getAlternateColor() {
        return alternateColor;
    }
    
    public void setAlternateColor(boolean value) {
        alternateColor = value;
    }
    
    public short getAlternateItems() {
        return alternateItems;
    }
    
    public void setAlternateItems(short value) {
        alternateItems = value;
    }
    
    public String getAppendChar() {
        return appendChar;
    }
    
    public void setAppendChar(String value) {
        appendChar = value;
    }
    
    public Font getAppendFont() {
        return appendFont;
    }
    
    public void setAppendFont(Font value) {
        appendFont = value;
    }
    
    public short getAppendXOffset() {
        return appendXOffset;
    }
    
    public void setAppendXOffset(short value) {
        appendXOffset = value;
    }
    
    public short getAppendYOffset() {
        return appendYOffset;
    }
    
    public void setAppendYOffset(short value) {
        appendYOffset = value;
    }
    
    public int getArrowAlign() {
        return arrowAlign;
    }
    
    // Accepts ARROW_LEFT or ARROW_RIGHT (0 or 1); the empty first case falls through to the store,
    // and 2 or any other value is discarded.
    public void setArrowAlign(int value) {
        switch (value) {
        case ENUMARROWALIGN_ARROW_LEFT:
            
        case ENUMARROWALIGN_ARROW_RIGHT:
            arrowAlign = value;
            break;
        default:
            break;
        }
    }
    
    public short getArrowXOffset() {
        return arrowXOffset;
    }
    
    public void setArrowXOffset(short value) {
        arrowXOffset = value;
    }
    
    public short getArrowYOffset() {
        return arrowYOffset;
    }
    
    public void setArrowYOffset(short value) {
        arrowYOffset = value;
    }
    
    public boolean getAutoEdit() {
        return autoEdit;
    }
    
    public void setAutoEdit(boolean value) {
        autoEdit = value;
    }
    
    public short getAutoMinimum() {
        return autoMinimum;
    }
    
    public void setAutoMinimum(short value) {
        autoMinimum = value;
    }
    
    public Color getBorderColor() {
        return borderColor;
    }
    
    public void setBorderColor(Color value) {
        borderColor = value;
    }
    
    public int getBorderType() {
        return borderType;
    }
    
    // Accepts the four ENUMBORDER codes 0 to 3; a value such as 4 reaches default and borderType
    // keeps its previous value.
    public void setBorderType(int value) {
        switch (value) {
        case ENUMBORDER_BORDER_REGULAR:
            
        case ENUMBORDER_BORDER_NONE:
            
        case ENUMBORDER_BORDER_RAISED:
            
        case ENUMBORDER_BORDER_LOWERED:
            borderType = value;
            break;
        default:
            break;
        }
    }
    
    public String getBreakChar() {
        return breakChar;
    }
    
    // Keeps only the first character, so ";," stores ";". Null or empty leaves the previous
    // delimiter in place. additem splits the row text on it.
    public void setBreakChar(String value) {
        if (value != null && value.length() > 0) {
            breakChar = value.substring(0, 1);
        }
    }
    
    public Color getButtonBackColor() {
        return buttonBackColor;
    }
    
    public void setButtonBackColor(Color value) {
        buttonBackColor = value;
    }
    
    public short getButtonBevel() {
        return buttonBevel;
    }
    
    public void setButtonBevel(short value) {
        buttonBevel = value;
    }
    
    public Color getButtonForeColor() {
        return buttonForeColor;
    }
    
    public void setButtonForeColor(Color value) {
        buttonForeColor = value;
    }
    
    public short getButtonWidth() {
        return buttonWidth;
    }
    
    public void setButtonWidth(short value) {
        buttonWidth = value;
    }
    
    public Color getCalBackColor() {
        return calBackColor;
    }
    
    public void setCalBackColor(Color value) {
        calBackColor = value;
    }
    
    public Color getCalBorderColor() {
        return calBorderColor;
    }
    
    public void setCalBorderColor(Color value) {
        calBorderColor = value;
    }
    
    public int getCalBorderStyle() {
        return calBorderStyle;
    }
    
    // Accepts B_STYLE_NONE or B_STYLE_FIXED (0 or 1) only.
    public void setCalBorderStyle(int value) {
        switch (value) {
        case ENUMBORDERSTYLE_B_STYLE_NONE:
            
        case ENUMBORDERSTYLE_B_STYLE_FIXED:
            calBorderStyle = value;
            break;
        default:
            break;
        }
    }
    
    public int getCalBorderType() {
        return calBorderType;
    }
    
    // Accepts 0 to 3 from the border-type group; the THIN values 4 and 5 are discarded.
    public void setCalBorderType(int value) {
        switch (value) {
        case ENUMBORDERTYPE_BT_REGULAR:
            
        case ENUMBORDERTYPE_BT_NONE:
            
        case ENUMBORDERTYPE_BT_RAISED:
            
        case ENUMBORDERTYPE_BT_LOWERED:
            calBorderType = value;
            break;
        default:
            break;
        }
    }
    
    public int getCalButtonType() {
        return calButtonType;
    }
    
    // Accepts BUTTON_NONE, BUTTON_FLAT or BUTTON_THREE_D, that is 0 to 2.
    public void setCalButtonType(int value) {
        switch (value) {
        case ENUMBUTTONTYPE_BUTTON_NONE:
            
        case ENUMBUTTONTYPE_BUTTON_FLAT:
            
        case ENUMBUTTONTYPE_BUTTON_THREE_D:
            calButtonType = value;
            break;
        default:
            break;
        }
    }
    
    public int getCalDateBorder() {
        return calDateBorder;
    }
    
    // Validated against the same four border-type values as setCalBorderType.
    public void setCalDateBorder(int value) {
        switch (value) {
        case ENUMBORDERTYPE_BT_REGULAR:
            
        case ENUMBORDERTYPE_BT_NONE:
            
        case ENUMBORDERTYPE_BT_RAISED:
            
        case ENUMBORDERTYPE_BT_LOWERED:
            calDateBorder = value;
            break;
        default:
            break;
        }
    }
    
    public String getCalDayHeader() {
        return calDayHeader;
    }
    
    public void setCalDayHeader(String value) {
        calDayHeader = value;
    }
    
    public boolean getCalDisplayToday() {
        return calDisplayToday;
    }
    
    public void setCalDisplayToday(boolean value) {
        calDisplayToday = value;
    }
    
    public int getCalendarAlign() {
        return calendarAlign;
    }
    
    // Accepts the three alignment codes 0 to 2; -1 or 3 is discarded.
    public void setCalendarAlign(int value) {
        switch (value) {
        case ENUMALIGN_ALIGN_LEFT:
            
        case ENUMALIGN_ALIGN_RIGHT:
            
        case ENUMALIGN_ALIGN_CENTER:
            calendarAlign = value;
            break;
        default:
            break;
        }
    }
    
    public Color getCalFillColor() {
        return calFillColor;
    }
    
    public void setCalFillColor(Color value) {
        calFillColor = value;
    }
    
    public boolean getCalFillDates() {
        return calFillDates;
    }
    
    public void setCalFillDates(boolean value) {
        calFillDates = value;
    }
    
    public short getCalFirstDay() {
        return calFirstDay;
    }
    
    public void setCalFirstDay(short value) {
        calFirstDay = value;
    }
    
    public Font getCalFont() {
        return calFont;
    }
    
    public void setCalFont(Font value) {
        calFont = value;
    }
    
    public Color getCalForeColor() {
        return calForeColor;
    }
    
    public void setCalForeColor(Color value) {
        calForeColor = value;
    }
    
    public Color getCalHeaderColor() {
        return calHeaderColor;
    }
    
    public void setCalHeaderColor(Color value) {
        calHeaderColor = value;
    }
    
    public boolean getCalHeaderLine() {
        return calHeaderLine;
    }
    
    public void setCalHeaderLine(boolean value) {
        calHeaderLine = value;
    }
    
    public short getCalHeight() {
        return calHeight;
    }
    
    public void setCalHeight(short value) {
        calHeight = value;
    }
    
    public Color getCalLevelColor() {
        return calLevelColor;
    }
    
    public void setCalLevelColor(Color value) {
        calLevelColor = value;
    }
    
    public int getCalLevelDepth() {
        return calLevelDepth;
    }
    
    // Accepts the three level-depth codes 0 to 2.
    public void setCalLevelDepth(int value) {
        switch (value) {
        case ENUMLEVELDEPTH_LEVEL_NONE:
            
        case ENUMLEVELDEPTH_LEVEL_TITLE:
            
        case ENUMLEVELDEPTH_LEVEL_HEADER:
            calLevelDepth = value;
            break;
        default:
            break;
        }
    }
    
    public short getCalLevelOffset() {
        return calLevelOffset;
    }
    
    public void setCalLevelOffset(short value) {
        calLevelOffset = value;
    }
    
    public Color getCalLineColor() {
        return calLineColor;
    }
    
    public void setCalLineColor(Color value) {
        calLineColor = value;
    }
    
    public Color getCalSelectBackColor() {
        return calSelectBackColor;
    }
    
    public void setCalSelectBackColor(Color value) {
        calSelectBackColor = value;
    }
    
    public Color getCalSelectTextColor() {
        return calSelectTextColor;
    }
    
    public void setCalSelectTextColor(Color value) {
        calSelectTextColor = value;
    }
    
    public int getCalSelectType() {
        return calSelectType;
    }
    
    // Accepts all five select types, 0 to 4.
    public void setCalSelectType(int value) {
        switch (value) {
        case ENUMSELECTTYPE_SELECT_REGULAR:
            
        case ENUMSELECTTYPE_SELECT_FLAT:
            
        case ENUMSELECTTYPE_SELECT_RAISED:
            
        case ENUMSELECTTYPE_SELECT_LOWERED:
            
        case ENUMSELECTTYPE_SELECT_ROUND:
            calSelectType = value;
            break;
        default:
            break;
        }
    }
    
    public int getCalTitleAlign() {
        return calTitleAlign;
    }
    
    public void setCalTitleAlign(int value) {
        switch (value) {
        case ENUMALIGN_ALIGN_LEFT:
            
        case ENUMALIGN_ALIGN_RIGHT:
            
        case ENUMALIGN_ALIGN_CENTER:
            calTitleAlign = value;
            break;
        default:
            break;
        }
    }
    
    public Color getCalTitleColor() {
        return calTitleColor;
    }
    
    public void setCalTitleColor(Color value) {
        calTitleColor = value;
    }
    
    public Font getCalTitleFont() {
        return calTitleFont;
    }
    
    public void setCalTitleFont(Font value) {
        calTitleFont = value;
    }
    
    public Color getCalTodayColor() {
        return calTodayColor;
    }
    
    public void setCalTodayColor(Color value) {
        calTodayColor = value;
    }
    
    public String getCalTodayText() {
        return calTodayText;
    }
    
    public void setCalTodayText(String value) {
        calTodayText = value;
    }
    
    public Color getCalWeekendColor() {
        return calWeekendColor;
    }
    
    public void setCalWeekendColor(Color value) {
        calWeekendColor = value;
    }
    
    public short getCalWeekends() {
        return calWeekends;
    }
    
    public void setCalWeekends(short value) {
        calWeekends = value;
    }
    
    public short getCalWidth() {
        return calWidth;
    }
    
    public void setCalWidth(short value) {
        calWidth = value;
    }
    
    public short getCheckXOffset() {
        return checkXOffset;
    }
    
    public void setCheckXOffset(short value) {
        checkXOffset = value;
    }
    
    public short getCheckYOffset() {
        return checkYOffset;
    }
    
    public void setCheckYOffset(short value) {
        checkYOffset = value;
    }
    
    public int getComboAlign() {
        return comboAlign;
    }
    
    public void setComboAlign(int value) {
        switch (value) {
        case ENUMALIGN_ALIGN_LEFT:
            
        case ENUMALIGN_ALIGN_RIGHT:
            
        case ENUMALIGN_ALIGN_CENTER:
            comboAlign = value;
            break;
        default:
            break;
        }
    }
    
    public Color getComboAltColorEven() {
        return comboAltColorEven;
    }
    
    public void setComboAltColorEven(Color value) {
        comboAltColorEven = value;
    }
    
    public Color getComboAltColorOdd() {
        return comboAltColorOdd;
    }
    
    public void setComboAltColorOdd(Color value) {
        comboAltColorOdd = value;
    }
    
    public boolean getComboAutoDrop() {
        return comboAutoDrop;
    }
    
    public void setComboAutoDrop(boolean value) {
        comboAutoDrop = value;
    }
    
    public Color getComboBorderColor() {
        return comboBorderColor;
    }
    
    public void setComboBorderColor(Color value) {
        comboBorderColor = value;
    }
    
    public Font getComboFont() {
        return comboFont;
    }
    
    public void setComboFont(Font value) {
        comboFont = value;
    }
    
    public Font getComboHeaderFont() {
        return comboHeaderFont;
    }
    
    public void setComboHeaderFont(Font value) {
        comboHeaderFont = value;
    }
    
    public short getComboHeaderOffset() {
        return comboHeaderOffset;
    }
    
    public void setComboHeaderOffset(short value) {
        comboHeaderOffset = value;
    }
    
    public short getComboHeightOffset() {
        return comboHeightOffset;
    }
    
    public void setComboHeightOffset(short value) {
        comboHeightOffset = value;
    }
    
    public Color getComboHorzLineColor() {
        return comboHorzLineColor;
    }
    
    public void setComboHorzLineColor(Color value) {
        comboHorzLineColor = value;
    }
    
    public Color getComboVertLineColor() {
        return comboVertLineColor;
    }
    
    public void setComboVertLineColor(Color value) {
        comboVertLineColor = value;
    }
    
    public String getCommaChar() {
        return commaChar;
    }
    
    public void setCommaChar(String value) {
        commaChar = value;
    }
    
    public int getControlPointer() {
        return controlPointer;
    }
    
    public void setControlPointer(int value) {
        controlPointer = value;
    }
    
    public Color getCornerColor() {
        return cornerColor;
    }
    
    public void setCornerColor(Color value) {
        cornerColor = value;
    }
    
    public short getCrossYear() {
        return crossYear;
    }
    
    public void setCrossYear(short value) {
        crossYear = value;
    }
    
    public Color getCtlBackColor() {
        return ctlBackColor;
    }
    
    // The field takes the value even when it is null, but only a non-null color is applied.
    // setBackground is overridden in this class, so the color goes to the table rather than to the
    // panel.
    public void setCtlBackColor(Color value) {
        ctlBackColor = value;
        if (value != null) {
            setBackground(value);
        }
    }
    
    public int getCtlEditMode() {
        return ctlEditMode;
    }
    
    // Accepts MODE_EDIT or MODE_APPEND (0 or 1).
    public void setCtlEditMode(int value) {
        switch (value) {
        case ENUMEDITMODE_MODE_EDIT:
            
        case ENUMEDITMODE_MODE_APPEND:
            ctlEditMode = value;
            break;
        default:
            break;
        }
    }
    
    public Color getCtlForeColor() {
        return ctlForeColor;
    }
    
    // Like setCtlBackColor: null is recorded but not applied, and the overridden setForeground
    // sends a color to the table.
    public void setCtlForeColor(Color value) {
        ctlForeColor = value;
        if (value != null) {
            setForeground(value);
        }
    }
    
    public String getCurrencyChar() {
        return currencyChar;
    }
    
    public void setCurrencyChar(String value) {
        currencyChar = value;
    }
    
    public int getDataMode() {
        return dataMode;
    }
    
    // Accepts 0 to 2. MODE_DATABASE matters to ClearItems, which refuses to clear rows while it is
    // set.
    public void setDataMode(int value) {
        switch (value) {
        case ENUMDATAMODE_MODE_UNBOUND:
            
        case ENUMDATAMODE_MODE_VIRTUAL:
            
        case ENUMDATAMODE_MODE_DATABASE:
            dataMode = value;
            break;
        default:
            break;
        }
    }
    
    public short getDateOffset() {
        return dateOffset;
    }
    
    public void setDateOffset(short value) {
        dateOffset = value;
    }
    
    public String getDateSepChar() {
        return dateSepChar;
    }
    
    public void setDateSepChar(String value) {
        dateSepChar = value;
    }
    
    public String getDayNames() {
        return dayNames;
    }
    
    public void setDayNames(String value) {
        dayNames = value;
    }
    
    public boolean getDBActive() {
        return dBActive;
    }
    
    public void setDBActive(boolean value) {
        dBActive = value;
    }
    
    public boolean getDBAutoUpdate() {
        return dBAutoUpdate;
    }
    
    public void setDBAutoUpdate(boolean value) {
        dBAutoUpdate = value;
    }
    
    public int getDBCacheSize() {
        return dBCacheSize;
    }
    
    public void setDBCacheSize(int value) {
        dBCacheSize = value;
    }
    
    public int getDBCommandTimeout() {
        return dBCommandTimeout;
    }
    
    public void setDBCommandTimeout(int value) {
        dBCommandTimeout = value;
    }
    
    public int getDBCommandType() {
        return dBCommandType;
    }
    
    // Accepts the seven command-type codes; the empty cases fall through to the store, and every
    // other value is dropped.
    public void setDBCommandType(int value) {
        switch (value) {
        case ENUMCOMMANDTYPE_AD_CMD_TEXT:
            
        case ENUMCOMMANDTYPE_AD_CMD_TABLE:
            
        case ENUMCOMMANDTYPE_AD_CMD_STORED_PROC:
            
        case ENUMCOMMANDTYPE_AD_CMD_UNKNOWN:
            
        case ENUMCOMMANDTYPE_AD_CMD_FILE:
            
        case ENUMCOMMANDTYPE_AD_CMD_TABLE_DIRECT:
            
        case ENUMCOMMANDTYPE_AD_CMD_UNSPECIFIED:
            dBCommandType = value;
            break;
        default:
            break;
        }
    }
    
    public String getDBConnectionString() {
        return dBConnectionString;
    }
    
    public void setDBConnectionString(String value) {
        dBConnectionString = value;
    }
    
    public int getDBConnectionTimeout() {
        return dBConnectionTimeout;
    }
    
    public void setDBConnectionTimeout(int value) {
        dBConnectionTimeout = value;
    }
    
    public int getDBCursorLocation() {
        return dBCursorLocation;
    }
    
    // Accepts 1 to 3; 0 is discarded.
    public void setDBCursorLocation(int value) {
        switch (value) {
        case ENUMCURSORLOCATION_AD_USE_NONE:
            
        case ENUMCURSORLOCATION_AD_USE_SERVER:
            
        case ENUMCURSORLOCATION_AD_USE_CLIENT:
            dBCursorLocation = value;
            break;
        default:
            break;
        }
    }
    
    public int getDBCursorType() {
        return dBCursorType;
    }
    
    public void setDBCursorType(int value) {
        switch (value) {
        case ENUMCURSORTYPE_AD_OPEN_FORWARD_ONLY:
            
        case ENUMCURSORTYPE_AD_OPEN_KEYSET:
            
        case ENUMCURSORTYPE_AD_OPEN_STATIC:
            
        case ENUMCURSORTYPE_AD_OPEN_UNSPECIFIED:
            dBCursorType = value;
            break;
        default:
            break;
        }
    }
    
    public int getDBLockType() {
        return dBLockType;
    }
    
    public void setDBLockType(int value) {
        switch (value) {
        case ENUMLOCKTYPE_AD_LOCK_UNSPECIFIED:
            
        case ENUMLOCKTYPE_AD_LOCK_READ_ONLY:
            
        case ENUMLOCKTYPE_AD_LOCK_PESSIMISTIC:
            
        case ENUMLOCKTYPE_AD_LOCK_OPTIMISTIC:
            
        case ENUMLOCKTYPE_AD_LOCK_BATCH_OPTIMISTIC:
            dBLockType = value;
            break;
        default:
            break;
        }
    }
    
    public int getDBMaxRecords() {
        return dBMaxRecords;
    }
    
    public void setDBMaxRecords(int value) {
        dBMaxRecords = value;
    }
    
    public int getDBMode() {
        return dBMode;
    }
    
    public void setDBMode(int value) {
        dBMode = value;
    }
    
    public String getDBPassword() {
        return dBPassword;
    }
    
    public void setDBPassword(String value) {
        dBPassword = value;
    }
    
    public String getDBRecordSource() {
        return dBRecordSource;
    }
    
    public void setDBRecordSource(String value) {
        dBRecordSource = value;
    }
    
    public boolean getDBShowError() {
        return dBShowError;
    }
    
    public void setDBShowError(boolean value) {
        dBShowError = value;
    }
    
    public String getDBUserName() {
        return dBUserName;
    }
    
    public void setDBUserName(String value) {
        dBUserName = value;
    }
    
    public String getDecimalChar() {
        return decimalChar;
    }
    
    public void setDecimalChar(String value) {
        decimalChar = value;
    }
    
    public boolean getDisplayHeader() {
        return displayHeader;
    }
    
    public void setDisplayHeader(boolean value) {
        displayHeader = value;
    }
    
    public boolean getDisplayTitle() {
        return displayTitle;
    }
    
    public void setDisplayTitle(boolean value) {
        // Acts only on a change, so the title is never added twice. Adding places it in
        // BorderLayout.NORTH above the scroll pane and removing frees that space; doLayout then
        // re-runs the layout at once, and the title is repainted.
        if (displayTitle != value) {
            displayTitle = value;
            if (displayTitle)
                add(title, BorderLayout.NORTH);
            else
                remove(title);
            doLayout();
            title.repaint();
        }
    }
    
    public Color getEditBackColor() {
        return editBackColor;
    }
    
    public void setEditBackColor(Color value) {
        editBackColor = value;
    }
    
    public Color getEditBorderColor() {
        return editBorderColor;
    }
    
    public void setEditBorderColor(Color value) {
        editBorderColor = value;
    }
    
    public short getEditColumn() {
        return editColumn;
    }
    
    public void setEditColumn(short value) {
        editColumn = value;
    }
    
    public int getEditExitType() {
        return editExitType;
    }
    
    public void setEditExitType(int value) {
        switch (value) {
        case ENUMEXITTYPE_EXIT_HARD:
            
        case ENUMEXITTYPE_EXIT_SOFT:
            editExitType = value;
            break;
        default:
            break;
        }
    }
    
    public Color getEditForeColor() {
        return editForeColor;
    }
    
    public void setEditForeColor(Color value) {
        editForeColor = value;
    }
    
    // Reads the table selection rather than a stored field: the lowest selected row, or -1 when
    // nothing is selected.
    public int getEditRecord() {
        return table.getSelectedRow();
    }
    
    // Only the upper bound is checked against ItemCount. The change goes through the table's
    // selection model, so the table listener updates itemIndex and the row header.
    public void setEditRecord(int value) {
        if (value < ItemCount()) {
            table.getSelectionModel().setSelectionInterval(value, value);
        }
    }
    
    public String getEditText() {
        return editText;
    }
    
    public void setEditText(String value) {
        editText = value;
    }
    
    public double getEditValue() {
        return editValue;
    }
    
    public void setEditValue(double value) {
        editValue = value;
    }
    
    public boolean getEnabled() {
        return enabled;
    }
    
    public void setEnabled(boolean value) {
        enabled = value;
    }
    
    public boolean getFillList() {
        return fillList;
    }
    
    public void setFillList(boolean value) {
        fillList = value;
    }
    
    // Overrides the component getter and returns only what setFont stored here, with no fallback
    // to a parent's font.
    public Font getFont() {
        return font;
    }
    
    // Stores the font, applies it to the panel, then to the table body and the column header. The
    // null check lets this run before the constructor has assigned table.
    @Override
    public void setFont(Font value) {
        font = value;

        super.setFont(value);

        if (table != null) {
            table.setFont(value);
            table.getTableHeader().setFont(value);
        }
    }
    
    public Font getFontIndex1() {
        return fontIndex1;
    }
    
    public void setFontIndex1(Font value) {
        fontIndex1 = value;
    }
    
    public Font getFontIndex2() {
        return fontIndex2;
    }
    
    public void setFontIndex2(Font value) {
        fontIndex2 = value;
    }
    
    public Font getFontIndex3() {
        return fontIndex3;
    }
    
    public void setFontIndex3(Font value) {
        fontIndex3 = value;
    }
    
    public Font getFontIndex4() {
        return fontIndex4;
    }
    
    public void setFontIndex4(Font value) {
        fontIndex4 = value;
    }
    
    // Reports ALIGN_LEFT (0) while headerAlign is still null.
    public int getHeaderAlign() {
        return headerAlign != null ? headerAlign.intValue() : ENUMALIGN_ALIGN_LEFT;
    }
    
    // No range check here, unlike the other alignment setters: the raw value is stored and handed
    // to the header renderer.
    public void setHeaderAlign(int value) {
        headerAlign = value;
        tableHeaderCellRenderer.setAlign(value);
    }
    
    public Color getHeaderBackColor() {
        return headerBackColor;
    }
    
    // Also colors the corner label, so the strip above the row header matches the column header.
    public void setHeaderBackColor(Color value) {
        headerBackColor = value;
        tableHeaderCellRenderer.setBackColor(value);
        headerCorner.setBackground(value);
    }
    
    public int getHeaderBorder() {
        return headerBorder;
    }
    
    // The raw value goes to the header renderer, while the corner border is picked here: REGULAR
    // takes the look-and-feel table-header cell border, NONE removes the border, LOWERED uses a
    // lowered bevel, and RAISED or any other value, such as 9, gets a raised bevel.
    public void setHeaderBorder(int value) {
        headerBorder = value;
        tableHeaderCellRenderer.setBorderType(value);

        switch (headerBorder) {
        case ENUMBORDER_BORDER_REGULAR:
            headerCorner.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            break;
        
        case ENUMBORDER_BORDER_NONE:
            headerCorner.setBorder(null);
            break;
        
        case ENUMBORDER_BORDER_LOWERED:
            headerCorner.setBorder(BorderFactory.createLoweredBevelBorder());
            break;
            
        default:
            headerCorner.setBorder(BorderFactory.createRaisedBevelBorder());
            break;
        }
    }
    
    public Font getHeaderFont() {
        return headerFont;
    }
    
    // Applied to both header renderers so the row header and the column header use the same font.
    public void setHeaderFont(Font value) {
        headerFont = value;
        tableHeaderCellRenderer.setHeaderFont(value);
        rowHeaderRenderer.setHeaderFont(value);
    }
    
    public Color getHeaderForeColor() {
        return headerForeColor;
    }
    
    public void setHeaderForeColor(Color value) {
        headerForeColor = value;
        tableHeaderCellRenderer.setForeColor(value);
    }
    
    public boolean getHeaderMultiLine() {
        return headerMultiLine;
    }
    
    public void setHeaderMultiLine(boolean value) {
        headerMultiLine = value;
    }
    
    public short getHeaderOffset() {
        return headerOffset;
    }
    
    public void setHeaderOffset(short value) {
        headerOffset = value;
    }
    
    public short getHeaderXOffset() {
        return headerXOffset;
    }
    
    public void setHeaderXOffset(short value) {
        headerXOffset = value;
    }
    
    public short getHeaderYOffset() {
        return headerYOffset;
    }
    
    public void setHeaderYOffset(short value) {
        headerYOffset = value;
    }
    
    public short getHeightOffset() {
        return heightOffset;
    }
    
    public void setHeightOffset(short value) {
        heightOffset = value;
    }
    
    public short getHorzScrollPos() {
        return horzScrollPos;
    }
    
    public void setHorzScrollPos(short value) {
        horzScrollPos = value;
    }
    
    public short getHorzScrollType() {
        return horzScrollType;
    }
    
    public void setHorzScrollType(short value) {
        horzScrollType = value;
    }
    
    public int getHWnd() {
        return hWnd;
    }
    
    public void setHWnd(int value) {
        hWnd = value;
    }
    
    public short getImageListCount() {
        return imageListCount;
    }
    
    public void setImageListCount(short value) {
        imageListCount = value;
    }
    
    public int getItemAlign() {
        return itemAlign;
    }
    
    public void setItemAlign(int value) {
        switch (value) {
        case ENUMALIGN_ALIGN_LEFT:
            
        case ENUMALIGN_ALIGN_RIGHT:
            
        case ENUMALIGN_ALIGN_CENTER:
            itemAlign = value;
            break;
        default:
            break;
        }
    }
    
    // -1 until a row is selected; after that it follows whichever of table and row header changed
    // last.
    public int getItemIndex() {
        return itemIndex;
    }
    
    // The table's selection listener takes the new index over and moves the row header with it.
    public void setItemIndex(int value) {
        if (value >= 0 && value < values.size())
            table.setRowSelectionInterval(value, value);
        else
            table.clearSelection();
    }
    
    public Color getLineColor() {
        return lineColor;
    }
    
    public void setLineColor(Color value) {
        lineColor = value;
    }
    
    public int getLineType() {
        return lineType;
    }
    
    // Accepts the six line types 0 to 5.
    public void setLineType(int value) {
        switch (value) {
        case ENUMLINETYPE_LINE_NONE:
            
        case ENUMLINETYPE_LINE_DOTTED:
            
        case ENUMLINETYPE_LINE_DASHED:
            
        case ENUMLINETYPE_LINE_THIN:
            
        case ENUMLINETYPE_LINE_THICK:
            
        case ENUMLINETYPE_LINE_DOUBLE:
            lineType = value;
            break;
        default:
            break;
        }
    }
    
    public Color getLockedColColor() {
        return lockedColColor;
    }
    
    public void setLockedColColor(Color value) {
        lockedColColor = value;
    }
    
    public short getLockedColumns() {
        return lockedColumns;
    }
    
    public void setLockedColumns(short value) {
        lockedColumns = value;
    }
    
    public boolean getLongYear() {
        return longYear;
    }
    
    public void setLongYear(boolean value) {
        longYear = value;
    }
    
    public boolean getMaskBitmap() {
        return maskBitmap;
    }
    
    public void setMaskBitmap(boolean value) {
        maskBitmap = value;
    }
    
    public Color getMaskColor() {
        return maskColor;
    }
    
    public void setMaskColor(Color value) {
        maskColor = value;
    }
    
    public short getMaxLabelWidth() {
        return maxLabelWidth;
    }
    
    public void setMaxLabelWidth(short value) {
        maxLabelWidth = value;
    }
    
    public boolean getMilitaryTime() {
        return militaryTime;
    }
    
    public void setMilitaryTime(boolean value) {
        militaryTime = value;
    }
    
    public String getMonthNames() {
        return monthNames;
    }
    
    public void setMonthNames(String value) {
        monthNames = value;
    }
    
    public Image getMouseIcon() {
        return mouseIcon;
    }
    
    public void setMouseIcon(Image value) {
        mouseIcon = value;
    }
    
    public short getMouseIndex() {
        return mouseIndex;
    }
    
    public void setMouseIndex(short value) {
        mouseIndex = value;
    }
    
    public int getMousePointer() {
        return mousePointer;
    }
    
    // Accepts 0 to 15 and the custom code 99; anything from 16 to 98 is discarded.
    public void setMousePointer(int value) {
        switch (value) {
        case ENUMMOUSEPOINTER_MP_DEFAULT:
            
        case ENUMMOUSEPOINTER_MP_ARROW:
            
        case ENUMMOUSEPOINTER_MP_CROSS:
            
        case ENUMMOUSEPOINTER_MP_I_BEAM:
            
        case ENUMMOUSEPOINTER_MP_ICON:
            
        case ENUMMOUSEPOINTER_MP_SIZE:
            
        case ENUMMOUSEPOINTER_MP_SIZE_N_E_S_W:
            
        case ENUMMOUSEPOINTER_MP_SIZE_N_S:
            
        case ENUMMOUSEPOINTER_MP_SIZE_N_W_S_E:
            
        case ENUMMOUSEPOINTER_MP_SIZE_W_E:
            
        case ENUMMOUSEPOINTER_MP_UP_ARROW:
            
        case ENUMMOUSEPOINTER_MP_HOURGLASS:
            
        case ENUMMOUSEPOINTER_MP_NO_DROP:
            
        case ENUMMOUSEPOINTER_MP_APP_STARTING:
            
        case ENUMMOUSEPOINTER_MP_QUESTION:
            
        case ENUMMOUSEPOINTER_MP_SIZE_ALL:
            
        case ENUMMOUSEPOINTER_MP_CUSTOM:
            mousePointer = value;
            break;
        default:
            break;
        }
    }
    
    public boolean getMultiSelect() {
        return multiSelect;
    }
    
    public void setMultiSelect(boolean value) {
        multiSelect = value;
    }
    
    public Color getNegativeColor() {
        return negativeColor;
    }
    
    public void setNegativeColor(Color value) {
        negativeColor = value;
    }
    
    public Color getNoFocusBackColor() {
        return noFocusBackColor;
    }
    
    public void setNoFocusBackColor(Color value) {
        noFocusBackColor = value;
    }
    
    public Color getNoFocusForeColor() {
        return noFocusForeColor;
    }
    
    public void setNoFocusForeColor(Color value) {
        noFocusForeColor = value;
    }
    
    public short getPageXOffset() {
        return pageXOffset;
    }
    
    public void setPageXOffset(short value) {
        pageXOffset = value;
    }
    
    public short getPageYOffset() {
        return pageYOffset;
    }
    
    public void setPageYOffset(short value) {
        pageYOffset = value;
    }
    
    public int getPicAlign() {
        return picAlign;
    }
    
    public void setPicAlign(int value) {
        switch (value) {
        case ENUMALIGN_ALIGN_LEFT:
            
        case ENUMALIGN_ALIGN_RIGHT:
            
        case ENUMALIGN_ALIGN_CENTER:
            picAlign = value;
            break;
        default:
            break;
        }
    }
    
    public short getPicXOffset() {
        return picXOffset;
    }
    
    public void setPicXOffset(short value) {
        picXOffset = value;
    }
    
    public short getPicYOffset() {
        return picYOffset;
    }
    
    public void setPicYOffset(short value) {
        picYOffset = value;
    }
    
    public Color getPreColumnBackColor() {
        return preColumnBackColor;
    }
    
    public void setPreColumnBackColor(Color value) {
        preColumnBackColor = value;
        // Passed to the row-header renderer at once; the field itself only serves the getter.
        rowHeaderRenderer.setBackColor(value);
    }
    
    public int getPreColumnBorder() {
        return preColumnBorder;
    }
    
    public void setPreColumnBorder(int value) {
        // Skips the renderer call when the value is unchanged. No range check is made.
        if (preColumnBorder != value) {
            preColumnBorder = value;
            rowHeaderRenderer.setBorderType(value);
        }
    }
    
    public Color getPreColumnForeColor() {
        return preColumnForeColor;
    }
    
    public void setPreColumnForeColor(Color value) {
        preColumnForeColor = value;
        rowHeaderRenderer.setForeColor(value);
    }
    
    public boolean getPreColumnMarker() {
        return preColumnMarker;
    }
    
    public void setPreColumnMarker(boolean value) {
        preColumnMarker = value;
        rowHeaderRenderer.setMarker(value);
    }
    
    public Image getPreColumnPicture() {
        return preColumnPicture;
    }
    
    public void setPreColumnPicture(Image value) {
        preColumnPicture = value;
        rowHeaderRenderer.setImage(value);
    }
    
    public int getPreColumnType() {
        return preColumnType;
    }
    
    // Attaches or detaches the row header only when crossing COLUMN_NONE. Example: NONE to ARROW
    // adds rowHeader and headerCorner to the scroll pane; ARROW to PICTURE leaves them in place
    // and only changes the renderer type; PICTURE to NONE removes both. Without a range check, any
    // nonzero value counts as shown.
    public void setPreColumnType(int newValue) {
        if (preColumnType != newValue) {
            if (newValue == ENUMPRECOLUMN_COLUMN_NONE) {
                scrollPane.setRowHeaderView(null);
                scrollPane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, null);
            }
            else if (preColumnType == ENUMPRECOLUMN_COLUMN_NONE) {
                scrollPane.setRowHeaderView(rowHeader);
                scrollPane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, headerCorner);
            }
            // Stored after the branch because the branch compares against the old value.
            preColumnType = newValue;
            rowHeaderRenderer.setType(newValue);
        }
    }
    
    public short getPreColumnWidth() {
        return preColumnWidth;
    }
    
    // Sets the list's fixed cell width, which sets the width the row header takes beside the
    // table.
    public void setPreColumnWidth(short value) {
        preColumnWidth = value;
        rowHeader.setFixedCellWidth(value);
    }
    
    public Color getPreSelectBackColor() {
        return preSelectBackColor;
    }
    
    public void setPreSelectBackColor(Color value) {
        preSelectBackColor = value;
        rowHeaderRenderer.setBackSelColor(value);
    }
    
    public int getPreSelectBorder() {
        return preSelectBorder;
    }
    
    public void setPreSelectBorder(int value) {
        preSelectBorder = value;
        rowHeaderRenderer.setBorderSelType(value);
    }
    
    public Color getPreSelectForeColor() {
        return preSelectForeColor;
    }
    
    public void setPreSelectForeColor(Color value) {
        preSelectForeColor = value;
        rowHeaderRenderer.setForeSelColor(value);
    }
    
    public Color getPrintBackColor() {
        return printBackColor;
    }
    
    public void setPrintBackColor(Color value) {
        printBackColor = value;
    }
    
    public Font getPrintFont() {
        return printFont;
    }
    
    public void setPrintFont(Font value) {
        printFont = value;
    }
    
    public short getPrintOffset() {
        return printOffset;
    }
    
    public void setPrintOffset(short value) {
        printOffset = value;
    }
    
    public String getPrintSubTitle() {
        return printSubTitle;
    }
    
    public void setPrintSubTitle(String value) {
        printSubTitle = value;
    }
    
    public String getPrintTitle() {
        return printTitle;
    }
    
    public void setPrintTitle(String value) {
        printTitle = value;
    }
    
    public int getPrintTitleAlign() {
        return printTitleAlign;
    }
    
    public void setPrintTitleAlign(int value) {
        switch (value) {
        case ENUMALIGN_ALIGN_LEFT:
            
        case ENUMALIGN_ALIGN_RIGHT:
            
        case ENUMALIGN_ALIGN_CENTER:
            printTitleAlign = value;
            break;
        default:
            break;
        }
    }
    
    public boolean getReadOnly() {
        return readOnly;
    }
    
    public void setReadOnly(boolean value) {
        readOnly = value;
    }
    
    public Color getReadOnlyBackColor() {
        return readOnlyBackColor;
    }
    
    public void setReadOnlyBackColor(Color value) {
        readOnlyBackColor = value;
    }
    
    public Color getReadOnlyForeColor() {
        return readOnlyForeColor;
    }
    
    public void setReadOnlyForeColor(Color value) {
        readOnlyForeColor = value;
    }
    
    public int getRecordCount() {
        return recordCount;
    }
    
    public void setRecordCount(int value) {
        recordCount = value;
    }
    
    public boolean getScrollOnHThumb() {
        return scrollOnHThumb;
    }
    
    public void setScrollOnHThumb(boolean value) {
        scrollOnHThumb = value;
    }
    
    public boolean getScrollOnVThumb() {
        return scrollOnVThumb;
    }
    
    public void setScrollOnVThumb(boolean value) {
        scrollOnVThumb = value;
    }
    
    // Alias for ItemIndex; setSelected behaves exactly like setItemIndex.
    public int getSelected() {
        return getItemIndex();
    }
    
    public void setSelected(int value) {
        setItemIndex(value);
    }
    
    public Color getSelectedBackColor() {
        return selectedBackColor;
    }
    
    public void setSelectedBackColor(Color value) {
        selectedBackColor = value;
    }
    
    public Color getSelectedForeColor() {
        return selectedForeColor;
    }
    
    public void setSelectedForeColor(Color value) {
        selectedForeColor = value;
    }
    
    public int getSelectedStyle() {
        return selectedStyle;
    }
    
    // Accepts the three select styles 0 to 2.
    public void setSelectedStyle(int value) {
        switch (value) {
        case ENUMSELECTSTYLE_SELECT_SOLID:
            
        case ENUMSELECTSTYLE_SELECT_THIN:
            
        case ENUMSELECTSTYLE_SELECT_THICK:
            selectedStyle = value;
            break;
        default:
            break;
        }
    }
    
    public boolean getSelectOnEdit() {
        return selectOnEdit;
    }
    
    public void setSelectOnEdit(boolean value) {
        selectOnEdit = value;
    }
    
    public boolean getSmallIcons() {
        return smallIcons;
    }
    
    public void setSmallIcons(boolean value) {
        smallIcons = value;
    }
    
    public boolean getSortArrows() {
        return sortArrows;
    }
    
    public void setSortArrows(boolean value) {
        sortArrows = value;
    }
    
    public short getSortColumn() {
        return sortColumn;
    }
    
    public void setSortColumn(short value) {
        sortColumn = value;
    }
    
    public int getSortDirection() {
        return sortDirection;
    }
    
    // Accepts SORT_DESCEND (0) or SORT_ASCEND (1).
    public void setSortDirection(int value) {
        switch (value) {
        case ENUMSORTDIR_SORT_DESCEND:
            
        case ENUMSORTDIR_SORT_ASCEND:
            sortDirection = value;
            break;
        default:
            break;
        }
    }
    
    public boolean getSortOnCase() {
        return sortOnCase;
    }
    
    public void setSortOnCase(boolean value) {
        sortOnCase = value;
    }
    
    public String getTimeSepChar() {
        return timeSepChar;
    }
    
    public void setTimeSepChar(String value) {
        timeSepChar = value;
    }
    
    public Color getTipsBackColor() {
        return tipsBackColor;
    }
    
    public void setTipsBackColor(Color value) {
        tipsBackColor = value;
    }
    
    public short getTipsDelay() {
        return tipsDelay;
    }
    
    public void setTipsDelay(short value) {
        tipsDelay = value;
    }
    
    public short getTipsDistance() {
        return tipsDistance;
    }
    
    public void setTipsDistance(short value) {
        tipsDistance = value;
    }
    
    public Font getTipsFont() {
        return tipsFont;
    }
    
    public void setTipsFont(Font value) {
        tipsFont = value;
    }
    
    public Color getTipsForeColor() {
        return tipsForeColor;
    }
    
    public void setTipsForeColor(Color value) {
        tipsForeColor = value;
    }
    
    public int getTipsPosition() {
        return tipsPosition;
    }
    
    // Accepts TIPS_LEFT or TIPS_RIGHT (0 or 1).
    public void setTipsPosition(int value) {
        switch (value) {
        case ENUMTIPSPOSN_TIPS_LEFT:
            
        case ENUMTIPSPOSN_TIPS_RIGHT:
            tipsPosition = value;
            break;
        default:
            break;
        }
    }
    
    public String getTipsText() {
        return tipsText;
    }
    
    public void setTipsText(String value) {
        tipsText = value;
    }
    
    public int getTipsTextAlign() {
        return tipsTextAlign;
    }
    
    public void setTipsTextAlign(int value) {
        switch (value) {
        case ENUMALIGN_ALIGN_LEFT:
            
        case ENUMALIGN_ALIGN_RIGHT:
            
        case ENUMALIGN_ALIGN_CENTER:
            tipsTextAlign = value;
            break;
        default:
            break;
        }
    }
    
    public int getTipsType() {
        return tipsType;
    }
    
    // Accepts the four tips types 0 to 3.
    public void setTipsType(int value) {
        switch (value) {
        case ENUMTIPSTYPE_TIPS_NONE:
            
        case ENUMTIPSTYPE_TIPS_SCROLL:
            
        case ENUMTIPSTYPE_TIPS_CELL:
            
        case ENUMTIPSTYPE_TIPS_BOTH:
            tipsType = value;
            break;
        default:
            break;
        }
    }
    
    public int getTitleAlign() {
        return titleAlign;
    }
    
    // Only a valid code 0 to 2 is stored and passed to the title; other values leave both
    // unchanged.
    public void setTitleAlign(int value) {
        switch (value) {
        case ENUMALIGN_ALIGN_LEFT:
            
        case ENUMALIGN_ALIGN_RIGHT:
            
        case ENUMALIGN_ALIGN_CENTER:
            titleAlign = value;
            title.setAlign(titleAlign);
            break;
        default:
            break;
        }
    }
    
    public Color getTitleBackColor() {
        return titleBackColor;
    }
    
    // The title setters pass their value to the GridTitle at once, whether or not the title is
    // displayed.
    public void setTitleBackColor(Color value) {
        titleBackColor = value;
        title.setBackColor(titleBackColor);
    }
    
    public Image getTitleBackImage() {
        return titleBackImage;
    }
    
    public void setTitleBackImage(Image value) {
        titleBackImage = value;
        title.setBackImage(titleBackImage);
    }
    
    public int getTitleBorder() {
        return titleBorder;
    }
    
    // Gives the title a Swing border for each valid code: REGULAR is a dark gray line border, NONE
    // removes it, RAISED and LOWERED are bevel borders. An unknown code returns before anything is
    // stored. The layout is redone only while the title is shown, since a border changes the
    // title's insets and so its preferred height.
    public void setTitleBorder(int value) {
        switch (value) {
        case ENUMBORDER_BORDER_REGULAR:
            title.setBorder(BorderFactory.createLineBorder(Color.darkGray));
            break;
        case ENUMBORDER_BORDER_NONE:
            title.setBorder(null);
            break;
        case ENUMBORDER_BORDER_RAISED:
            title.setBorder(BorderFactory.createRaisedBevelBorder());
            break;
        case ENUMBORDER_BORDER_LOWERED:
            title.setBorder(BorderFactory.createLoweredBevelBorder());
            break;
        default:
            return;
        }
        if (displayTitle) {
            doLayout();
        }
        titleBorder = value;
    }
    
    public Font getTitleFont() {
        return titleFont;
    }
    
    // Relays out while the title is shown so BorderLayout sizes the NORTH slot to the title's
    // current preferred height after the font change.
    public void setTitleFont(Font value) {
        titleFont = value;
        title.setTextFont(titleFont);
        if (displayTitle) {
            doLayout();
        }
    }
    
    public Color getTitleForeColor() {
        return titleForeColor;
    }
    
    public void setTitleForeColor(Color value) {
        titleForeColor = value;
        title.setForeColor(titleForeColor);
    }
    
    public short getTitleOffset() {
        return titleOffset;
    }
    
    // As with setTitleFont, the layout is redone only while the title is shown.
    public void setTitleOffset(short value) {
        titleOffset = value;
        title.setOffset(titleOffset);
        if (displayTitle) {
            doLayout();
        }
    }
    
    public String getTitleText() {
        return titleText;
    }
    
    public void setTitleText(String value) {
        titleText = value;
        title.setText(titleText);
    }
    
    public int getTitleTextStyle() {
        return titleTextStyle;
    }
    
    // Validated against the level-depth group, 0 to 2, before reaching the title.
    public void setTitleTextStyle(int value) {
        switch (value) {
        case ENUMLEVELDEPTH_LEVEL_NONE:
            
        case ENUMLEVELDEPTH_LEVEL_TITLE:
            
        case ENUMLEVELDEPTH_LEVEL_HEADER:
            titleTextStyle = value;
            title.setStyle(titleTextStyle);
            break;
        default:
            break;
        }
    }
    
    public short getTitleXOffset() {
        return titleXOffset;
    }
    
    public void setTitleXOffset(short value) {
        titleXOffset = value;
        title.setXOffset(titleXOffset);
    }
    
    public short getTitleYOffset() {
        return titleYOffset;
    }
    
    public void setTitleYOffset(short value) {
        titleYOffset = value;
        title.setYOffset(titleYOffset);
    }
    
    public int getVertScrollPos() {
        return vertScrollPos;
    }

    public void setVertScrollPos(int value) {
        vertScrollPos = value;
    }

    public int getViewType() {
        return viewType;
    }

    // Accepts VIEW_LIST or VIEW_RECORD (0 or 1).
    public void setViewType(int value) {
        switch (value) {
        case ENUMVIEWTYPE_VIEW_LIST:

        case ENUMVIEWTYPE_VIEW_RECORD:
            viewType = value;
            break;
        default:
            break;
        }
    }

    public void AbortPrint() {
    }


    public void AboutBox() {
    }

    // Builds the column at index columns.size(), lets addColumn pad the rows and register its
    // TableColumn, then sets the preferred width. Returns the new index: with two columns present,
    // AddColumn("Name", 80) returns 2.
    public short AddColumn(String caption, short width) {
        GridColumn c = new GridColumn(columns.size());
        c.text = caption;
        c.width = width;
        addColumn(c);
        c.column.setPreferredWidth(c.width);
        return (short)(columns.size()-1);
    }

    public short AddCombo() {
        throw new UnsupportedOperationException("method short AddCombo() not implemented.");
    }


    public short AddComboItem(short index, String text) {
        throw new UnsupportedOperationException("method short AddComboItem(short, String) not implemented.");
    }


    public short AddImage(Image picture) {
        throw new UnsupportedOperationException("method short AddImage(Image) not implemented.");
    }


    // values.size() is past the last row, so the row is appended; returns its index.
    public int AddItem(String text) {
        return additem(text, values.size());
    }

    // Splits text on breakChar into one cell per field, pads the row with empty cells up to
    // ColumnCount, then inserts the row at index. An empty field keeps its place, so with
    // breakChar "\r" and three columns, "A\r\rC" becomes [A, empty, C]. Trailing breaks add
    // nothing. Fields beyond ColumnCount are kept, so a row can be longer than the column list.
    // text must not be null.
    private int additem(String text, int index) {
        // Pattern.quote makes the delimiter literal, so a breakChar of "|" or "." splits on that
        // character instead of acting as a regex. An empty text gives one field, so the first cell
        // is built from an empty string rather than left blank.
        String[] fields = text.split(Pattern.quote(breakChar));
        Vector<GridCell> v = new Vector<GridCell>();
        for (String field : fields) {
            v.addElement(new GridCell(field));
        }
        // d is negative when the text had more fields than there are columns, and then the padding
        // loop does nothing.
        int d = ColumnCount() - v.size();
        for (int i = 0; i < d; i++) {
            v.addElement(new GridCell());
        }
        int Return;
        // Any index at or past the end appends, so the returned index can be smaller than the one
        // asked for: with 3 rows, index 10 gives 3.
        if (index >= values.size()) {
            values.addElement(v);
            Return = values.size() - 1;
        } else {
            values.add(index, v);
            Return = index;
        }
        // Refreshes the table only after the row is in place.
        tableModel.fireTableChanged();

        return Return;
    }

    public short AddStyle() {
        throw new UnsupportedOperationException("method short AddStyle() not implemented.");
    }

    public boolean Append() {
        throw new UnsupportedOperationException("method boolean Append() not implemented.");
    }

    public void CancelEdit() {
    }

    public void CancelSort() {
    }

    public boolean ClearColumns() {
        throw new UnsupportedOperationException("method boolean ClearColumns() not implemented.");
    }

    public boolean ClearComboItems(short combo) {
        throw new UnsupportedOperationException("method boolean ClearComboItems(short) not implemented.");
    }

    public boolean ClearCombos() {
        throw new UnsupportedOperationException("method boolean ClearCombos() not implemented.");
    }

    public void ClearFont(int index) {
    }

    // In database mode nothing is cleared and false is returned. Otherwise every row goes, while
    // the columns and their settings stay.
    public boolean ClearItems() {
        if (dataMode != ENUMDATAMODE_MODE_DATABASE) {
            values.clear();
            tableModel.fireTableChanged();
            return true;
        }
        return false;
    }

    public boolean ClearStyles() {
        throw new UnsupportedOperationException("method boolean ClearStyles() not implemented.");
    }

    public short ColumnAutoSize(short column, boolean shrink) {
        throw new UnsupportedOperationException("method short ColumnAutoSize(short, boolean) not implemented.");
    }

    public double ColumnAvg(short column) {
        throw new UnsupportedOperationException("method double ColumnAvg(short) not implemented.");
    }

    public double ColumnAvgRange(short column, int start, int end) {
        throw new UnsupportedOperationException("method double ColumnAvgRange(short, int, int) not implemented.");
    }

    // Counts the entries in columns, including columns created implicitly by the indexed column
    // setters.
    public short ColumnCount() {
        return (short) columns.size();
    }

    public double ColumnMax(short column) {
        throw new UnsupportedOperationException("method double ColumnMax(short) not implemented.");
    }

    public double ColumnMaxRange(short column, int start, int end) {
        throw new UnsupportedOperationException("method double ColumnMaxRange(short, int, int) not implemented.");
    }

    public double ColumnMin(short column) {
        throw new UnsupportedOperationException("method double ColumnMin(short) not implemented.");
    }

    public double ColumnMinRange(short column, int start, int end) {
        throw new UnsupportedOperationException("method double ColumnMinRange(short, int, int) not implemented.");
    }

    public double ColumnSum(short index) {
        throw new UnsupportedOperationException("method double ColumnSum(short) not implemented.");
    }

    public double ColumnSumRange(short column, int start, int end) {
        throw new UnsupportedOperationException("method double ColumnSumRange(short, int, int) not implemented.");
    }

    public short ComboCount() {
        throw new UnsupportedOperationException("method short ComboCount() not implemented.");
    }

    public void ComboDropDown(short column) {
    }

    public short ComboItemCount(short index) {
        throw new UnsupportedOperationException("method short ComboItemCount(short) not implemented.");
    }

    public void CommitEdit() {
    }

    public void DBCancelUpdate() {
    }

    public boolean DBFilter(String text) {
        throw new UnsupportedOperationException("method boolean DBFilter(String) not implemented.");
    }

    public void DBRefresh() {
    }

    public boolean DBUpdate() {
        throw new UnsupportedOperationException("method boolean DBUpdate() not implemented.");
    }

    public boolean DBUpdateBatch() {
        throw new UnsupportedOperationException("method boolean DBUpdateBatch() not implemented.");
    }

    public boolean Edit() {
        throw new UnsupportedOperationException("method boolean Edit() not implemented.");
    }

    public boolean EditCell() {
        throw new UnsupportedOperationException("method boolean EditCell() not implemented.");
    }

    public short ErrorCode() {
        throw new UnsupportedOperationException("method short ErrorCode() not implemented.");
    }

    public short FindColumnKeyID(int keyId) {
        throw new UnsupportedOperationException("method short FindColumnKeyID(int) not implemented.");
    }

    public int FindText(String text, int index, short column, boolean softSeek, boolean matchCase) {
        throw new UnsupportedOperationException("method int FindText(String, int, short, boolean, boolean) not implemented.");
    }

    public short get_CellAlignment(int index, short column) {
        throw new UnsupportedOperationException("method short get_CellAlignment(int, short) not implemented.");
    }

    public Color get_CellBackColor(int index, short column) {
        throw new UnsupportedOperationException("method Color get_CellBackColor(int, short) not implemented.");
    }

    public Color get_CellColorBottom(int index, short column) {
        throw new UnsupportedOperationException("method Color get_CellColorBottom(int, short) not implemented.");
    }

    public Color get_CellColorLeft(int index, short column) {
        throw new UnsupportedOperationException("method Color get_CellColorLeft(int, short) not implemented.");
    }

    public Color get_CellColorRight(int index, short column) {
        throw new UnsupportedOperationException("method Color get_CellColorRight(int, short) not implemented.");
    }

    public Color get_CellColorTop(int index, short column) {
        throw new UnsupportedOperationException("method Color get_CellColorTop(int, short) not implemented.");
    }

    // Returns a value only when the cell holds a java.util.Date, as set_CellDate stores; a String
    // or number in the cell gives null, and so does a position outside the row. The column is
    // checked against the row's length, not ColumnCount.
    public LocalDateTime get_CellDate(int index, short column) {
        Object d = index >= 0 && index < values.size() && column >= 0 && column < values.elementAt(index).size() ? values.elementAt(index).elementAt(column).data : null;
        // Converts the instant with the system default zone, the same zone set_CellDate uses, so
        // the two convert consistently.
        return d instanceof Date ? LocalDateTime.ofInstant(((Date) d).toInstant(), ZoneId.systemDefault()) : null;
    }

    // Bounds are checked against ItemCount and ColumnCount, so fields beyond the column list are
    // not reachable here although get_CellText returns them; row padding makes a cell exist for
    // every column index. Data is shown through toString, so a Boolean reads "true" here but "1"
    // from get_CellText.
    public String get_CellDisplayText(int index, short column) {

        if (index < 0 || index >= ItemCount() || column < 0 || column >= ColumnCount())
            return "";

        Object obj = values.elementAt(index).elementAt(column).data;
        if (obj != null)
            return obj.toString();

        return "";
    }

    public Color get_CellForeColor(int index, short column) {
        throw new UnsupportedOperationException("method Color get_CellForeColor(int, short) not implemented.");
    }

    public short get_CellLineBottom(int index, short column) {
        throw new UnsupportedOperationException("method short get_CellLineBottom(int, short) not implemented.");
    }

    public short get_CellLineLeft(int index, short column) {
        throw new UnsupportedOperationException("method short get_CellLineLeft(int, short) not implemented.");
    }

    public short get_CellLineRight(int index, short column) {
        throw new UnsupportedOperationException("method short get_CellLineRight(int, short) not implemented.");
    }

    public short get_CellLineTop(int index, short column) {
        throw new UnsupportedOperationException("method short get_CellLineTop(int, short) not implemented.");
    }

    public boolean get_CellReadOnly(int index, short column) {
        throw new UnsupportedOperationException("method boolean get_CellReadOnly(int, short) not implemented.");
    }

    public short get_CellStyle(int index, short column) {
        throw new UnsupportedOperationException("method short get_CellStyle(int, short) not implemented.");
    }

    // Returns "" for out-of-range positions and for null data. In a BOOLEAN_DATATYPE column the
    // cell is compared by identity with Boolean.TRUE, the object set_CellText stores; any other
    // content reads as "0".
    public String get_CellText(int index, short column) {

        Object Return;
        if (index < 0 || index >= values.size() || column < 0 || column >= values.elementAt(index).size())
            Return = null;
        else {
            Return = values.elementAt(index).elementAt(column).data;
            // The column < columns.size() test covers cells past the column list, which additem
            // can create; those have no GridColumn and are returned as plain text.
            if (column < columns.size() && columns.elementAt(column).dataType == BOOLEAN_DATATYPE) {
                if (Return == Boolean.TRUE)
                    Return = "1";
                else
                    Return = "0";
            }
        }

        return Return != null ? Return.toString() : "";
    }

    public int get_CellTime(int index, short column) {
        throw new UnsupportedOperationException("method int get_CellTime(int, short) not implemented.");
    }

    public double get_CellValue(int index, short column) {
        throw new UnsupportedOperationException("method double get_CellValue(int, short) not implemented.");
    }

    public boolean get_ColumnAllowNulls(short index) {
        throw new UnsupportedOperationException("method boolean get_ColumnAllowNulls(short) not implemented.");
    }

    // Returns the stored color value, or 0 when the column does not exist or its color was never
    // set; it never creates a column.
    public int get_ColumnBackColor(short index) {
        GridColumn c;
        if ((c = getColumn(index, false)) != null && c.backColor != null) {
            return c.backColor;
        }
        return 0;
    }

    public short get_ColumnCheckType(short column) {
        throw new UnsupportedOperationException("method short get_ColumnCheckType(short) not implemented.");
    }

    public boolean get_ColumnColorNegatives(short index) {
        throw new UnsupportedOperationException("method boolean get_ColumnColorNegatives(short) not implemented.");
    }

    public short get_ColumnComboList(short index) {
        throw new UnsupportedOperationException("method short get_ColumnComboList(short) not implemented.");
    }

    public short get_ColumnComboType(short index) {
        throw new UnsupportedOperationException("method short get_ColumnComboType(short) not implemented.");
    }

    public short get_ColumnCurrencyType(short index) {
        throw new UnsupportedOperationException("method short get_ColumnCurrencyType(short) not implemented.");
    }

    public String get_ColumnDataMask(short column) {
        throw new UnsupportedOperationException("method String get_ColumnDataMask(short) not implemented.");
    }

    public short get_ColumnDataType(short index) {
        throw new UnsupportedOperationException("method short get_ColumnDataType(short) not implemented.");
    }

    // 0 for a missing column; otherwise the stored format type cast to short.
    public short get_ColumnDateType(short index) {
        GridColumn c = getColumn(index, false);
        return c != null ? (short) c.dataFormatType : 0;
    }

    public short get_ColumnDisplayFormat(short index) {
        throw new UnsupportedOperationException("method short get_ColumnDisplayFormat(short) not implemented.");
    }

    public short get_ColumnDisplayNumber(short index) {
        throw new UnsupportedOperationException("method short get_ColumnDisplayNumber(short) not implemented.");
    }

    public short get_ColumnDisplayNumber2(short index) {
        throw new UnsupportedOperationException("method short get_ColumnDisplayNumber2(short) not implemented.");
    }

    public String get_ColumnDisplayString(short index) {
        throw new UnsupportedOperationException("method String get_ColumnDisplayString(short) not implemented.");
    }

    // false for a missing column.
    public boolean get_ColumnDropCalendar(short column) {
        GridColumn c = getColumn(column, false);
        return c != null && c.dropCalendar;
    }

    public int get_ColumnForeColor(short index) {
        GridColumn c;
        if ((c = getColumn(index, false)) != null && c.foreColor != null) {
            return c.foreColor;
        }
        return 0;
    }

    public short get_ColumnHeaderAlign(short index) {
        GridColumn c;
        if ((c = getColumn(index, false)) != null && c.headerAlign != null) {
            return c.headerAlign;
        }
        return 0;
    }

    public int get_ColumnKeyID(short index) {
        GridColumn c;
        if ((c = getColumn(index, false)) != null) {
            return c.keyId;
        }
        return 0;
    }

    public boolean get_ColumnLock(short index) {
        throw new UnsupportedOperationException("method boolean get_ColumnLock(short) not implemented.");
    }

    public short get_ColumnMaxChars(short column) {
        throw new UnsupportedOperationException("method short get_ColumnMaxChars(short) not implemented.");
    }

    public short get_ColumnNumDecimals(short index) {
        throw new UnsupportedOperationException("method short get_ColumnNumDecimals(short) not implemented.");
    }

    public short get_ColumnNumericType(short index) {
        throw new UnsupportedOperationException("method short get_ColumnNumericType(short) not implemented.");
    }

    public short get_ColumnNumWidth(short index) {
        throw new UnsupportedOperationException("method short get_ColumnNumWidth(short) not implemented.");
    }

    public short get_ColumnPicture(short index) {
        throw new UnsupportedOperationException("method short get_ColumnPicture(short) not implemented.");
    }

    public short get_ColumnPictureAlign(short index) {
        throw new UnsupportedOperationException("method short get_ColumnPictureAlign(short) not implemented.");
    }

    public boolean get_ColumnSortable(short index) {
        throw new UnsupportedOperationException("method boolean get_ColumnSortable(short) not implemented.");
    }

    public short get_ColumnStyle(short index) {
        throw new UnsupportedOperationException("method short get_ColumnStyle(short) not implemented.");
    }

    // Returns null, not "", for a column that does not exist.
    public String get_ColumnText(short index) {
        GridColumn c;
        if ((c = getColumn(index, false)) != null) {
            return c.text;
        }
        return null;
    }

    public short get_ColumnTextAlign(short index) {
        GridColumn c;
        if ((c = getColumn(index, false)) != null && c.textAlign != null) {
            return c.textAlign;
        }
        return 0;
    }

    public short get_ColumnTimeType(short index) {
        throw new UnsupportedOperationException("method short get_ColumnTimeType(short) not implemented.");
    }

    // The stored width cast to short; 0 for a missing column.
    public short get_ColumnWidth(short index) {
        GridColumn c;
        if ((c = getColumn(index, false)) != null) {
            return (short) c.width;
        }
        return 0;
    }

    public boolean get_ComboAltColors(short index) {
        throw new UnsupportedOperationException("method boolean get_ComboAltColors(short) not implemented.");
    }

    public boolean get_ComboAutoComplete(short index) {
        throw new UnsupportedOperationException("method boolean get_ComboAutoComplete(short) not implemented.");
    }

    public boolean get_ComboAutoSwap(short index) {
        throw new UnsupportedOperationException("method boolean get_ComboAutoSwap(short) not implemented.");
    }

    public Color get_ComboBackColor(short index) {
        throw new UnsupportedOperationException("method Color get_ComboBackColor(short) not implemented.");
    }

    public short get_ComboColumns(short index) {
        throw new UnsupportedOperationException("method short get_ComboColumns(short) not implemented.");
    }

    public short get_ComboDataColumn(short index) {
        throw new UnsupportedOperationException("method short get_ComboDataColumn(short) not implemented.");
    }

    public String get_ComboDataMask(short index) {
        throw new UnsupportedOperationException("method String get_ComboDataMask(short) not implemented.");
    }

    public boolean get_ComboDisplayHeader(short index) {
        throw new UnsupportedOperationException("method boolean get_ComboDisplayHeader(short) not implemented.");
    }

    public Color get_ComboForeColor(short index) {
        throw new UnsupportedOperationException("method Color get_ComboForeColor(short) not implemented.");
    }

    public Color get_ComboHeaderBackColor(short index) {
        throw new UnsupportedOperationException("method Color get_ComboHeaderBackColor(short) not implemented.");
    }

    public short get_ComboHeaderBorder(short index) {
        throw new UnsupportedOperationException("method short get_ComboHeaderBorder(short) not implemented.");
    }

    public String get_ComboHeaderCaption(short index, short column) {
        throw new UnsupportedOperationException("method String get_ComboHeaderCaption(short, short) not implemented.");
    }

    public Color get_ComboHeaderForeColor(short index) {
        throw new UnsupportedOperationException("method Color get_ComboHeaderForeColor(short) not implemented.");
    }

    public short get_ComboHeaderWidth(short index, short column) {
        throw new UnsupportedOperationException("method short get_ComboHeaderWidth(short, short) not implemented.");
    }

    public boolean get_ComboHorzLines(short index) {
        throw new UnsupportedOperationException("method boolean get_ComboHorzLines(short) not implemented.");
    }

    public String get_ComboItemDataText(short combo, short index) {
        throw new UnsupportedOperationException("method String get_ComboItemDataText(short, short) not implemented.");
    }

    public short get_ComboItemPicture(short combo, short index) {
        throw new UnsupportedOperationException("method short get_ComboItemPicture(short, short) not implemented.");
    }

    public String get_ComboItemText(short combo, short index) {
        throw new UnsupportedOperationException("method String get_ComboItemText(short, short) not implemented.");
    }

    public short get_ComboMaxItems(short index) {
        throw new UnsupportedOperationException("method short get_ComboMaxItems(short) not implemented.");
    }

    public short get_ComboSaveItems(short index) {
        throw new UnsupportedOperationException("method short get_ComboSaveItems(short) not implemented.");
    }

    public boolean get_ComboSort(short index) {
        throw new UnsupportedOperationException("method boolean get_ComboSort(short) not implemented.");
    }

    public boolean get_ComboVertLines(short index) {
        throw new UnsupportedOperationException("method boolean get_ComboVertLines(short) not implemented.");
    }

    public boolean get_ItemAppended(int index) {
        throw new UnsupportedOperationException("method boolean get_ItemAppended(int) not implemented.");
    }

    public Color get_ItemBackColor(int index) {
        throw new UnsupportedOperationException("method Color get_ItemBackColor(int) not implemented.");
    }

    public String get_ItemCargo(int index) {
        throw new UnsupportedOperationException("method String get_ItemCargo(int) not implemented.");
    }

    public int get_ItemData(int index) {
        throw new UnsupportedOperationException("method int get_ItemData(int) not implemented.");
    }

    public boolean get_ItemDeleted(int index) {
        throw new UnsupportedOperationException("method boolean get_ItemDeleted(int) not implemented.");
    }

    public short get_ItemFontBold(int index) {
        throw new UnsupportedOperationException("method short get_ItemFontBold(int) not implemented.");
    }

    public Color get_ItemForeColor(int index) {
        throw new UnsupportedOperationException("method Color get_ItemForeColor(int) not implemented.");
    }

    public boolean get_ItemSelect(int index) {
        throw new UnsupportedOperationException("method boolean get_ItemSelect(int) not implemented.");
    }

    public String get_ItemText(int index) {
        throw new UnsupportedOperationException("method String get_ItemText(int) not implemented.");
    }

    public Image get_ListImage(short index) {
        throw new UnsupportedOperationException("method Image get_ListImage(short) not implemented.");
    }

    // The style getters read without creating: a style number that was never set, or one past
    // styles.size(), returns 0, and so does an unset field.
    public short get_StyleAlignment(short index) {
        GridStyle s;
        if ((s = getStyle(index, false)) != null && s.align != null) {
            return s.align;

        }
        return 0;
    }

    public int get_StyleBackColor(short index) {
        GridStyle s;
        if ((s = getStyle(index, false)) != null && s.backColor != null) {
            return s.backColor;

        }
        return 0;
    }

    public boolean get_StyleBorderPriority(short index) {
        throw new UnsupportedOperationException("method boolean get_StyleBorderPriority(short) not implemented.");
    }

    public Color get_StyleColorBottom(short index) {
        throw new UnsupportedOperationException("method Color get_StyleColorBottom(short) not implemented.");
    }

    public Color get_StyleColorLeft(short index) {
        throw new UnsupportedOperationException("method Color get_StyleColorLeft(short) not implemented.");
    }

    public Color get_StyleColorRight(short index) {
        throw new UnsupportedOperationException("method Color get_StyleColorRight(short) not implemented.");
    }

    public Color get_StyleColorTop(short index) {
        throw new UnsupportedOperationException("method Color get_StyleColorTop(short) not implemented.");
    }

    public String get_StyleDescription(short index) {
        throw new UnsupportedOperationException("method String get_StyleDescription(short) not implemented.");
    }

    public short get_StyleFontIndex(short index) {
        throw new UnsupportedOperationException("method short get_StyleFontIndex(short) not implemented.");
    }

    public int get_StyleForeColor(short index) {
        GridStyle s;
        if ((s = getStyle(index, false)) != null && s.foreColor != null) {
            return s.foreColor;
        }
        return 0;
    }

    public short get_StyleLineBottom(short index) {
        throw new UnsupportedOperationException("method short get_StyleLineBottom(short) not implemented.");
    }

    public short get_StyleLineLeft(short index) {
        throw new UnsupportedOperationException("method short get_StyleLineLeft(short) not implemented.");
    }

    public short get_StyleLineRight(short index) {
        throw new UnsupportedOperationException("method short get_StyleLineRight(short) not implemented.");
    }

    public short get_StyleLineTop(short index) {
        throw new UnsupportedOperationException("method short get_StyleLineTop(short) not implemented.");
    }

    public short get_StyleReadOnly(short index) {
        throw new UnsupportedOperationException("method short get_StyleReadOnly(short) not implemented.");
    }

    public short InsertColumn(String caption, short width, short index) {
        throw new UnsupportedOperationException("method short InsertColumn(String, short, short) not implemented.");
    }

    // A negative index is returned unchanged and nothing is inserted. Index 0 inserts before the
    // first row; an index at or past the end appends and returns the real position.
    public int InsertItem(String caption, int index) {
        int Return;
        if (index >= 0)
            Return = additem(caption, index);
        else
            Return = index;
        return Return;
    }

    // Row count taken from values, independent of the stored recordCount.
    public int ItemCount() {
        return values.size();
    }

    public void ItemFont(Font font, int index) {
    }

    public boolean ItemModified() {
        throw new UnsupportedOperationException("method boolean ItemModified() not implemented.");
    }

    public void MoveFirst() {
    }

    public void MoveLast() {
    }

    public void MoveNext() {
    }

    public void MovePrevious() {
    }

    public boolean PrintGrid() {
        throw new UnsupportedOperationException("method boolean PrintGrid() not implemented.");
    }

    public void ReDraw(boolean type) {
    }

    public void RemoveAppended() {
    }

    public boolean RemoveColumn(short index) {
        throw new UnsupportedOperationException("method boolean RemoveColumn(short) not implemented.");
    }

    public boolean RemoveCombo(short index) {
        throw new UnsupportedOperationException("method boolean RemoveCombo(short) not implemented.");
    }

    public boolean RemoveComboItem(short combo, short index) {
        throw new UnsupportedOperationException("method boolean RemoveComboItem(short, short) not implemented.");
    }

    public boolean RemoveImage(short index) {
        throw new UnsupportedOperationException("method boolean RemoveImage(short) not implemented.");
    }

    public boolean RemoveItem(int index) {
        throw new UnsupportedOperationException("method boolean RemoveItem(int) not implemented.");
    }

    public int RemoveSelected() {
        throw new UnsupportedOperationException("method int RemoveSelected() not implemented.");
    }

    public boolean RemoveStyle(short index) {
        throw new UnsupportedOperationException("method boolean RemoveStyle(short) not implemented.");
    }

    public void ResetEdit(int index, short column) {
    }

    // Does nothing outside the row. The local date-time is placed in the system default zone and
    // stored as a java.util.Date, the type get_CellDate expects; null clears the cell.
    public void set_CellDate(int index, short column, LocalDateTime value) {
        if (index >= 0 && index < values.size() && column >= 0 && column < values.elementAt(index).size()) {
            values.elementAt(index).elementAt(column).data = value != null ? Date.from(value.atZone(ZoneId.systemDefault()).toInstant()) : null;
            tableModel.fireTableChanged();
        }
    }

    // Stores the style number on the cell without checking it against the styles list.
    public void set_CellStyle(int index, short column, short value) {

        if (index >= 0 && index < values.size() && column >= 0 && column < values.elementAt(index).size()) {
            values.elementAt(index).elementAt(column).style = value;
            tableModel.fireTableChanged();
        }


    }

    // In a BOOLEAN_DATATYPE column the text is parsed: true, yes, t or y in any case, or exactly
    // "1", give Boolean.TRUE; anything else, such as "2", "on" or null, gives Boolean.FALSE. Other
    // columns store the string as given, null included.
    public void set_CellText(int index, short column, String value) {

        if (index >= 0 && index < values.size() && column >= 0 && column < values.elementAt(index).size()) {
            Object d;
            // Cells past the column list have no GridColumn, so they are always stored as text.
            if (column < columns.size() && columns.elementAt(column).dataType == BOOLEAN_DATATYPE) {
                if (value != null && (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("yes")
                        || value.equalsIgnoreCase("t") || value.equalsIgnoreCase("y") || value.equals("1")))
                    d = Boolean.TRUE;
                else
                    d = Boolean.FALSE;
            }
            else {
                d = (Object) value;
            }
            values.elementAt(index).elementAt(column).data = d;
            tableModel.fireTableChanged();
        }

    }

    // Stores the int boxed as an Integer; get_CellText then returns its decimal text, so 930 reads
    // "930".
    public void set_CellTime(int index, short column, int value) {

        if (index >= 0 && index < values.size() && column >= 0 && column < values.elementAt(index).size()) {
            values.elementAt(index).elementAt(column).data = value;
            tableModel.fireTableChanged();
        }


    }

    // Stores a boxed Double, so get_CellText shows Double.toString: 3 reads "3.0".
    public void set_CellValue(int index, short column, double value) {
        if (index >= 0 && index < values.size() && column >= 0 && column < values.elementAt(index).size()) {
            values.elementAt(index).elementAt(column).data = value;
            tableModel.fireTableChanged();
        }

    }

    public void set_ColumnAllowNulls(short index, boolean value) {
    }

    // The indexed column setters create missing columns up to index. With two columns,
    // set_ColumnBackColor(4, c) builds columns 2, 3 and 4, pads every row and adds them to the
    // table. Negative indexes are ignored.
    public void set_ColumnBackColor(short index, int value) {
        if (index >= 0) {
            getColumn(index, true).backColor = value;
        }
    }

    public void set_ColumnCheckType(short column, short value) {
    }

    public void set_ColumnColorNegatives(short index, boolean value) {
    }

    public void set_ColumnComboList(short index, short value) {
    }

    public void set_ColumnComboType(short index, short value) {
    }

    public void set_ColumnCurrencyType(short index, short value) {
    }

    public void set_ColumnDataMask(short column, String value) {
    }

    // Changes how get_CellText and set_CellText treat the column when the value is
    // BOOLEAN_DATATYPE; cells already stored keep their data unconverted.
    public void set_ColumnDataType(short index, short value) {
        if (index >= 0) {
            getColumn(index, true).dataType = value;
        }
    }

    // Stored as the column's format type and read back by get_ColumnDateType.
    public void set_ColumnDateType(short index, short value) {
        if (index >= 0) {
            getColumn(index, true).dataFormatType = value;
        }
    }

    public void set_ColumnDisplayFormat(short index, short value) {
    }

    public void set_ColumnDisplayNumber(short index, short value) {
    }

    public void set_ColumnDisplayNumber2(short index, short value) {
    }

    public void set_ColumnDisplayString(short index, String value) {
    }

    public void set_ColumnDropCalendar(short column, boolean value) {
        if (column >= 0) {
            getColumn(column, true).dropCalendar = value;
        }
    }

    public void set_ColumnForeColor(short index, int value) {
        if (index >= 0) {
            getColumn(index, true).foreColor = value;
        }
    }

    public void set_ColumnHeaderAlign(short index, short value) {
        if (index >= 0) {
            getColumn(index, true).headerAlign = value;
        }
    }

    public void set_ColumnKeyID(short index, int value) {
        if (index >= 0) {
            getColumn(index, true).keyId = value;
        }
    }

    public void set_ColumnLock(short index, boolean value) {
    }

    public void set_ColumnMaxChars(short column, short value) {
    }

    public void set_ColumnNumDecimals(short index, short value) {
    }

    public void set_ColumnNumericType(short index, short value) {
    }

    public void set_ColumnNumWidth(short index, short value) {
    }

    public void set_ColumnPicture(short index, short value) {
    }

    public void set_ColumnPictureAlign(short index, short value) {
    }

    public void set_ColumnSortable(short index, boolean value) {
    }

    public void set_ColumnStyle(short index, short value) {
        if (index >= 0) {
            getColumn(index, true).style = value;
        }

    }

    // The TableColumn's getHeaderValue reads c.text, so updating the field and firing a header-row
    // event is enough to repaint the caption.
    public void set_ColumnText(short index, String value) {
        if (index >= 0) {
            getColumn(index, true).text = value;
            tableModel.fireTableChanged(new TableModelEvent(tableModel, TableModelEvent.HEADER_ROW));
        }
    }

    // With create false, returns the column, or null when the index is negative or not yet
    // created. With create true, createColumns first fills the gap up to index. A negative index
    // gives null either way, which is why the callers check index >= 0 before dereferencing.
    public GridColumn getColumn(int index, boolean create) {
        if (index >= 0) {
            if (create) {
                createColumns(index);
                return columns.elementAt(index);
            }
            else {
                if (index < columns.size())
                    return columns.elementAt(index);
            }
        }

        return null;
    }

    // d is the number of columns missing to reach newIndex. Example: 2 columns and newIndex 4 give
    // d = 3, creating columns 2, 3 and 4; newIndex 1 gives d = 0 and nothing happens. One more
    // header-row event follows the batch.
    private void createColumns(int newIndex) {
        int size = columns.size();
        int d = newIndex + 1 - size;
        if (d > 0) {
            for (int i = 0; i < d; i++) {
                addColumn(new GridColumn(columns.size()));
            }
            tableModel.fireTableChanged(new TableModelEvent(tableModel, TableModelEvent.HEADER_ROW));
        }
    }

    // GridTable does not create columns from the model, so each new column gets its TableColumn
    // here (header text read from the column), short rows get an empty cell for it, and the
    // header-row change is fired before the caller uses the column.
    private void addColumn(final GridColumn c) {
        columns.addElement(c);
        for (Vector<GridCell> row : values) {
            // A loop rather than one add, so every row ends up with a cell at c.index; rows that
            // are already long enough, from extra text fields, are left alone.
            while (row.size() <= c.index) {
                row.addElement(new GridCell());
            }
        }
        // The model index is the column's own index, and getHeaderValue reads the caption live
        // from c.text, so later caption changes need no update to this TableColumn.
        c.column = new TableColumn(c.index) {
            @Override
            public Object getHeaderValue() {
                return c.text;
            }
        };
        columnsMap.put(c.column, c);
        table.addColumn(c.column);
        tableModel.fireTableChanged(new TableModelEvent(tableModel, TableModelEvent.HEADER_ROW));
    }

    // Same contract as getColumn: create true grows styles up to index, create false returns null
    // past the end, and a negative index gives null.
    GridStyle getStyle(int index, boolean create) {
        if (index >= 0) {
            if (create) {
                createStyles(index);
                return styles.elementAt(index);
            }
            else {
                if (index < styles.size()) {
                    return styles.elementAt(index);
                }
            }
        }

        return null;
    }

    // Appends new GridStyle objects until position newIndex exists. No table event is fired here,
    // unlike createColumns.
    private void createStyles(int newIndex) {
        int size = styles.size();
        int d = newIndex + 1 - size;
        if (d > 0) {
            for (int i = 0; i < d; i++) {
                GridStyle s = new GridStyle();
                styles.addElement(s);
            }
        }
    }

    public void set_ColumnTextAlign(short index, short value) {
        if (index >= 0) {
            getColumn(index, true).textAlign = value;
        }
    }

    public void set_ColumnTimeType(short index, short value) {
    }

    // Creates the column if needed, then updates both the stored width and the TableColumn's
    // preferred width; with auto-resize off the table keeps that width.
    public void set_ColumnWidth(short index, short value) {
        if (index >= 0) {
            GridColumn c;
            (c = getColumn(index, true)).width = value;
            c.column.setPreferredWidth(c.width);
        }
    }

    public void set_ComboAltColors(short index, boolean value) {
    }

    public void set_ComboAutoComplete(short index, boolean value) {
    }

    public void set_ComboAutoSwap(short index, boolean value) {
    }

    public void set_ComboBackColor(short index, int value) {
    }

    public void set_ComboColumns(short index, short value) {
    }

    public void set_ComboDataColumn(short index, short value) {
    }

    public void set_ComboDataMask(short index, String value) {
    }

    public void set_ComboDisplayHeader(short index, boolean value) {
    }

    public void set_ComboForeColor(short index, int value) {
    }

    public void set_ComboHeaderBackColor(short index, int value) {
    }

    public void set_ComboHeaderBorder(short index, short value) {
    }

    public void set_ComboHeaderCaption(short index, short column, String value) {
    }

    public void set_ComboHeaderForeColor(short index, int value) {
    }

    public void set_ComboHeaderWidth(short index, short column, short value) {
    }

    public void set_ComboHorzLines(short index, boolean value) {
    }

    public void set_ComboItemDataText(short combo, short index, String value) {
    }

    public void set_ComboItemPicture(short combo, short index, short value) {
    }

    public void set_ComboItemText(short combo, short index, String value) {
    }

    public void set_ComboMaxItems(short index, short value) {
    }

    public void set_ComboSaveItems(short index, short value) {
    }

    public void set_ComboSort(short index, boolean value) {
    }

    public void set_ComboVertLines(short index, boolean value) {
    }

    public void set_ItemAppended(int index, boolean value) {
    }

    public void set_ItemBackColor(int index, int value) {
    }

    public void set_ItemCargo(int index, String value) {
    }

    public void set_ItemData(int index, int value) {
    }

    public void set_ItemDeleted(int index, boolean value) {
    }

    public void set_ItemFontBold(int index, short value) {
    }

    public void set_ItemForeColor(int index, int value) {
    }

    public void set_ItemSelect(int index, boolean value) {
    }

    public void set_ItemText(int index, String value) {
    }

    public void set_ListImage(short index, Image value) {
    }

    // The style setters create missing styles up to index and then set one field; negative indexes
    // are ignored.
    public void set_StyleAlignment(short index, short value) {
        if (index >= 0) {
            GridStyle s = getStyle(index, true);
            s.align = value;
        }
    }

    public void set_StyleBackColor(short index, int value) {
        if (index >= 0) {
            GridStyle s = getStyle(index, true);
            s.backColor = value;
        }
    }

    public void set_StyleBorderPriority(short index, boolean value) {
    }

    public void set_StyleColorBottom(short index, int value) {
    }

    public void set_StyleColorLeft(short index, int value) {
    }

    public void set_StyleColorRight(short index, int value) {
    }

    public void set_StyleColorTop(short index, int value) {
    }

    public void set_StyleDescription(short index, String value) {
    }

    public void set_StyleFontIndex(short index, short value) {
    }

    public void set_StyleForeColor(short index, int value) {
        if (index >= 0) {
            GridStyle s = getStyle(index, true);
            s.foreColor = value;
        }
    }

    public void set_StyleLineBottom(short index, short value) {
    }

    public void set_StyleLineLeft(short index, short value) {
    }

    public void set_StyleLineRight(short index, short value) {
    }

    public void set_StyleLineTop(short index, short value) {
    }

    // Maps 1 to Boolean.TRUE, 0 to Boolean.FALSE, and any other value, such as -1 or 2, to null,
    // leaving read-only unset for that style.
    public void set_StyleReadOnly(short index, short value) {
        if (index >= 0) {
            GridStyle s = getStyle(index, true);
            if (value == 1) {
                s.readOnly = Boolean.TRUE;
            }
            else if (value == 0) {
                s.readOnly = Boolean.FALSE;
            }
            else {
                s.readOnly = null;
            }
        }
    }

    public void SetADORecordset(Recordset recordset) {
    }

    public boolean SortGrid() {
        throw new UnsupportedOperationException("method boolean SortGrid() not implemented.");
    }

    public void SortMultiColumns(short column1, short column2, short column3) {
    }

    public boolean SortNewColumn(short column) {
        throw new UnsupportedOperationException("method boolean SortNewColumn(short) not implemented.");
    }

    public short StyleCount() {
        throw new UnsupportedOperationException("method short StyleCount() not implemented.");
    }

    public int TopRow() {
        throw new UnsupportedOperationException("method int TopRow() not implemented.");
    }

    // Overrides the component setter and colors only the table; the panel's own background is left
    // as it is. The null check covers calls made before the constructor assigns table.
    public void setBackground(Color bg) {
        if (table != null)
            table.setBackground(bg);
    }

    // Same pattern for the foreground: only the table is changed, and only once it exists.
    public void setForeground(Color fg) {
        if (table != null)
            table.setForeground(fg);
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);

        // the first paint fires event 11 once
        if (firstDraw) {
            // Cleared before firing, so even if a listener throws, the event does not fire again
            // on the next paint.
            firstDraw = false;
            fireEvent(11);
        }
    }

    // Tests only the low 24 bits of an int color and returns false when all of them are set, true
    // otherwise. Examples: 0xFF0000 gives true, 0xFFFFFF gives false, and 0x12FFFFFF also gives
    // false because the top byte is masked off.
    static boolean isSet(int color) {
        return (color & 0xFFFFFF) != 0xFFFFFF;
    }
    
}
