package com.cymevel.wow.gui.client.AxCTGRIDLib;

import java.awt.Color;

/**
 * Cell renderer class for boolean types
 */

class GridTableBooleanRenderer implements javax.swing.table.TableCellRenderer {
    /**
     * Empty border used to "cover" the one added by focus change
     */
    private static final javax.swing.border.Border noFocusBorder = new javax.swing.border.EmptyBorder(1, 1, 1, 1);

    /**
     * The grid
     */
    final AxctGrid grid;

    /**
     * Background color
     */
    private java.awt.Color backColor;

    /**
     * The check box
     */
    private javax.swing.JCheckBox checkBox;

    /**
     * Creates a renderer
     *
     * @param owner
     */
    GridTableBooleanRenderer(AxctGrid owner) {
        grid = owner;
        checkBox = new javax.swing.JCheckBox();
        checkBox.setHorizontalAlignment(javax.swing.JLabel.CENTER);
        checkBox.setBorderPainted(true);
    } // constructor

    @Override
    public java.awt.Component getTableCellRendererComponent(javax.swing.JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Row and column must index existing entries in grid.values and grid.columns; a short row
        // may hold no cell for the column.
        GridColumn c = grid.columns.elementAt(column);
        GridCell cell = (column < grid.values.elementAt(row).size()
                ? grid.values.elementAt(row).elementAt(column) : null);
        GridStyle style = (cell != null && cell.style != null ? grid.getStyle(cell.style, false) : null);

        // Selected cells take the grid's selection color. Otherwise the style color wins, then the
        // alternating colors, then the column color. With none of these the background is null.
        if (isSelected) {
            backColor = grid.getSelectedBackColor();
        } else {
            backColor = null;
            Color altColorOdd = null;
            Color altColorEven = null;
            int altItems = 0;
            if (grid.getAlternateColor()) {
                altColorOdd = grid.getAltColorOdd();
                altColorEven = grid.getAltColorEven();
                altItems = grid.getAlternateItems();
            } // if
            Integer color;

            // relative column background color
            color = null;
            if (c.backColor != null && AxctGrid.isSet(c.backColor)) {
                color = c.backColor;
            } // if
            Color bg = (color != null ? com.cymevel.wow.WowSystem.parseColor(color) : null);

            // cell (style) background color
            color = null;
            if (style != null && style.backColor != null && AxctGrid.isSet(style.backColor)) {
                color = style.backColor;
            } // if
            if (color != null) {
                backColor = com.cymevel.wow.WowSystem.parseColor(color);
            } else if (altItems > 0) {
                // Every (altItems + 1)th row uses the even color. For example, with altItems 2,
                // rows 0 and 1 give 1 % 3 and 2 % 3, both nonzero, so they are odd; row 2 gives 3
                // % 3 = 0, so it is even.
                if ((row + 1) % (altItems + 1) > 0) {
                    backColor = (altColorOdd != null ? altColorOdd : bg);
                } else {
                    backColor = (altColorEven != null ? altColorEven : bg);
                } // if
            } else {
                backColor = bg;
            } // if
        } // if
        // Only the background is set; a check box has no foreground color to apply.
        checkBox.setBackground(backColor);

        // checked/unchecked state
        checkBox.setSelected(value == Boolean.TRUE);

        // handle the cell focus
        if (hasFocus) {
            checkBox.setBorder(javax.swing.UIManager.getBorder(
                    "Table.focusCellHighlightBorder"));
        } else {
            // The empty border has the same 1-pixel inset, so the check box does not shift when
            // focus moves.
            checkBox.setBorder(noFocusBorder);
        } // if

        return checkBox;
    } // getTableCellRendererComponent
} // class GridTableBooleanRenderer
