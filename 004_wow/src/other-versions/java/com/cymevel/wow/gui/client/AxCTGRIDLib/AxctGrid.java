/*
 * Shows a grid of text cells in a Swing JTable inside a scroll pane, with the data kept in three
 * vectors: rows of Cell objects, Column settings and Style settings. MyTableModel reads rows and
 * captions from those vectors, and one shared MyTableRenderer takes each cell's colours and
 * alignment from its style first and its column second. AddItem and InsertItem split text on
 * breakChar into a row padded to the current column count, so columns should exist before rows are
 * added. Column and style setters create missing entries on demand, adding a TableColumn with each
 * new Column. Most other properties are only stored and returned.
 */
package com.cymevel.wow.gui.client.AxCTGRIDLib;

import com.cymevel.wow.WowSystem;
import com.cymevel.wow.gui.client.ADODB.Recordset;
import com.cymevel.wow.gui.client.WowActiveX;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.time.LocalDateTime;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * Indexed properties use get_Name(index) and set_Name(index, value) pairs, and plain ones use
 * getName and setName. Out-of-range indexes are handled per family: cell setters ignore them, the
 * column and style setters that store a value create the missing entries, and column and style
 * getters answer 0 or null. WowActiveX supplies fireEvent and WowActiveXEvent, which paint uses
 * once.
 */
public class AxctGrid extends WowActiveX {

    /**
     * setBorderType, setHeaderBorder and setTitleBorder accept only these four values, and any
     * other int leaves the field unchanged. BORDER_REGULAR is 0, the int default, so all three
     * fields read REGULAR before they are ever set.
     */
    public static final int ENUMBORDER_BORDER_REGULAR = 0;
    public static final int ENUMBORDER_BORDER_NONE = 1;
    public static final int ENUMBORDER_BORDER_RAISED = 2;
    public static final int ENUMBORDER_BORDER_LOWERED = 3;

    /**
     * These values are what the grid-wide align setters accept: calendar, calendar title, combo,
     * header, item, picture, print title, tips text and title. The renderers compare per-column
     * and per-style Short alignments with the same numbers, but set_ColumnTextAlign,
     * set_ColumnHeaderAlign and set_StyleAlignment store those values unchecked.
     */
    public static final int ENUMALIGN_ALIGN_LEFT = 0;
    public static final int ENUMALIGN_ALIGN_RIGHT = 1;
    public static final int ENUMALIGN_ALIGN_CENTER = 2;

    /**
     * setTitleTextStyle stores only these three values. TITLE_REGULAR is 0, the field's starting
     * value.
     */
    public static final int ENUMTITLES_TITLE_REGULAR = 0;
    public static final int ENUMTITLES_TITLE_RAISED = 1;
    public static final int ENUMTITLES_TITLE_LOWERED = 2;

    /**
     * setPreColumnType stores only these values, and getPreColumnType returns COLUMN_NONE (0)
     * until a valid one is set. NUM0 and NUM1 are 2 and 3, so passing a literal 1 selects
     * COLUMN_ARROW, not NUM1.
     */
    public static final int ENUMPRECOLUMN_COLUMN_NONE = 0;
    public static final int ENUMPRECOLUMN_COLUMN_ARROW = 1;
    public static final int ENUMPRECOLUMN_COLUMN_NUM0 = 2;
    public static final int ENUMPRECOLUMN_COLUMN_NUM1 = 3;
    public static final int ENUMPRECOLUMN_COLUMN_PICTURE = 4;

    /**
     * setViewType accepts only these two values, and VIEW_LIST (0) is the starting value.
     */
    public static final int ENUMVIEWTYPE_VIEW_LIST = 0;
    public static final int ENUMVIEWTYPE_VIEW_RECORD = 1;

    /**
     * setSelectedStyle keeps only these three values, and SELECT_SOLID (0) is what it reports
     * before any call.
     */
    public static final int ENUMSELECTSTYLE_SELECT_SOLID = 0;
    public static final int ENUMSELECTSTYLE_SELECT_THIN = 1;
    public static final int ENUMSELECTSTYLE_SELECT_THICK = 2;

    /**
     * setLineType accepts all six values, 0 to 5; 6 or -1 is ignored. LINE_NONE (0) is the
     * starting value.
     */
    public static final int ENUMLINETYPE_LINE_NONE = 0;
    public static final int ENUMLINETYPE_LINE_DOTTED = 1;
    public static final int ENUMLINETYPE_LINE_DASHED = 2;
    public static final int ENUMLINETYPE_LINE_THIN = 3;
    public static final int ENUMLINETYPE_LINE_THICK = 4;
    public static final int ENUMLINETYPE_LINE_DOUBLE = 5;

    /**
     * Both setCalSelectType and setCalDateBorder draw their accepted values from this group.
     * calSelectType and calDateBorder both start at SELECT_REGULAR (0).
     */
    public static final int ENUMSELECTTYPE_SELECT_REGULAR = 0;
    public static final int ENUMSELECTTYPE_SELECT_FLAT = 1;
    public static final int ENUMSELECTTYPE_SELECT_RAISED = 2;
    public static final int ENUMSELECTTYPE_SELECT_LOWERED = 3;
    public static final int ENUMSELECTTYPE_SELECT_ROUND = 4;

    /**
     * setCalButtonType accepts these three values. BUTTON_NONE (0) is the starting value and
     * THREE_D is 2.
     */
    public static final int ENUMBUTTONTYPE_BUTTON_NONE = 0;
    public static final int ENUMBUTTONTYPE_BUTTON_FLAT = 1;
    public static final int ENUMBUTTONTYPE_BUTTON_THREE_D = 2;

    /**
     * setCalBorderStyle accepts only 0 and 1 from this group, and B_STYLE_NONE (0) is the starting
     * value.
     */
    public static final int ENUMBORDERSTYLE_B_STYLE_NONE = 0;
    public static final int ENUMBORDERSTYLE_B_STYLE_FIXED = 1;

    /**
     * setCalLevelDepth accepts these three values, and LEVEL_NONE (0) is the starting value.
     */
    public static final int ENUMLEVELDEPTH_LEVEL_NONE = 0;
    public static final int ENUMLEVELDEPTH_LEVEL_TITLE = 1;
    public static final int ENUMLEVELDEPTH_LEVEL_HEADER = 2;

    /**
     * setCalBorderType, setPreColumnBorder and setPreSelectBorder accept values from this group.
     * The pre-column and pre-select setters take all six, 0 to 5. BT_REGULAR (0) is the starting
     * value of all three fields.
     */
    public static final int ENUMBORDERTYPE_BT_REGULAR = 0;
    public static final int ENUMBORDERTYPE_BT_NONE = 1;
    public static final int ENUMBORDERTYPE_BT_RAISED = 2;
    public static final int ENUMBORDERTYPE_BT_LOWERED = 3;
    public static final int ENUMBORDERTYPE_BT_RAISED_THIN = 4;
    public static final int ENUMBORDERTYPE_BT_LOWERED_THIN = 5;

    /**
     * setEditExitType accepts these two values, and EXIT_HARD (0) is the starting value.
     */
    public static final int ENUMEXITTYPE_EXIT_HARD = 0;
    public static final int ENUMEXITTYPE_EXIT_SOFT = 1;

    /**
     * setSortDirection accepts only 0 and 1. Because SORT_DESCEND is 0, a new grid reports
     * descending: getSortDirection() returns 0 until a call changes it.
     */
    public static final int ENUMSORTDIR_SORT_DESCEND = 0;
    public static final int ENUMSORTDIR_SORT_ASCEND = 1;

    /**
     * setArrowAlign draws its accepted values from this pair, and ARROW_LEFT (0) is the starting
     * value.
     */
    public static final int ENUMARROWALIGN_ARROW_LEFT = 0;
    public static final int ENUMARROWALIGN_ARROW_RIGHT = 1;

    /**
     * setTipsType accepts 0 to 3, and TIPS_NONE (0) is the starting value.
     */
    public static final int ENUMTIPSTYPE_TIPS_NONE = 0;
    public static final int ENUMTIPSTYPE_TIPS_SCROLL = 1;
    public static final int ENUMTIPSTYPE_TIPS_CELL = 2;
    public static final int ENUMTIPSTYPE_TIPS_BOTH = 3;

    /**
     * setTipsPosition accepts 0 and 1, and TIPS_LEFT (0) is the starting value.
     */
    public static final int ENUMTIPSPOSN_TIPS_LEFT = 0;
    public static final int ENUMTIPSPOSN_TIPS_RIGHT = 1;

    /**
     * setMousePointer accepts 0 to 15 and 99 and ignores everything else, so values 16 through 98
     * leave the pointer unchanged. MP_DEFAULT (0) is the starting value.
     */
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

    /**
     * setCtlEditMode accepts these two values, and MODE_EDIT (0) is the starting value.
     */
    public static final int ENUMEDITMODE_MODE_EDIT = 0;
    public static final int ENUMEDITMODE_MODE_APPEND = 1;

    /**
     * setDataMode accepts 0, 1 and 2, and MODE_UNBOUND (0) is the starting value. The stored mode
     * does not change how rows are held: values is filled by AddItem and InsertItem whatever the
     * mode.
     */
    public static final int ENUMDATAMODE_MODE_UNBOUND = 0;
    public static final int ENUMDATAMODE_MODE_VIRTUAL = 1;
    public static final int ENUMDATAMODE_MODE_DATABASE = 2;

    /**
     * setDBCommandType accepts these seven values. They are not contiguous, so 3 or 16 is ignored.
     * dBCommandType starts at 0, which no constant here names, so getDBCommandType returns 0 until
     * a valid value is set.
     */
    public static final int ENUMCOMMANDTYPE_AD_CMD_TEXT = 1;
    public static final int ENUMCOMMANDTYPE_AD_CMD_TABLE = 2;
    public static final int ENUMCOMMANDTYPE_AD_CMD_STORED_PROC = 4;
    public static final int ENUMCOMMANDTYPE_AD_CMD_UNKNOWN = 8;
    public static final int ENUMCOMMANDTYPE_AD_CMD_FILE = 256;
    public static final int ENUMCOMMANDTYPE_AD_CMD_TABLE_DIRECT = 512;
    public static final int ENUMCOMMANDTYPE_AD_CMD_UNSPECIFIED = -1;

    /**
     * setDBCursorLocation accepts 1, 2 and 3. The field starts at 0, outside this group, so a new
     * grid reports 0 until one of these is set.
     */
    public static final int ENUMCURSORLOCATION_AD_USE_NONE = 1;
    public static final int ENUMCURSORLOCATION_AD_USE_SERVER = 2;
    public static final int ENUMCURSORLOCATION_AD_USE_CLIENT = 3;

    /**
     * setDBCursorType accepts 0, 1, 3 and -1, and 2 is ignored because no constant has it.
     * AD_OPEN_FORWARD_ONLY (0) is the starting value.
     */
    public static final int ENUMCURSORTYPE_AD_OPEN_FORWARD_ONLY = 0;
    public static final int ENUMCURSORTYPE_AD_OPEN_KEYSET = 1;
    public static final int ENUMCURSORTYPE_AD_OPEN_STATIC = 3;
    public static final int ENUMCURSORTYPE_AD_OPEN_UNSPECIFIED = -1;

    /**
     * setDBLockType accepts 1 to 4 and -1. The field starts at 0, which none of these names, so
     * getDBLockType returns 0 on a new grid.
     */
    public static final int ENUMLOCKTYPE_AD_LOCK_READ_ONLY = 1;
    public static final int ENUMLOCKTYPE_AD_LOCK_PESSIMISTIC = 2;
    public static final int ENUMLOCKTYPE_AD_LOCK_OPTIMISTIC = 3;
    public static final int ENUMLOCKTYPE_AD_LOCK_BATCH_OPTIMISTIC = 4;
    public static final int ENUMLOCKTYPE_AD_LOCK_UNSPECIFIED = -1;

    /**
     * The property fields start at Java defaults: null for Color, Font, String and Image, and 0 or
     * false otherwise, apart from breakChar. Most are read only by their own getter. breakChar,
     * ctlBackColor, ctlForeColor and font are the ones whose values reach additem or the table.
     */
    private int absolutePosition;
    private Color altColorEven;
    private Color altColorOdd;
    private boolean alternateColor;
    private short alternateItems;
    private String appendChar;
    private Font appendFont;
    private short appendXOffset;
    private short appendYOffset;
    private int arrowAlign;                 // ENUMARROWALIGN
    private short arrowXOffset;
    private short arrowYOffset;
    private boolean autoEdit;
    private short autoMinimum;
    private Color borderColor;
    private int borderType;                 // ENUMBORDER

    /**
     * Presents values as rows and columns as headers to JTable. Row count is the number of rows
     * and column count is the number of Column entries, even where a row holds a different number
     * of cells.
     */
    private class MyTableModel implements TableModel {
        /**
         * JTable registers itself here when the model is passed to its constructor, so the grid's
         * own table is normally the first listener notified.
         */
        Vector<TableModelListener> listeners = new Vector<>();

        @Override
        public int getRowCount() {
            // ItemCount returns the same values.size(), so JTable's row count and ItemCount always
            // agree.
            return values.size();
        }

        @Override
        public int getColumnCount() {
            // JTable does not rebuild its TableColumns from this count after construction, because
            // no event with a header row is fired. AddColumn and createColumns add the
            // TableColumns themselves.
            return columns.size();
        }

        /**
         * JTable.addColumn reads this once to fill in a TableColumn whose header value is null.
         * That is how AddColumn's caption, and the empty caption of a created column, reach the
         * header.
         */
        @Override
        public String getColumnName(int columnIndex) {
            // An out-of-range index gives an empty header instead of an exception.
            if (columnIndex >= 0 && columnIndex < columns.size())
                return columns.elementAt(columnIndex).text;

            return "";
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            // Every column reports String, so JTable's default text editor is used even when a
            // cell holds an Integer or Double.
            return String.class;
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            // Every cell is editable, and a finished edit replaces Cell.data through setValueAt.
            return true;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // A row with fewer cells than the requested column yields null, and the renderer shows
            // null as empty text.
            if (rowIndex < values.size() && columnIndex < values.elementAt(rowIndex).size())
                return values.elementAt(rowIndex).elementAt(columnIndex).data;

            return  null;
        }

        @Override
        public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
            // Writes go only into an existing cell; other positions are dropped. No event is fired
            // from here.
            if (rowIndex < values.size() && columnIndex < values.elementAt(rowIndex).size())
                values.elementAt(rowIndex).elementAt(columnIndex).data = aValue;
        }

        @Override
        public void addTableModelListener(TableModelListener l) {
            // The same listener is registered at most once, so it is never notified twice for one
            // event.
            if (!listeners.contains(l))
                listeners.addElement(l);
        }

        /**
         * Removes one occurrence. addTableModelListener never stores duplicates, so that one
         * occurrence is the only one.
         */
        @Override
        public void removeTableModelListener(TableModelListener l) {
            listeners.removeElement(l);
        }

        /**
         * An event carrying only a source marks every row as changed while the columns stay as
         * they are. JTable answers it with a full repaint, and it also clears the row selection,
         * so getEditRecord returns -1 afterwards.
         */
        void fireTableChanged() {
            // TableModelEvent(this) covers rows 0 to Integer.MAX_VALUE and no header row. JTable
            // therefore keeps the TableColumns added by AddColumn and createColumns, with their
            // widths and header renderers, instead of rebuilding them.
            fireTableChanged(new TableModelEvent(this));
        }

        /**
         * Listeners are called in the order they registered. With none registered, the event is
         * simply dropped.
         */
        void fireTableChanged(TableModelEvent e) {
            if (!listeners.isEmpty())
                for (TableModelListener l : listeners)
                    l.tableChanged(e);
        }
    }

    /**
     * Installed for every cell through the getCellRenderer override in the constructor, it works
     * out colours and alignment on each call from the cell's Style and its Column. The JLabel it
     * configures is itself, so state set in one call stays until the next call overwrites it.
     */
    private class MyTableRenderer extends DefaultTableCellRenderer {
        /**
         * Each call rewrites both fields. They are null when the row is selected or when neither
         * the style nor the column supplies a usable colour.
         */
        private Color backColor;
        private Color foreColor;

        /**
         * Painting reads getBackground and getForeground. Overriding them lets the per-cell colour
         * win over the one the superclass call stored, and null falls back to that stored colour.
         */
        public Color getBackground() {
            return backColor != null ? backColor : super.getBackground();
        }

        public Color getForeground() {
            return foreColor != null ? foreColor : super.getForeground();
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The superclass sets the text from value, applies the selection or table colours and
            // the focus border, and returns this same renderer, which is why the cast to JLabel
            // holds.
            JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // column is a view index and is converted to the model index before the columns vector
            // is read, so reordered columns keep their own settings. No row sorter is
            // installed, so row and model row agree.
            column = table.convertColumnIndexToModel(column);
            // Every model index has a Column, because each TableColumn is created with the index
            // of a Column already in the vector.
            Column c = columns.elementAt(column);
            // The row may hold fewer cells than columns; a missing cell has no style. additem pads
            // each row to ColumnCount only when the row is added.
            Vector<Cell> rowCells = values.elementAt(row);
            // For instance, a row added while the grid had two columns holds two cells. In a third
            // column cell is null there, and only that column's colours and alignment apply.
            Cell cell = column < rowCells.size() ? rowCells.elementAt(column) : null;
            // cell.style is unboxed here. A style index that is negative or past the end of styles
            // gives null, and the cell then uses only its column's settings.
            Style style = cell != null && cell.style != null ? getStyle(cell.style, false) : null;

            // One renderer instance paints every cell, so the colours chosen for the previous
            // cell must be cleared first. Otherwise they would carry over to this one.
            backColor = null;
            foreColor = null;

            // For a selected row both fields stay null, so the selection colours installed by the
            // superclass call are painted and style or column colours are not shown.
            if (!isSelected) {
                Integer bg = null;
                Integer fg = null;

                // A cell's style colour wins over its column's colour. A style colour that is null
                // or fails isSet falls through to the column, and if both fail the superclass
                // colour stays.
                if (style != null && style.backColor != null && isSet(style.backColor))
                    bg = style.backColor;
                else if (c.backColor != null && isSet(c.backColor))
                    bg = c.backColor;

                // Worked case: a style back colour of 0xFFFFFF and a column back colour of
                // 0x0000FF. isSet rejects the style value, bg becomes 0x0000FF, and that int goes
                // to WowSystem.parseColor.
                if (bg != null)
                    backColor = WowSystem.parseColor(bg);

                // The foreground is resolved on its own, so a style with only foreColor set still
                // takes its background from the column.
                if (style != null && style.foreColor != null && isSet(style.foreColor))
                    fg = style.foreColor;
                else if (c.foreColor != null && isSet(c.foreColor))
                    fg = c.foreColor;

                if (fg != null)
                    foreColor = WowSystem.parseColor(fg);
            }

            Short align = null;

            // Alignment uses the same order: style first, then column. No isSet-style filter is
            // applied, so any stored value is used, including 0 (ALIGN_LEFT).
            if (style != null && style.align != null)
                align = style.align;
            else if (c.textAlign != null)
                align = c.textAlign;

            if (align != null) {
                switch (align) {
                    case AxctGrid.ENUMALIGN_ALIGN_RIGHT:  label.setHorizontalAlignment(RIGHT);   break;
                    case AxctGrid.ENUMALIGN_ALIGN_CENTER: label.setHorizontalAlignment(CENTER);  break;
                    case AxctGrid.ENUMALIGN_ALIGN_LEFT:
                    // Any value other than RIGHT or CENTER is drawn left-aligned, as is a missing
                    // alignment.
                    default:                              label.setHorizontalAlignment(LEFT);    break;
                }
            }
            else
                label.setHorizontalAlignment(LEFT);

            return label;
        }
    }

    /**
     * Draws column headers using each Column's own headerAlign. It is attached only to
     * TableColumns made by createColumns.
     */
    private class MyTableHeaderRenderer extends DefaultTableCellRenderer {
        /**
         * value is the TableColumn's header value, so the caption drawn is that value rather than
         * Column.text read directly. set_ColumnText updates both.
         */
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // The view index is converted so that a dragged header still reads its own Column's
            // headerAlign.
            Column c = columns.elementAt(table.convertColumnIndexToModel(column));

            // A null or unknown headerAlign is drawn left-aligned.
            if (c.headerAlign != null) {
                switch (c.headerAlign) {
                    case AxctGrid.ENUMALIGN_ALIGN_RIGHT:  label.setHorizontalAlignment(RIGHT);   break;
                    case AxctGrid.ENUMALIGN_ALIGN_CENTER: label.setHorizontalAlignment(CENTER);  break;
                    case AxctGrid.ENUMALIGN_ALIGN_LEFT:
                    default:                   label.setHorizontalAlignment(LEFT);  break;
                }
            }
            else
                label.setHorizontalAlignment(LEFT);

            return label;
        }
    }

    /**
     * The boxed fields stay null until set, and the renderers read null as "use the default".
     * width holds the preferred width last given to the TableColumn.
     */
    private static class Column {
        /**
         * Columns made by createColumns keep this empty caption until set_ColumnText is called.
         */
        String  text = "";
        /**
         * Columns made by createColumns keep width 0 here while their TableColumn shows at its
         * default preferred width of 75, so get_ColumnWidth reports 0 for them.
         */
        int width;
        /**
         * The renderer reads this only when the cell has no style alignment. It is stored
         * unchecked, so a value of 7 draws left-aligned while get_ColumnTextAlign still returns 7.
         */
        Short   textAlign;
        /**
         * Read only by MyTableHeaderRenderer and get_ColumnHeaderAlign, and stored unchecked like
         * textAlign.
         */
        Short   headerAlign;
        /**
         * keyId has no effect on display; only set_ColumnKeyID and get_ColumnKeyID touch it.
         */
        int keyId;
        /**
         * Both colours are stored as raw ints. The renderer tests them with isSet and passes those
         * that pass to WowSystem.parseColor.
         */
        Integer backColor;
        Integer foreColor;
    }

    /**
     * style null means the cell has no style. data may be a String, Integer or Double, depending
     * on which setter wrote it last.
     */
    private static class Cell {
        /**
         * Only set_CellStyle writes this. Cells made by additem and padding cells start with no
         * style.
         */
        Short style;
        Object data;

        /**
         * This is a padding cell, which displays as empty text, not null.
         */
        Cell() {
            this("");
        }

        /**
         * additem passes each split field here, so data starts as a String until a set_Cell*
         * setter or an edit replaces it.
         */
        Cell(Object data) {
            this.data = data;
        }
    }

    /**
     * A null field means the column's value, or the default, is used instead.
     */
    private static class Style {
        /**
         * set_StyleBackColor, set_StyleForeColor and set_StyleAlignment fill these fields. A style
         * created on demand starts with all three null.
         */
        Integer backColor;
        Integer foreColor;
        /**
         * Whenever this is non-null, including 0, it takes precedence over Column.textAlign.
         */
        Short   align;
    }

    /**
     * This is the field delimiter for AddItem and InsertItem text.
     */
    private String breakChar = "\r";
    private Color buttonBackColor;
    private short buttonBevel;
    private Color buttonForeColor;
    private short buttonWidth;
    private Color calBackColor;
    private Color calBorderColor;
    private int calBorderStyle;             // ENUMBORDERSTYLE
    private int calBorderType;              // ENUMBORDERTYPE
    private int calButtonType;              // ENUMBUTTONTYPE
    private int calDateBorder;              // ENUMSELECTTYPE
    private String calDayHeader;
    private boolean calDisplayToday;
    private int calendarAlign;              // ENUMALIGN
    private Color calFillColor;
    private boolean calFillDates;
    private short calFirstDay;
    private Font calFont;
    private Color calForeColor;
    private Color calHeaderColor;
    private boolean calHeaderLine;
    private short calHeight;
    private Color calLevelColor;
    private int calLevelDepth;              // ENUMLEVELDEPTH
    private short calLevelOffset;
    private Color calLineColor;
    private Color calSelectBackColor;
    private Color calSelectTextColor;
    private int calSelectType;              // ENUMSELECTTYPE
    private int calTitleAlign;              // ENUMALIGN
    private Color calTitleColor;
    private Font calTitleFont;
    private Color calTodayColor;
    private String calTodayText;
    private Color calWeekendColor;
    private short calWeekends;
    private short calWidth;
    private short checkXOffset;
    private short checkYOffset;
    private int comboAlign;                 // ENUMALIGN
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
    private int controlPointer;             // ENUMMOUSEPOINTER
    private Color cornerColor;
    private short crossYear;
    private Color ctlBackColor;
    private int ctlEditMode;                // ENUMEDITMODE
    private Color ctlForeColor;
    private String currencyChar;
    private int dataMode;                   // ENUMDATAMODE
    private short dateOffset;
    private String dateSepChar;
    private String dayNames;
    private boolean dBActive;
    private boolean dBAutoUpdate;
    private int dBCacheSize;
    private int dBCommandTimeout;
    private int dBCommandType;              // ENUMCOMMANDTYPE
    private String dBConnectionString;
    private int dBConnectionTimeout;
    private int dBCursorLocation;           // ENUMCURSORLOCATION
    private int dBCursorType;               // ENUMCURSORTYPE
    private int dBLockType;                 // ENUMLOCKTYPE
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
    /**
     * Not tied to the table's selection; getEditRecord reads the selected row from the table
     * directly.
     */
    private short editColumn;
    private int editExitType;               // ENUMEXITTYPE
    private Color editForeColor;
    /**
     * Stored only. Edits made in the table go to Cell.data through setValueAt, not to editText or
     * editValue.
     */
    private String editText;
    private double editValue;
    private boolean enabled;
    private boolean fillList;
    private Font font;
    private Font fontIndex1;
    private Font fontIndex2;
    private Font fontIndex3;
    private Font fontIndex4;
    private Integer headerAlign;            // ENUMALIGN
    private Color headerBackColor;
    private int headerBorder;               // ENUMBORDER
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
    private int itemAlign;                  // ENUMALIGN
    private int itemIndex;
    private Color lineColor;
    private int lineType;                   // ENUMLINETYPE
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
    private int mousePointer;               // ENUMMOUSEPOINTER
    /**
     * Stored only. The JTable keeps its own selection mode, and setEditRecord selects a single row
     * whatever this holds.
     */
    private boolean multiSelect;
    private Color negativeColor;
    private Color noFocusBackColor;
    private Color noFocusForeColor;
    private short pageXOffset;
    private short pageYOffset;
    private int picAlign;                   // ENUMALIGN
    private short picXOffset;
    private short picYOffset;
    private Color preColumnBackColor;
    private int preColumnBorder;            // ENUMBORDERTYPE
    private Color preColumnForeColor;
    private boolean preColumnMarker;
    private Image preColumnPicture;
    private int preColumnType;              // ENUMPRECOLUMN
    private short preColumnWidth;
    private Color preSelectBackColor;
    private int preSelectBorder;            // ENUMBORDERTYPE
    private Color preSelectForeColor;
    private Color printBackColor;
    private Font printFont;
    private short printOffset;
    private String printSubTitle;
    private String printTitle;
    private int printTitleAlign;            // ENUMALIGN
    private boolean readOnly;
    private Color readOnlyBackColor;
    private Color readOnlyForeColor;
    /**
     * Independent of the rows actually held, because ItemCount counts values, not this field.
     */
    private int recordCount;
    private boolean scrollOnHThumb;
    private boolean scrollOnVThumb;
    /**
     * Stored only; the table's selection is read through getEditRecord instead.
     */
    private int selected;
    private Color selectedBackColor;
    private Color selectedForeColor;
    private int selectedStyle;              // ENUMSELECTSTYLE
    private boolean selectOnEdit;
    private boolean smallIcons;
    private boolean sortArrows;
    private short sortColumn;
    private int sortDirection;              // ENUMSORTDIR
    private boolean sortOnCase;
    private String timeSepChar;
    private Color tipsBackColor;
    private short tipsDelay;
    private short tipsDistance;
    private Font tipsFont;
    private Color tipsForeColor;
    private int tipsPosition;               // ENUMTIPSPOSN
    private String tipsText;
    private int tipsTextAlign;              // ENUMALIGN
    private int tipsType;                   // ENUMTIPSTYPE
    private int titleAlign;                 // ENUMALIGN
    private Color titleBackColor;
    private Image titleBackImage;
    private int titleBorder;                // ENUMBORDER
    private Font titleFont;
    private Color titleForeColor;
    private short titleOffset;
    private String titleText;
    private int titleTextStyle;             // ENUMTITLES
    private short titleXOffset;
    private short titleYOffset;
    private int vertScrollPos;
    private int viewType;                   // ENUMVIEWTYPE

    /**
     * Holds the table and sits in the CENTER of this component's BorderLayout.
     */
    private JScrollPane scrollPane;
    /**
     * Null until the constructor body runs. Apart from the three AWT setters that check for null,
     * the methods that use it have no null check, so they must not be reached before construction
     * ends.
     */
    private JTable table;
    /**
     * This is the one model the table listens to. additem and the set_Cell* setters call its
     * fireTableChanged after changing values.
     */
    private MyTableModel tableModel;
    /**
     * Holds one Vector of cells per row. A row's length is fixed when it is added and can differ
     * from the current column count.
     */
    private Vector<Vector<Cell>> values = new Vector<>();
    /**
     * A Column's index in this vector is the model index of its TableColumn. AddColumn and
     * createColumns keep the two in step by adding both together.
     */
    private Vector<Column> columns = new Vector<>();
    /**
     * Indexed by Cell.style. It grows only through getStyle with create set to true.
     */
    private Vector<Style> styles = new Vector<>();
    /**
     * Cleared by the first paint, so the first-draw event is fired only once.
     */
    private boolean firstDraw = true;
    /**
     * A single shared instance paints every cell, so its colour fields are per-call state.
     */
    private MyTableRenderer tableCellRenderer = new MyTableRenderer();
    /**
     * createColumns gives this same instance to each TableColumn it adds.
     */
    private MyTableHeaderRenderer tableHeaderCellRenderer = new MyTableHeaderRenderer();

    /******************************************************
     * Constructor
     ******************************************************/
    public AxctGrid() {
        // With BorderLayout, the scroll pane added at CENTER fills the whole control.
        setLayout(new BorderLayout());

        // The model must exist before the JTable, which registers itself as the model's listener
        // when it is constructed.
        tableModel = new MyTableModel();
        // getCellRenderer is overridden so every cell, whatever its column class, goes through the
        // one shared renderer.
        table = new JTable(tableModel)
        {
            @Override
            public TableCellRenderer getCellRenderer(int row, int column)
            {
                return tableCellRenderer;
            }
        };
        // With auto-resize off, the preferred widths from AddColumn and set_ColumnWidth are kept.
        // A grid wider than the view scrolls sideways instead of squeezing columns.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // Inside a JScrollPane the table's header is shown above the rows and stays in place while
        // the rows scroll.
        scrollPane = new JScrollPane(table);
        add(scrollPane, BorderLayout.CENTER);
    }

    /******************************************************
     * Properties
     ******************************************************/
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

    public void setArrowAlign(int value) {
        // Values outside ENUMARROWALIGN are ignored and the previous setting stays. The other
        // enum-backed setters follow the same rule for their own constants.
        switch (value) {
            case ENUMARROWALIGN_ARROW_LEFT:
            case ENUMARROWALIGN_ARROW_RIGHT:
                arrowAlign = value;
                break;
            default:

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

    public void setBorderType(int value) {
        switch (value) {
            case ENUMBORDER_BORDER_REGULAR:
            case ENUMBORDER_BORDER_NONE:
            case ENUMBORDER_BORDER_RAISED:
            case ENUMBORDER_BORDER_LOWERED:
                borderType = value;
                break;
            default:

        }
    }

    public String getBreakChar() {
        return breakChar;
    }

    public void setBreakChar(String value) {
        // Only the first character is kept, e.g. "|;" becomes "|". A null or empty value leaves
        // the previous delimiter in place.
        if (value != null && value.length() > 0)
            breakChar = value.substring(0, 1);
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

    public void setCalBorderStyle(int value) {
        switch (value) {
            case ENUMBORDERSTYLE_B_STYLE_NONE:
            case ENUMBORDERSTYLE_B_STYLE_FIXED:
                calBorderStyle = value;
                break;
            default:

        }
    }

    public int getCalBorderType() {
        return calBorderType;
    }

    public void setCalBorderType(int value) {
        // Only the first four ENUMBORDERTYPE values are accepted here; the _THIN variants are
        // ignored.
        switch (value) {
            case ENUMBORDERTYPE_BT_REGULAR:
            case ENUMBORDERTYPE_BT_NONE:
            case ENUMBORDERTYPE_BT_RAISED:
            case ENUMBORDERTYPE_BT_LOWERED:
                calBorderType = value;
                break;
            default:

        }
    }

    public int getCalButtonType() {
        return calButtonType;
    }

    public void setCalButtonType(int value) {
        switch (value) {
            case ENUMBUTTONTYPE_BUTTON_NONE:
            case ENUMBUTTONTYPE_BUTTON_FLAT:
            case ENUMBUTTONTYPE_BUTTON_THREE_D:
                calButtonType = value;
                break;
            default:

        }
    }

    public int getCalDateBorder() {
        return calDateBorder;
    }

    public void setCalDateBorder(int value) {
        // SELECT_ROUND is not accepted here, unlike in setCalSelectType.
        switch (value) {
            case ENUMSELECTTYPE_SELECT_REGULAR:
            case ENUMSELECTTYPE_SELECT_FLAT:
            case ENUMSELECTTYPE_SELECT_RAISED:
            case ENUMSELECTTYPE_SELECT_LOWERED:
                calDateBorder = value;
                break;
            default:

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

    public void setCalendarAlign(int value) {
        switch (value) {
            case ENUMALIGN_ALIGN_CENTER:
            case ENUMALIGN_ALIGN_LEFT:
            case ENUMALIGN_ALIGN_RIGHT:
                calendarAlign = value;
                break;
            default:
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

    public void setCalLevelDepth(int value) {
        switch (value) {
            case ENUMLEVELDEPTH_LEVEL_NONE:
            case ENUMLEVELDEPTH_LEVEL_TITLE:
            case ENUMLEVELDEPTH_LEVEL_HEADER:
                calLevelDepth = value;
                break;
            default:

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

        }
    }

    public int getCalTitleAlign() {
        return calTitleAlign;
    }

    public void setCalTitleAlign(int value) {
        switch (value) {
            case ENUMALIGN_ALIGN_CENTER:
            case ENUMALIGN_ALIGN_LEFT:
            case ENUMALIGN_ALIGN_RIGHT:
                calTitleAlign = value;
                break;
            default:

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
        // This switch has no default branch, but it has the same effect as the others: other
        // values are ignored.
        switch (value) {
            case ENUMALIGN_ALIGN_CENTER:
            case ENUMALIGN_ALIGN_LEFT:
            case ENUMALIGN_ALIGN_RIGHT:
                comboAlign = value;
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
        // Unlike setMousePointer, any value is stored here without checking.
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

    public void setCtlBackColor(Color value) {
        ctlBackColor = value;
        // A null colour is stored, but the table keeps its current background.
        if (value != null)
            setBackground(value);
    }

    public int getCtlEditMode() {
        return ctlEditMode;
    }

    public void setCtlEditMode(int value) {
        switch (value) {
            case ENUMEDITMODE_MODE_EDIT:
            case ENUMEDITMODE_MODE_APPEND:
                ctlEditMode = value;
                break;
            default:

        }
    }

    public Color getCtlForeColor() {
        return ctlForeColor;
    }

    public void setCtlForeColor(Color value) {
        ctlForeColor = value;
        // A null colour is stored, but the table keeps its current foreground.
        if (value != null)
            setForeground(value);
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

    public void setDataMode(int value) {
        switch (value) {
            case ENUMDATAMODE_MODE_UNBOUND:
            case ENUMDATAMODE_MODE_VIRTUAL:
            case ENUMDATAMODE_MODE_DATABASE:
                dataMode = value;
                break;
            default:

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

    public void setDBCommandType(int value) {
        // AD_CMD_UNSPECIFIED (-1) is accepted along with the positive command types.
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

    public void setDBCursorLocation(int value) {
        switch (value) {
            case ENUMCURSORLOCATION_AD_USE_NONE:
            case ENUMCURSORLOCATION_AD_USE_SERVER:
            case ENUMCURSORLOCATION_AD_USE_CLIENT:
                dBCursorLocation = value;
                break;
            default:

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

        }
    }

    public int getDBLockType() {
        return dBLockType;
    }

    public void setDBLockType(int value) {
        switch (value) {
            case ENUMLOCKTYPE_AD_LOCK_READ_ONLY:
            case ENUMLOCKTYPE_AD_LOCK_PESSIMISTIC:
            case ENUMLOCKTYPE_AD_LOCK_OPTIMISTIC:
            case ENUMLOCKTYPE_AD_LOCK_BATCH_OPTIMISTIC:
            case ENUMLOCKTYPE_AD_LOCK_UNSPECIFIED:
                dBLockType = value;
                break;
            default:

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
        displayTitle = value;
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

        }
    }

    public Color getEditForeColor() {
        return editForeColor;
    }

    public void setEditForeColor(Color value) {
        editForeColor = value;
    }

    public int getEditRecord() {
        // Returns -1 when no row is selected.
        return table.getSelectedRow();
    }

    public void setEditRecord(int value) {
        // Selects exactly one row, replacing any previous selection. Values at or above ItemCount
        // are ignored.
        if (value < ItemCount())
            table.getSelectionModel().setSelectionInterval(value, value);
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

    /**
     * Writes only this class's field and does not call the superclass setter, so the component's
     * own enabled state is not changed here.
     */
    public void setEnabled(boolean value) {
        enabled = value;
    }

    public boolean getFillList() {
        return fillList;
    }

    public void setFillList(boolean value) {
        fillList = value;
    }

    /**
     * Returns this class's field, so it is null until setFont runs; super.getFont is not
     * consulted.
     */
    public Font getFont() {
        return font;
    }

    public void setFont(Font value) {
        font = value;
        // The superclass setter can run before table exists, so the guard lets construction pass.
        // Afterwards both the cells and the header share the new font.
        super.setFont(value);
        if (table != null)
        {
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

    public int getHeaderAlign() {
        // Reads as ALIGN_LEFT until set. Headers are drawn from each Column's headerAlign, not
        // from this grid-wide value.
        return headerAlign != null ? headerAlign : ENUMALIGN_ALIGN_LEFT;
    }

    public void setHeaderAlign(int value) {
        switch(value) {
            case ENUMALIGN_ALIGN_CENTER:
            case ENUMALIGN_ALIGN_LEFT:
            case ENUMALIGN_ALIGN_RIGHT:
                // Assigning the int boxes it, so after any accepted call headerAlign is no longer
                // null.
                headerAlign = value;
                break;
            default:
        }
    }

    public Color getHeaderBackColor() {
        return headerBackColor;
    }

    public void setHeaderBackColor(Color value) {
        headerBackColor = value;
    }

    public int getHeaderBorder() {
        return headerBorder;
    }

    public void setHeaderBorder(int value) {
        switch (value) {
            case ENUMBORDER_BORDER_REGULAR:
            case ENUMBORDER_BORDER_NONE:
            case ENUMBORDER_BORDER_RAISED:
            case ENUMBORDER_BORDER_LOWERED:
                headerBorder = value;
                break;
            default:

        }
    }

    public Font getHeaderFont() {
        return headerFont;
    }

    public void setHeaderFont(Font value) {
        headerFont = value;
    }

    public Color getHeaderForeColor() {
        return headerForeColor;
    }

    public void setHeaderForeColor(Color value) {
        headerForeColor = value;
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
            case ENUMALIGN_ALIGN_CENTER:
            case ENUMALIGN_ALIGN_LEFT:
            case ENUMALIGN_ALIGN_RIGHT:
                itemAlign = value;
                break;
            default:

        }
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int value) {
        itemIndex = value;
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
            case ENUMALIGN_ALIGN_CENTER:
            case ENUMALIGN_ALIGN_LEFT:
            case ENUMALIGN_ALIGN_RIGHT:
                picAlign = value;
                break;
            default:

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
    }

    public int getPreColumnBorder() {
        return preColumnBorder;
    }

    public void setPreColumnBorder(int value) {
        switch (value) {
            case ENUMBORDERTYPE_BT_REGULAR:
            case ENUMBORDERTYPE_BT_NONE:
            case ENUMBORDERTYPE_BT_RAISED:
            case ENUMBORDERTYPE_BT_LOWERED:
            case ENUMBORDERTYPE_BT_RAISED_THIN:
            case ENUMBORDERTYPE_BT_LOWERED_THIN:
                preColumnBorder = value;
                break;
            default:

        }
    }

    public Color getPreColumnForeColor() {
        return preColumnForeColor;
    }

    public void setPreColumnForeColor(Color value) {
        preColumnForeColor = value;
    }

    public boolean getPreColumnMarker() {
        return preColumnMarker;
    }

    public void setPreColumnMarker(boolean value) {
        preColumnMarker = value;
    }

    public Image getPreColumnPicture() {
        return preColumnPicture;
    }

    public void setPreColumnPicture(Image value) {
        preColumnPicture = value;
    }

    public int getPreColumnType() {
        return preColumnType;
    }

    public void setPreColumnType(int value) {
        switch (value) {
            case ENUMPRECOLUMN_COLUMN_NONE:
            case ENUMPRECOLUMN_COLUMN_ARROW:
            case ENUMPRECOLUMN_COLUMN_NUM0:
            case ENUMPRECOLUMN_COLUMN_NUM1:
            case ENUMPRECOLUMN_COLUMN_PICTURE:
                preColumnType = value;
                break;
            default:

        }
    }

    public short getPreColumnWidth() {
        return preColumnWidth;
    }

    public void setPreColumnWidth(short value) {
        preColumnWidth = value;
    }

    public Color getPreSelectBackColor() {
        return preSelectBackColor;
    }

    public void setPreSelectBackColor(Color value) {
        preSelectBackColor = value;
    }

    public int getPreSelectBorder() {
        return preSelectBorder;
    }

    public void setPreSelectBorder(int value) {
        switch (value) {
            case ENUMBORDERTYPE_BT_REGULAR:
            case ENUMBORDERTYPE_BT_NONE:
            case ENUMBORDERTYPE_BT_RAISED:
            case ENUMBORDERTYPE_BT_LOWERED:
            case ENUMBORDERTYPE_BT_RAISED_THIN:
            case ENUMBORDERTYPE_BT_LOWERED_THIN:
                preSelectBorder = value;
                break;
            default:

        }
    }

    public Color getPreSelectForeColor() {
        return preSelectForeColor;
    }

    public void setPreSelectForeColor(Color value) {
        preSelectForeColor = value;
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
            case ENUMALIGN_ALIGN_CENTER:
            case ENUMALIGN_ALIGN_LEFT:
            case ENUMALIGN_ALIGN_RIGHT:
                printTitleAlign = value;
                break;
            default:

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

    public int getSelected() {
        return selected;
    }

    public void setSelected(int value) {
        selected = value;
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

    public void setSelectedStyle(int value) {
        switch (value) {
            case ENUMSELECTSTYLE_SELECT_SOLID:
            case ENUMSELECTSTYLE_SELECT_THIN:
            case ENUMSELECTSTYLE_SELECT_THICK:
                selectedStyle = value;
                break;
            default:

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

    public void setSortDirection(int value) {
        switch (value) {
            case ENUMSORTDIR_SORT_ASCEND:
            case ENUMSORTDIR_SORT_DESCEND:
                sortDirection = value;
                break;
            default:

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

    public void setTipsPosition(int value) {
        switch (value) {
            case ENUMTIPSPOSN_TIPS_LEFT:
            case ENUMTIPSPOSN_TIPS_RIGHT:
                tipsPosition = value;
                break;
            default:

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
            case ENUMALIGN_ALIGN_CENTER:
            case ENUMALIGN_ALIGN_LEFT:
            case ENUMALIGN_ALIGN_RIGHT:
                tipsTextAlign = value;
                break;
            default:

        }
    }

    public int getTipsType() {
        return tipsType;
    }

    public void setTipsType(int value) {
        switch (value) {
            case ENUMTIPSTYPE_TIPS_NONE:
            case ENUMTIPSTYPE_TIPS_SCROLL:
            case ENUMTIPSTYPE_TIPS_CELL:
            case ENUMTIPSTYPE_TIPS_BOTH:
                tipsType = value;
                break;
            default:

        }
    }

    public int getTitleAlign() {
        return titleAlign;
    }

    public void setTitleAlign(int value) {
        switch (value) {
            case ENUMALIGN_ALIGN_CENTER:
            case ENUMALIGN_ALIGN_LEFT:
            case ENUMALIGN_ALIGN_RIGHT:
                titleAlign = value;
                break;
            default:

        }
    }

    public Color getTitleBackColor() {
        return titleBackColor;
    }

    public void setTitleBackColor(Color value) {
        titleBackColor = value;
    }

    public Image getTitleBackImage() {
        return titleBackImage;
    }

    public void setTitleBackImage(Image value) {
        titleBackImage = value;
    }

    public int getTitleBorder() {
        return titleBorder;
    }

    public void setTitleBorder(int value) {
        switch (value) {
            case ENUMBORDER_BORDER_REGULAR:
            case ENUMBORDER_BORDER_NONE:
            case ENUMBORDER_BORDER_RAISED:
            case ENUMBORDER_BORDER_LOWERED:
                titleBorder = value;
                break;
            default:

        }
    }

    public Font getTitleFont() {
        return titleFont;
    }

    public void setTitleFont(Font value) {
        titleFont = value;
    }

    public Color getTitleForeColor() {
        return titleForeColor;
    }

    public void setTitleForeColor(Color value) {
        titleForeColor = value;
    }

    public short getTitleOffset() {
        return titleOffset;
    }

    public void setTitleOffset(short value) {
        titleOffset = value;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String value) {
        titleText = value;
    }

    public int getTitleTextStyle() {
        return titleTextStyle;
    }

    public void setTitleTextStyle(int value) {
        switch (value) {
            case ENUMTITLES_TITLE_REGULAR:
            case ENUMTITLES_TITLE_RAISED:
            case ENUMTITLES_TITLE_LOWERED:
                titleTextStyle = value;
                break;
            default:

        }
    }

    public short getTitleXOffset() {
        return titleXOffset;
    }

    public void setTitleXOffset(short value) {
        titleXOffset = value;
    }

    public short getTitleYOffset() {
        return titleYOffset;
    }

    public void setTitleYOffset(short value) {
        titleYOffset = value;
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

    public void setViewType(int value) {
        switch (value) {
            case ENUMVIEWTYPE_VIEW_LIST:
            case ENUMVIEWTYPE_VIEW_RECORD:
                viewType = value;
                break;
            default:

        }
    }

    /******************************************************
     * Methods
     ******************************************************/
    public void AbortPrint() {
    }

    public void AboutBox() {
    }

    public short AddColumn(String $strCaption, short $nWidth) {
        Column c = new Column();
        c.text = $strCaption;
        // The raw short is kept in Column.width even when TableColumn clamps it. AddColumn("A",
        // 10) stores 10, the view gets the default minimum width of 15, and get_ColumnWidth still
        // returns 10.
        c.width = $nWidth;
        // The Column is added before its TableColumn because JTable.addColumn calls getColumnName
        // for the new model index to fill in the caption, and that index must already exist.
        columns.addElement(c);
        // let the table create its column before it is sized
        table.addColumn(new TableColumn(columns.size() - 1));
        // Only the new column is sized here. Earlier columns keep their TableColumn, with its
        // preferred width and header renderer.
        table.getColumnModel().getColumn(columns.size() - 1).setPreferredWidth(c.width);
        // Returns the new column's index, e.g. 2 after adding a third column.
        return (short)(columns.size() - 1);
    }

    public short AddCombo() {
        throw new UnsupportedOperationException("method short AddCombo() not implemented.");
    }

    public short AddComboItem(short $nIndex, String $strText) {
        throw new UnsupportedOperationException("method short AddComboItem(short, String) not implemented.");
    }

    public short AddImage(Image $picPicture) {
        throw new UnsupportedOperationException("method short AddImage(Image) not implemented.");
    }

    public int AddItem(String $strText) {
        // Always appends, so the returned index equals the row count before the call.
        return additem($strText, values.size());
    }

    /**
     * Splits text on breakChar into one row of cells and places it at index. Returns the row's
     * position after the insert.
     */
    private int additem(String text, int index) {
        // Each breakChar separates two fields and empty fields are kept. "a\r\rb" therefore
        // yields three cells, "a", "" and "b", and trailing breaks add nothing. A null text would
        // throw here.
        String[] fields = text.split(Pattern.quote(breakChar));
        // Through Pattern.quote the split above treats breakChar literally; "|" would otherwise be
        // a regex alternation that splits between every character. An empty text yields one empty
        // field, while "\r" alone yields none, so with the default delimiter that row is all
        // padding.
        Vector<Cell> v = new Vector<Cell>();

        for (String field : fields)
            v.addElement(new Cell(field));

        // The row is padded with empty cells up to the current column count. For example, "a\rb"
        // on a four-column grid gives "a", "b", "", "". Extra tokens beyond the column count are
        // kept, which makes the row longer than the column list.
        int d = ColumnCount() - v.size();
        // When d is zero or negative the loop does not run, so a row with as many fields as
        // columns, or more, is left as split.
        for (int i=0; i<d; i++)
            v.addElement(new Cell());

        int Return;
        // An index at or past the end appends the row. A smaller index inserts it there and shifts
        // later rows down by one. The returned value is the row's actual position.
        if (index >= values.size()) {
            values.addElement(v);
            // After the append, size - 1 is the new row's index, e.g. 3 when the grid held three
            // rows.
            Return = values.size() - 1;
        }
        else {
            // Vector.add(index, v) moves the row at index and every later row down by one, so row
            // numbers a caller holds for those rows grow by one.
            values.add(index, v);
            Return = index;
        }

        // The whole table is refreshed, not just the new row, which also drops any current row
        // selection.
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

    public boolean ClearComboItems(short $nCombo) {
        throw new UnsupportedOperationException("method boolean ClearComboItems(short) not implemented.");
    }

    public boolean ClearCombos() {
        throw new UnsupportedOperationException("method boolean ClearCombos() not implemented.");
    }

    public void ClearFont(int $nIndex) {
    }

    public boolean ClearItems() {
        throw new UnsupportedOperationException("method boolean ClearItems() not implemented.");
    }

    public boolean ClearStyles() {
        throw new UnsupportedOperationException("method boolean ClearStyles() not implemented.");
    }

    public short ColumnAutoSize(short $nColumn, boolean $bShrink) {
        throw new UnsupportedOperationException("method short ColumnAutoSize(short, boolean) not implemented.");
    }

    public double ColumnAvg(short $nColumn) {
        throw new UnsupportedOperationException("method double ColumnAvg(short) not implemented.");
    }

    public double ColumnAvgRange(short $nColumn, int $nStart, int $nEnd) {
        throw new UnsupportedOperationException("method double ColumnAvgRange(short, int, int) not implemented.");
    }

    /**
     * The column count is narrowed to short to match the ActiveX-style signatures.
     */
    public short ColumnCount() {
        // Beyond 32767 columns the cast wraps, e.g. 32768 becomes -32768, and additem's padding
        // count would then be negative.
        return (short)columns.size();
    }

    public double ColumnMax(short $nColumn) {
        throw new UnsupportedOperationException("method double ColumnMax(short) not implemented.");
    }

    public double ColumnMaxRange(short $nColumn, int $nStart, int $nEnd) {
        throw new UnsupportedOperationException("method double ColumnMaxRange(short, int, int) not implemented.");
    }

    public double ColumnMin(short $nColumn) {
        throw new UnsupportedOperationException("method double ColumnMin(short) not implemented.");
    }

    public double ColumnMinRange(short $nColumn, int $nStart, int $nEnd) {
        throw new UnsupportedOperationException("method double ColumnMinRange(short, int, int) not implemented.");
    }

    public double ColumnSum(short $nIndex) {
        throw new UnsupportedOperationException("method double ColumnSum(short) not implemented.");
    }

    public double ColumnSumRange(short $nColumn, int $nStart, int $nEnd) {
        throw new UnsupportedOperationException("method double ColumnSumRange(short, int, int) not implemented.");
    }

    public short ComboCount() {
        throw new UnsupportedOperationException("method short ComboCount() not implemented.");
    }

    public void ComboDropDown(short $nColumn) {
    }

    public short ComboItemCount(short $nIndex) {
        throw new UnsupportedOperationException("method short ComboItemCount(short) not implemented.");
    }

    public void CommitEdit() {
    }

    public void DBCancelUpdate() {
    }

    public boolean DBFilter(String $strText) {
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

    public short FindColumnKeyID(int $nKeyID) {
        throw new UnsupportedOperationException("method short FindColumnKeyID(int) not implemented.");
    }

    public int FindText(String $strText, int $nIndex, short $nColumn, boolean $bSoftSeek, boolean $bMatchCase) {
        throw new UnsupportedOperationException("method int FindText(String, int, short, boolean, boolean) not implemented.");
    }

    public short get_CellAlignment(int $nIndex, short $nColumn) {
        throw new UnsupportedOperationException("method short get_CellAlignment(int, short) not implemented.");
    }

    public Color get_CellBackColor(int $nIndex, short $nColumn) {
        throw new UnsupportedOperationException("method Color get_CellBackColor(int, short) not implemented.");
    }

    public Color get_CellColorBottom(int $nIndex, short $nColumn) {
        throw new UnsupportedOperationException("method Color get_CellColorBottom(int, short) not implemented.");
    }

    public Color get_CellColorLeft(int $nIndex, short $nColumn) {
        throw new UnsupportedOperationException("method Color get_CellColorLeft(int, short) not implemented.");
    }

    public Color get_CellColorRight(int $nIndex, short $nColumn) {
        throw new UnsupportedOperationException("method Color get_CellColorRight(int, short) not implemented.");
    }

    public Color get_CellColorTop(int $nIndex, short $nColumn) {
        throw new UnsupportedOperationException("method Color get_CellColorTop(int, short) not implemented.");
    }

    public LocalDateTime get_CellDate(int $nIndex, short $nColumn) {
        throw new UnsupportedOperationException("method LocalDateTime get_CellDate(int, short) not implemented.");
    }

    public String get_CellDisplayText(int $nIndex, short $nColumn) {
        // The column bound used here is both ColumnCount and the row's own length. Out-of-range
        // positions and null data both give "".
        if ($nIndex >= 0 &&  $nIndex < ItemCount() &&
            $nColumn >= 0 && $nColumn < ColumnCount() && $nColumn < values.elementAt($nIndex).size())
        {
            Object obj = values.elementAt($nIndex).elementAt($nColumn).data;

            if (obj != null)
                return obj.toString();
        }

        return "";
    }

    public Color get_CellForeColor(int $nIndex, short $nColumn) {
        throw new UnsupportedOperationException("method Color get_CellForeColor(int, short) not implemented.");
    }

    public short get_CellLineBottom(int $nIndex, short $nColumn) {
        throw new UnsupportedOperationException("method short get_CellLineBottom(int, short) not implemented.");
    }

    public short get_CellLineLeft(int $nIndex, short $nColumn) {
        throw new UnsupportedOperationException("method short get_CellLineLeft(int, short) not implemented.");
    }

    public short get_CellLineRight(int $nIndex, short $nColumn) {
        throw new UnsupportedOperationException("method short get_CellLineRight(int, short) not implemented.");
    }

    public short get_CellLineTop(int $nIndex, short $nColumn) {
        throw new UnsupportedOperationException("method short get_CellLineTop(int, short) not implemented.");
    }

    public boolean get_CellReadOnly(int $nIndex, short $nColumn) {
        throw new UnsupportedOperationException("method boolean get_CellReadOnly(int, short) not implemented.");
    }

    public short get_CellStyle(int $nIndex, short $nColumn) {
        throw new UnsupportedOperationException("method short get_CellStyle(int, short) not implemented.");
    }

    public String get_CellText(int $nIndex, short $nColumn) {
        throw new UnsupportedOperationException("method String get_CellText(int, short) not implemented.");
    }

    public int get_CellTime(int $nIndex, short $nColumn) {
        throw new UnsupportedOperationException("method int get_CellTime(int, short) not implemented.");
    }

    public double get_CellValue(int $nIndex, short $nColumn) {
        throw new UnsupportedOperationException("method double get_CellValue(int, short) not implemented.");
    }

    public boolean get_ColumnAllowNulls(short $nIndex) {
        throw new UnsupportedOperationException("method boolean get_ColumnAllowNulls(short) not implemented.");
    }

    public int get_ColumnBackColor(short $nIndex) {
        Column c;

        // Returns 0 both when the column does not exist and when its colour was never set.
        if ((c = getColumn($nIndex, false)) != null && c.backColor != null)
            return c.backColor;

        return 0;
    }

    public short get_ColumnCheckType(short $nColumn) {
        throw new UnsupportedOperationException("method short get_ColumnCheckType(short) not implemented.");
    }

    public boolean get_ColumnColorNegatives(short $nIndex) {
        throw new UnsupportedOperationException("method boolean get_ColumnColorNegatives(short) not implemented.");
    }

    public short get_ColumnComboList(short $nIndex) {
        throw new UnsupportedOperationException("method short get_ColumnComboList(short) not implemented.");
    }

    public short get_ColumnComboType(short $nIndex) {
        throw new UnsupportedOperationException("method short get_ColumnComboType(short) not implemented.");
    }

    public short get_ColumnCurrencyType(short $nIndex) {
        throw new UnsupportedOperationException("method short get_ColumnCurrencyType(short) not implemented.");
    }

    public String get_ColumnDataMask(short $nColumn) {
        throw new UnsupportedOperationException("method String get_ColumnDataMask(short) not implemented.");
    }

    public short get_ColumnDataType(short $nIndex) {
        throw new UnsupportedOperationException("method short get_ColumnDataType(short) not implemented.");
    }

    public short get_ColumnDateType(short $nIndex) {
        throw new UnsupportedOperationException("method short get_ColumnDateType(short) not implemented.");
    }

    public short get_ColumnDisplayFormat(short $nIndex) {
        throw new UnsupportedOperationException("method short get_ColumnDisplayFormat(short) not implemented.");
    }

    public short get_ColumnDisplayNumber(short $nIndex) {
        throw new UnsupportedOperationException("method short get_ColumnDisplayNumber(short) not implemented.");
    }

    public short get_ColumnDisplayNumber2(short $nIndex) {
        throw new UnsupportedOperationException("method short get_ColumnDisplayNumber2(short) not implemented.");
    }

    public String get_ColumnDisplayString(short $nIndex) {
        throw new UnsupportedOperationException("method String get_ColumnDisplayString(short) not implemented.");
    }

    public boolean get_ColumnDropCalendar(short $nColumn) {
        throw new UnsupportedOperationException("method boolean get_ColumnDropCalendar(short) not implemented.");
    }

    /**
     * Works like get_ColumnBackColor. A returned 0 cannot tell an unset colour from a stored 0,
     * yet the renderer treats them differently: null falls back to the default, while 0 passes
     * isSet and is used.
     */
    public int get_ColumnForeColor(short $nIndex) {
        Column c;

        if ((c = getColumn($nIndex, false)) != null && c.foreColor != null)
            return c.foreColor;

        return 0;
    }

    public short get_ColumnHeaderAlign(short $nIndex) {
        Column c;

        // Returns 0, which is ALIGN_LEFT, when the column or its header alignment is missing.
        if ((c = getColumn($nIndex, false)) != null && c.headerAlign != null)
            return c.headerAlign;

        return 0;
    }

    /**
     * keyId is a plain int starting at 0, so no null test is needed, and a missing column also
     * gives 0.
     */
    public int get_ColumnKeyID(short $nIndex) {
        Column c = getColumn($nIndex, false);
        if (c != null)
            return c.keyId;

        return 0;
    }

    public boolean get_ColumnLock(short $nIndex) {
        throw new UnsupportedOperationException("method boolean get_ColumnLock(short) not implemented.");
    }

    public short get_ColumnMaxChars(short $nColumn) {
        throw new UnsupportedOperationException("method short get_ColumnMaxChars(short) not implemented.");
    }

    public short get_ColumnNumDecimals(short $nIndex) {
        throw new UnsupportedOperationException("method short get_ColumnNumDecimals(short) not implemented.");
    }

    public short get_ColumnNumericType(short $nIndex) {
        throw new UnsupportedOperationException("method short get_ColumnNumericType(short) not implemented.");
    }

    public short get_ColumnNumWidth(short $nIndex) {
        throw new UnsupportedOperationException("method short get_ColumnNumWidth(short) not implemented.");
    }

    public short get_ColumnPicture(short $nIndex) {
        throw new UnsupportedOperationException("method short get_ColumnPicture(short) not implemented.");
    }

    public short get_ColumnPictureAlign(short $nIndex) {
        throw new UnsupportedOperationException("method short get_ColumnPictureAlign(short) not implemented.");
    }

    public boolean get_ColumnSortable(short $nIndex) {
        throw new UnsupportedOperationException("method boolean get_ColumnSortable(short) not implemented.");
    }

    public short get_ColumnStyle(short $nIndex) {
        throw new UnsupportedOperationException("method short get_ColumnStyle(short) not implemented.");
    }

    public String get_ColumnText(short $nIndex) {
        Column c;

        if ((c = getColumn($nIndex, false)) != null)
            return c.text;

        // Returns null for a missing column, whereas getColumnName gives "" for the same index.
        return null;
    }

    /**
     * 0 is ALIGN_LEFT, the alignment the renderer also uses for a null textAlign. For stored
     * values 0 to 2 the result matches what a cell without a style alignment shows.
     */
    public short get_ColumnTextAlign(short $nIndex) {
        Column c;

        if ((c = getColumn($nIndex, false)) != null && c.textAlign != null)
            return c.textAlign;

        return 0;
    }

    public short get_ColumnTimeType(short $nIndex) {
        throw new UnsupportedOperationException("method short get_ColumnTimeType(short) not implemented.");
    }

    public short get_ColumnWidth(short $nIndex) {
        Column c;

        // Widths are only ever set from short values, so the cast back to short keeps the value.
        if ((c = getColumn($nIndex, false)) != null)
            return (short)c.width;

        return 0;
    }

    public boolean get_ComboAltColors(short $nIndex) {
        throw new UnsupportedOperationException("method boolean get_ComboAltColors(short) not implemented.");
    }

    public boolean get_ComboAutoComplete(short $nIndex) {
        throw new UnsupportedOperationException("method boolean get_ComboAutoComplete(short) not implemented.");
    }

    public boolean get_ComboAutoSwap(short $nIndex) {
        throw new UnsupportedOperationException("method boolean get_ComboAutoSwap(short) not implemented.");
    }

    public Color get_ComboBackColor(short $nIndex) {
        throw new UnsupportedOperationException("method Color get_ComboBackColor(short) not implemented.");
    }

    public short get_ComboColumns(short $nIndex) {
        throw new UnsupportedOperationException("method short get_ComboColumns(short) not implemented.");
    }

    public short get_ComboDataColumn(short $nIndex) {
        throw new UnsupportedOperationException("method short get_ComboDataColumn(short) not implemented.");
    }

    public String get_ComboDataMask(short $nIndex) {
        throw new UnsupportedOperationException("method String get_ComboDataMask(short) not implemented.");
    }

    public boolean get_ComboDisplayHeader(short $nIndex) {
        throw new UnsupportedOperationException("method boolean get_ComboDisplayHeader(short) not implemented.");
    }

    public Color get_ComboForeColor(short $nIndex) {
        throw new UnsupportedOperationException("method Color get_ComboForeColor(short) not implemented.");
    }

    public Color get_ComboHeaderBackColor(short $nIndex) {
        throw new UnsupportedOperationException("method Color get_ComboHeaderBackColor(short) not implemented.");
    }

    public short get_ComboHeaderBorder(short $nIndex) {
        throw new UnsupportedOperationException("method short get_ComboHeaderBorder(short) not implemented.");
    }

    public String get_ComboHeaderCaption(short $nIndex, short $nColumn) {
        throw new UnsupportedOperationException("method String get_ComboHeaderCaption(short, short) not implemented.");
    }

    public Color get_ComboHeaderForeColor(short $nIndex) {
        throw new UnsupportedOperationException("method Color get_ComboHeaderForeColor(short) not implemented.");
    }

    public short get_ComboHeaderWidth(short $nIndex, short $nColumn) {
        throw new UnsupportedOperationException("method short get_ComboHeaderWidth(short, short) not implemented.");
    }

    public boolean get_ComboHorzLines(short $nIndex) {
        throw new UnsupportedOperationException("method boolean get_ComboHorzLines(short) not implemented.");
    }

    public String get_ComboItemDataText(short $nCombo, short $nIndex) {
        throw new UnsupportedOperationException("method String get_ComboItemDataText(short, short) not implemented.");
    }

    public short get_ComboItemPicture(short $nCombo, short $nIndex) {
        throw new UnsupportedOperationException("method short get_ComboItemPicture(short, short) not implemented.");
    }

    public String get_ComboItemText(short $nCombo, short $nIndex) {
        throw new UnsupportedOperationException("method String get_ComboItemText(short, short) not implemented.");
    }

    public short get_ComboMaxItems(short $nIndex) {
        throw new UnsupportedOperationException("method short get_ComboMaxItems(short) not implemented.");
    }

    public short get_ComboSaveItems(short $nIndex) {
        throw new UnsupportedOperationException("method short get_ComboSaveItems(short) not implemented.");
    }

    public boolean get_ComboSort(short $nIndex) {
        throw new UnsupportedOperationException("method boolean get_ComboSort(short) not implemented.");
    }

    public boolean get_ComboVertLines(short $nIndex) {
        throw new UnsupportedOperationException("method boolean get_ComboVertLines(short) not implemented.");
    }

    public boolean get_ItemAppended(int $nIndex) {
        throw new UnsupportedOperationException("method boolean get_ItemAppended(int) not implemented.");
    }

    public Color get_ItemBackColor(int $nIndex) {
        throw new UnsupportedOperationException("method Color get_ItemBackColor(int) not implemented.");
    }

    public String get_ItemCargo(int $nIndex) {
        throw new UnsupportedOperationException("method String get_ItemCargo(int) not implemented.");
    }

    public int get_ItemData(int $nIndex) {
        throw new UnsupportedOperationException("method int get_ItemData(int) not implemented.");
    }

    public boolean get_ItemDeleted(int $nIndex) {
        throw new UnsupportedOperationException("method boolean get_ItemDeleted(int) not implemented.");
    }

    public short get_ItemFontBold(int $nIndex) {
        throw new UnsupportedOperationException("method short get_ItemFontBold(int) not implemented.");
    }

    public Color get_ItemForeColor(int $nIndex) {
        throw new UnsupportedOperationException("method Color get_ItemForeColor(int) not implemented.");
    }

    public boolean get_ItemSelect(int $nIndex) {
        throw new UnsupportedOperationException("method boolean get_ItemSelect(int) not implemented.");
    }

    public String get_ItemText(int $nIndex) {
        throw new UnsupportedOperationException("method String get_ItemText(int) not implemented.");
    }

    public Image get_ListImage(short $nIndex) {
        throw new UnsupportedOperationException("method Image get_ListImage(short) not implemented.");
    }

    public short get_StyleAlignment(short $nIndex) {
        Style s;

        // Returns 0 when the style or its alignment is missing.
        if ((s = getStyle($nIndex, false)) != null && s.align != null)
            return s.align;

        return 0;
    }

    public int get_StyleBackColor(short $nIndex) {
        Style s;

        // Returns 0 when the style or its back colour is missing, the same as a stored 0.
        if ((s = getStyle($nIndex, false)) != null && s.backColor != null)
            return s.backColor;

        return 0;
    }

    public boolean get_StyleBorderPriority(short $nIndex) {
        throw new UnsupportedOperationException("method boolean get_StyleBorderPriority(short) not implemented.");
    }

    public Color get_StyleColorBottom(short $nIndex) {
        throw new UnsupportedOperationException("method Color get_StyleColorBottom(short) not implemented.");
    }

    public Color get_StyleColorLeft(short $nIndex) {
        throw new UnsupportedOperationException("method Color get_StyleColorLeft(short) not implemented.");
    }

    public Color get_StyleColorRight(short $nIndex) {
        throw new UnsupportedOperationException("method Color get_StyleColorRight(short) not implemented.");
    }

    public Color get_StyleColorTop(short $nIndex) {
        throw new UnsupportedOperationException("method Color get_StyleColorTop(short) not implemented.");
    }

    public String get_StyleDescription(short $nIndex) {
        throw new UnsupportedOperationException("method String get_StyleDescription(short) not implemented.");
    }

    public short get_StyleFontIndex(short $nIndex) {
        throw new UnsupportedOperationException("method short get_StyleFontIndex(short) not implemented.");
    }

    /**
     * Works like get_StyleBackColor. A null foreColor makes the renderer fall back to the column's
     * foreColor, while a stored 0 passes isSet and is used, although both read here as 0.
     */
    public int get_StyleForeColor(short $nIndex) {
        Style s;

        if ((s = getStyle($nIndex, false)) != null && s.foreColor != null)
            return s.foreColor;

        return 0;
    }

    public short get_StyleLineBottom(short $nIndex) {
        throw new UnsupportedOperationException("method short get_StyleLineBottom(short) not implemented.");
    }

    public short get_StyleLineLeft(short $nIndex) {
        throw new UnsupportedOperationException("method short get_StyleLineLeft(short) not implemented.");
    }

    public short get_StyleLineRight(short $nIndex) {
        throw new UnsupportedOperationException("method short get_StyleLineRight(short) not implemented.");
    }

    public short get_StyleLineTop(short $nIndex) {
        throw new UnsupportedOperationException("method short get_StyleLineTop(short) not implemented.");
    }

    public short get_StyleReadOnly(short $nIndex) {
        throw new UnsupportedOperationException("method short get_StyleReadOnly(short) not implemented.");
    }

    public short InsertColumn(String $strCaption, short $nWidth, short $nIndex) {
        throw new UnsupportedOperationException("method short InsertColumn(String, short, short) not implemented.");
    }

    public int InsertItem(String $strCaption, int $nIndex) {
        int Return;

        // A negative index adds nothing and is returned unchanged, e.g. -1 gives -1. An index past
        // the end appends, so 10 on a three-row grid returns 3.
        if ($nIndex >= 0)
            Return = additem($strCaption, $nIndex);
        else
            Return = $nIndex;

        return Return;
    }

    /**
     * Counts the rows held in values, not recordCount. setEditRecord and get_CellDisplayText use
     * it as their row bound.
     */
    public int ItemCount() {
        return values.size();
    }

    public void ItemFont(Font $fntFont, int $nIndex) {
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

    public void ReDraw(boolean $bType) {
    }

    public void RemoveAppended() {
    }

    public boolean RemoveColumn(short $nIndex) {
        throw new UnsupportedOperationException("method boolean RemoveColumn(short) not implemented.");
    }

    public boolean RemoveCombo(short $nIndex) {
        throw new UnsupportedOperationException("method boolean RemoveCombo(short) not implemented.");
    }

    public boolean RemoveComboItem(short $nCombo, short $nIndex) {
        throw new UnsupportedOperationException("method boolean RemoveComboItem(short, short) not implemented.");
    }

    public boolean RemoveImage(short $nIndex) {
        throw new UnsupportedOperationException("method boolean RemoveImage(short) not implemented.");
    }

    public boolean RemoveItem(int $nIndex) {
        throw new UnsupportedOperationException("method boolean RemoveItem(int) not implemented.");
    }

    public int RemoveSelected() {
        throw new UnsupportedOperationException("method int RemoveSelected() not implemented.");
    }

    public boolean RemoveStyle(short $nIndex) {
        throw new UnsupportedOperationException("method boolean RemoveStyle(short) not implemented.");
    }

    public void ResetEdit(int $nIndex, short $nColumn) {
    }

    public void set_CellDate(int $nIndex, short $nColumn, LocalDateTime value) {
    }

    public void set_CellStyle(int $nIndex, short $nColumn, short value) {
        // The column bound is this row's own cell count, not ColumnCount. A row built from more
        // tokens than columns can therefore be written past the last visible column.
        if ($nIndex >= 0 && $nIndex < values.size() &&
            $nColumn >= 0 && $nColumn < values.elementAt($nIndex).size())
        {
            // The style index is stored even if no Style exists at that index yet. Until one is
            // created, the renderer ignores it and uses column settings.
            values.elementAt($nIndex).elementAt($nColumn).style = value;
            // Unlike the set_Style* setters, this fires a full table change, so the cell repaints
            // at once with its new style.
            tableModel.fireTableChanged();
        }
    }

    /**
     * Bound by the row's own length, like set_CellStyle. With two columns, AddItem("a\rb") makes a
     * two-cell row; after a third column is added, set_CellText(0, 2, "c") finds only two cells
     * and does nothing, and getValueAt gives null there.
     */
    public void set_CellText(int $nIndex, short $nColumn, String value) {
        if ($nIndex >= 0 && $nIndex < values.size() &&
            $nColumn >= 0 && $nColumn < values.elementAt($nIndex).size())
        {
            // null is accepted and stored. get_CellDisplayText then returns "" for this cell.
            values.elementAt($nIndex).elementAt($nColumn).data = value;
            tableModel.fireTableChanged();
        }
    }

    public void set_CellTime(int $nIndex, short $nColumn, int value) {
        if ($nIndex >= 0 && $nIndex < values.size() &&
            $nColumn >= 0 && $nColumn < values.elementAt($nIndex).size())
        {
            // data becomes an Integer here, where set_CellText stores a String. Display and
            // get_CellDisplayText go through toString.
            values.elementAt($nIndex).elementAt($nColumn).data = value;
            tableModel.fireTableChanged();
        }
    }

    public void set_CellValue(int $nIndex, short $nColumn, double value) {
        if ($nIndex >= 0 && $nIndex < values.size() &&
            $nColumn >= 0 && $nColumn < values.elementAt($nIndex).size())
        {
            // data becomes a Double, so set_CellValue(0, 0, 3) shows "3.0" in the grid.
            values.elementAt($nIndex).elementAt($nColumn).data = value;
            tableModel.fireTableChanged();
        }
    }

    public void set_ColumnAllowNulls(short $nIndex, boolean value) {
    }

    public void set_ColumnBackColor(short $nIndex, int value) {
        if ($nIndex >= 0) {
            // Writing to a column past the end first creates every missing column, with empty
            // captions. For example, index 5 on a two-column grid adds columns 2 to 5. No model
            // event is fired for the colour itself.
            Column c = getColumn($nIndex, true);
            c.backColor = value;
        }
    }

    public void set_ColumnCheckType(short $nColumn, short value) {
    }

    public void set_ColumnColorNegatives(short $nIndex, boolean value) {
    }

    public void set_ColumnComboList(short $nIndex, short value) {
    }

    public void set_ColumnComboType(short $nIndex, short value) {
    }

    public void set_ColumnCurrencyType(short $nIndex, short value) {
    }

    public void set_ColumnDataMask(short $nColumn, String value) {
    }

    public void set_ColumnDataType(short $nIndex, short value) {
    }

    public void set_ColumnDateType(short $nIndex, short value) {
    }

    public void set_ColumnDisplayFormat(short $nIndex, short value) {
    }

    public void set_ColumnDisplayNumber(short $nIndex, short value) {
    }

    public void set_ColumnDisplayNumber2(short $nIndex, short value) {
    }

    public void set_ColumnDisplayString(short $nIndex, String value) {
    }

    public void set_ColumnDropCalendar(short $nColumn, boolean value) {
    }

    /**
     * Follows set_ColumnBackColor's growth rule. The colour is stored unchecked: 0xFFFFFF is kept
     * but fails isSet when painting, so the default foreground shows.
     */
    public void set_ColumnForeColor(short $nIndex, int value) {
        if ($nIndex >= 0) {
            Column c = getColumn($nIndex, true);
            c.foreColor = value;
        }
    }

    public void set_ColumnHeaderAlign(short $nIndex, short value) {
        if ($nIndex >= 0) {
            Column c = getColumn($nIndex, true);
            // The header renderer reads this when the header is next painted; no event is fired
            // here.
            c.headerAlign = value;
        }
    }

    /**
     * A negative index is ignored. Otherwise the column, and any missing ones before it, are
     * created even though keyId matters only to get_ColumnKeyID.
     */
    public void set_ColumnKeyID(short $nIndex, int value) {
        if ($nIndex >= 0)
            getColumn($nIndex, true).keyId = value;
    }

    public void set_ColumnLock(short $nIndex, boolean value) {
    }

    public void set_ColumnMaxChars(short $nColumn, short value) {
    }

    public void set_ColumnNumDecimals(short $nIndex, short value) {
    }

    public void set_ColumnNumericType(short $nIndex, short value) {
    }

    public void set_ColumnNumWidth(short $nIndex, short value) {
    }

    public void set_ColumnPicture(short $nIndex, short value) {
    }

    public void set_ColumnPictureAlign(short $nIndex, short value) {
    }

    public void set_ColumnSortable(short $nIndex, boolean value) {
    }

    public void set_ColumnStyle(short $nIndex, short value) {
    }

    public void set_ColumnText(short $nIndex, String value) {
        if ($nIndex >= 0) {
            // JTable copied the caption into the TableColumn's header value when the column was
            // added, so changing Column.text alone would not change the header; the next line
            // pushes the new caption there.
            getColumn($nIndex, true).text = value;
            // The header caption is set on this column's TableColumn only, so the other columns
            // keep their widths and header renderers.
            table.getColumnModel().getColumn(table.convertColumnIndexToView($nIndex)).setHeaderValue(value);
            // Repainting only the header is enough, because the rows never show the caption.
            table.getTableHeader().repaint();
        }
    }

    /**
     * Returns the Column at index, or null for a negative index. With create false it also returns
     * null for an index past the end. With create true it grows the column list so the index
     * always exists.
     */
    private Column getColumn(int index, boolean create) {
        if (index >= 0) {
            if (create) {
                createColumns(index);
                return columns.elementAt(index);
            }
            else
            if (index < columns.size())
                return columns.elementAt(index);
        }

        // A negative index, or one past the end without create, ends here with null instead of an
        // exception, so the get_Column* getters can fall back to 0 or null.
        return null;
    }

    /**
     * Adds Column entries and matching TableColumns until newIndex exists. getColumn with create
     * set to true is its only caller.
     */
    private void createColumns(int newIndex) {
        int size = columns.size();
        // This is the number of columns to add so that newIndex exists. For example, newIndex 5
        // with 2 columns gives 4; zero or less means the index already exists.
        int d = newIndex + 1 - size;

        if (d > 0) {
            // Every Column is added before any TableColumn, so getColumnName can already answer
            // for each new model index when JTable.addColumn fills in its empty caption.
            for (int i=0; i<d; i++) {
                Column c = new Column();
                columns.addElement(c);
            }

            // Each added column gets its own TableColumn, so the existing ones keep their header
            // renderers and preferred widths. Only the added columns get a header renderer here.
            // For example, with size 2 and newIndex 5, d is 4 and columns 2 to 5 receive
            // tableHeaderCellRenderer.
            for (int i=0; i<d; i++) {
                // addColumn appends to the end of the view, so view index i + size is the column
                // just added, even after the user has dragged earlier columns.
                table.addColumn(new TableColumn(i + size));
                table.getColumnModel().getColumn(i + size).setHeaderRenderer(tableHeaderCellRenderer);
            }
        }
    }

    /**
     * Same contract as getColumn, applied to the style list.
     */
    private Style getStyle(int index, boolean create) {
        if (index >= 0) {
            if (create) {
                // This is how the set_Style* setters make a style index usable. set_CellStyle
                // never creates styles; it only stores the index.
                createStyles(index);
                return styles.elementAt(index);
            }
            else
            if (index < styles.size())
                return styles.elementAt(index);
        }

        // The renderer relies on this null for a cell whose style index has no Style yet.
        return null;
    }

    /**
     * Styles are only read while rendering, so growing this list fires no table event.
     */
    private void createStyles(int newIndex) {
        int size = styles.size();
        // Example: newIndex 3 on an empty list gives d = 4, creating styles 0 to 3, so
        // set_StyleBackColor(3, ...) also makes styles 0 to 2 with null fields.
        int d = newIndex + 1 - size;

        if (d > 0) {
            for (int i=0; i<d; i++) {
                Style s = new Style();
                styles.addElement(s);
            }
        }
    }

    public void set_ColumnTextAlign(short $nIndex, short value) {
        if ($nIndex >= 0) {
            // No event is fired, so the new alignment shows on the next repaint.
            Column c = getColumn($nIndex, true);
            c.textAlign = value;
        }
    }

    public void set_ColumnTimeType(short $nIndex, short value) {
    }

    public void set_ColumnWidth(short $nIndex, short value) {
        if ($nIndex >= 0) {
            Column c = getColumn($nIndex, true);
            // A value below the TableColumn minimum is kept as is here while the view clamps it:
            // set_ColumnWidth(0, 5) makes get_ColumnWidth return 5, with the column drawn 15
            // pixels wide.
            c.width = value;
            // The TableColumn for this index exists at this point, because getColumn with create
            // already added one for any new column. Column.width is kept as well so
            // get_ColumnWidth can report it.
            table.getColumnModel().getColumn(table.convertColumnIndexToView($nIndex)).setPreferredWidth(c.width);
        }
    }

    public void set_ComboAltColors(short $nIndex, boolean value) {
    }

    public void set_ComboAutoComplete(short $nIndex, boolean value) {
    }

    public void set_ComboAutoSwap(short $nIndex, boolean value) {
    }

    public void set_ComboBackColor(short $nIndex, int value) {
    }

    public void set_ComboColumns(short $nIndex, short value) {
    }

    public void set_ComboDataColumn(short $nIndex, short value) {
    }

    public void set_ComboDataMask(short $nIndex, String value) {
    }

    public void set_ComboDisplayHeader(short $nIndex, boolean value) {
    }

    public void set_ComboForeColor(short $nIndex, int value) {
    }

    public void set_ComboHeaderBackColor(short $nIndex, int value) {
    }

    public void set_ComboHeaderBorder(short $nIndex, short value) {
    }

    public void set_ComboHeaderCaption(short $nIndex, short $nColumn, String value) {
        System.out.println("method void set_ComboHeaderCaption(short, short, String) not implemented.");
    }

    public void set_ComboHeaderForeColor(short $nIndex, int value) {
    }

    public void set_ComboHeaderWidth(short $nIndex, short $nColumn, short value) {
    }

    public void set_ComboHorzLines(short $nIndex, boolean value) {
    }

    public void set_ComboItemDataText(short $nCombo, short $nIndex, String value) {
        System.out.println("method void set_ComboItemDataText(short, short, String) not implemented.");
    }

    public void set_ComboItemPicture(short $nCombo, short $nIndex, short value) {
    }

    public void set_ComboItemText(short $nCombo, short $nIndex, String value) {
    }

    public void set_ComboMaxItems(short $nIndex, short value) {
    }

    public void set_ComboSaveItems(short $nIndex, short value) {
    }

    public void set_ComboSort(short $nIndex, boolean value) {
    }

    public void set_ComboVertLines(short $nIndex, boolean value) {
    }

    public void set_ItemAppended(int $nIndex, boolean value) {
    }

    public void set_ItemBackColor(int $nIndex, int value) {
    }

    public void set_ItemCargo(int $nIndex, String value) {
    }

    public void set_ItemData(int $nIndex, int value) {
    }

    public void set_ItemDeleted(int $nIndex, boolean value) {
    }

    public void set_ItemFontBold(int $nIndex, short value) {
    }

    public void set_ItemForeColor(int $nIndex, int value) {
    }

    public void set_ItemSelect(int $nIndex, boolean value) {
    }

    public void set_ItemText(int $nIndex, String value) {
    }

    public void set_ListImage(short $nIndex, Image value) {
    }

    public void set_StyleAlignment(short $nIndex, short value) {
        if ($nIndex >= 0) {
            // Styles are created on demand up to this index. None of the set_Style* setters fire a
            // model event, so cells already using the style change only when the table next
            // repaints.
            Style s = getStyle($nIndex, true);
            s.align = value;
        }
    }

    /**
     * The int is stored unchecked. 0xFFFFFF or -1 is kept but fails isSet during painting, so the
     * column's colour shows through for cells using this style.
     */
    public void set_StyleBackColor(short $nIndex, int value) {
        if ($nIndex >= 0) {
            Style s = getStyle($nIndex, true);
            s.backColor = value;
        }
    }

    public void set_StyleBorderPriority(short $nIndex, boolean value) {
    }

    public void set_StyleColorBottom(short $nIndex, int value) {
    }

    public void set_StyleColorLeft(short $nIndex, int value) {
    }

    public void set_StyleColorRight(short $nIndex, int value) {
    }

    public void set_StyleColorTop(short $nIndex, int value) {
    }

    public void set_StyleDescription(short $nIndex, String value) {
    }

    public void set_StyleFontIndex(short $nIndex, short value) {
    }

    /**
     * Like set_StyleBackColor, this creates styles up to the index. A cell picks the colour up
     * only after set_CellStyle points it at this index.
     */
    public void set_StyleForeColor(short $nIndex, int value) {
        if ($nIndex >= 0)
        {
            Style s = getStyle($nIndex, true);
            s.foreColor = value;
        }
    }

    public void set_StyleLineBottom(short $nIndex, short value) {
    }

    public void set_StyleLineLeft(short $nIndex, short value) {
    }

    public void set_StyleLineRight(short $nIndex, short value) {
    }

    public void set_StyleLineTop(short $nIndex, short value) {
    }

    public void set_StyleReadOnly(short $nIndex, short value) {
    }

    public void SetADORecordset(Recordset $aDORecordset) {
    }

    public boolean SortGrid() {
        throw new UnsupportedOperationException("method boolean SortGrid() not implemented.");
    }

    public void SortMultiColumns(short $nColumn1, short $nColumn2, short $nColumn3) {
    }

    public boolean SortNewColumn(short $nColumn) {
        throw new UnsupportedOperationException("method boolean SortNewColumn(short) not implemented.");
    }

    public short StyleCount() {
        throw new UnsupportedOperationException("method short StyleCount() not implemented.");
    }

    public int TopRow() {
        throw new UnsupportedOperationException("method int TopRow() not implemented.");
    }

    /******************************************************
     * AWT
     ******************************************************/
    public void setBackground(Color bg) {
        // table is still null while a superclass constructor runs, and overridden setters can be
        // reached from there. The colour goes only to the table, not to this component.
        if (table != null)
            table.setBackground(bg);
    }

    public void setForeground(Color fg) {
        // Same null guard as setBackground; the foreground goes only to the table.
        if (table != null)
            table.setForeground(fg);
    }

    public void paint(Graphics g) {
        // The event with id 11 is fired after the first full paint, so the grid has already been
        // drawn once. Later paints skip it.
        super.paint(g);

        if (firstDraw) {
            // firstDraw is cleared before the event fires, so a handler that paints the grid again
            // does not fire the event a second time.
            firstDraw = false;
            fireEvent(new WowActiveX.WowActiveXEvent(this, 11));
        }
    }

    /**
     * A colour counts as set unless its low 24 bits are all ones. So 0xFFFFFF and -1 both mean
     * "not set" and the renderer falls through to the next source, while 0xFFFFFE counts as set.
     * The top byte plays no part in the test.
     */
    private boolean isSet(int color) {
        return (color & 0xffffff) != 0xffffff;
    }
}
