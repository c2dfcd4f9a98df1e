/*
 * Paints a text grid cell using colors and alignment drawn from the selection state, the cell's
 * style, its column and grid-wide settings. getTableCellRendererComponent works out the colors and
 * stores them in backColor and foreColor. The overridden getBackground and getForeground hand
 * those back when the label paints, and fall back to the inherited colors when a field is null.
 * One instance serves every cell, so each call resets both fields.
 */
package com.cymevel.wow.gui.client.AxCTGRIDLib;

import java.awt.Color;

/**
 * Cell renderer class
 */

class GridTableRenderer extends javax.swing.table.DefaultTableCellRenderer {
    /**
     * The grid
     */
    final AxctGrid grid;

    /**
     * Background color
     */
    private java.awt.Color backColor;

    /**
     * Foreground color
     */
    private java.awt.Color foreColor;

    /**
     * Creates the table cell renderer
     *
     * @param owner
     */
    GridTableRenderer(AxctGrid owner) {
        grid = owner;
    } // constructor

    @Override
    public java.awt.Color getBackground() {
        // Returning the field here lets a null value fall through to the background the superclass
        // renderer chose for the cell.
        return (backColor != null ? backColor : super.getBackground());
    } // getBackground

    @Override
    public java.awt.Color getForeground() {
        return (foreColor != null ? foreColor : super.getForeground());
    } // getForeground

    @Override
    public java.awt.Component getTableCellRendererComponent(javax.swing.JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        javax.swing.JLabel label;
        label = (javax.swing.JLabel) super.getTableCellRendererComponent(
                table, value, isSelected, hasFocus, row, column);

        GridColumn c = grid.columns.elementAt(column);
        // Both indices must address an existing cell; there is no size check, so a row shorter
        // than the column count cannot be rendered here.
        GridCell cell = grid.values.elementAt(row).elementAt(column);
        GridStyle style = (cell.style != null ? grid.getStyle(cell.style, false) : null);

        if (isSelected) {
            backColor = grid.getSelectedBackColor();
            foreColor = grid.getSelectedForeColor();
        } else {
            // Clearing first stops colors from the previously rendered cell leaking into this one.
            backColor = null;
            foreColor = null;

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
            // The column color is only a fallback, used when neither the style nor the alternating
            // scheme supplies one.
            Color bg = (color != null ? com.cymevel.wow.WowSystem.parseColor(color) : null);

            // cell (style) background and/or foreground colors
            Integer fgc = null;
            color = null;
            if (style != null && style.backColor != null && AxctGrid.isSet(style.backColor)) {
                color = style.backColor;
            } // if
            if (color != null) {
                backColor = com.cymevel.wow.WowSystem.parseColor(color);
            } else if (altItems > 0) {
                // With altItems of 2, rows 0 and 1 give remainders 1 and 2 and take the odd color,
                // while row 2 gives 3 % 3 = 0 and takes the even color, so every third row is
                // marked.
                if ((row + 1) % (altItems + 1) > 0) {
                    backColor = (altColorOdd != null ? altColorOdd : bg);
                } else {
                    backColor = (altColorEven != null ? altColorEven : bg);
                } // if
            } else {
                backColor = bg;
            } // if

            // The style's foreground comes before the column's; when neither is set the inherited
            // color is used.
            if (style != null && style.foreColor != null && AxctGrid.isSet(style.foreColor)) {
                fgc = style.foreColor;
            } else if (c.foreColor != null && AxctGrid.isSet(c.foreColor)) {
                fgc = c.foreColor;
            } // if

            foreColor = (fgc != null ? com.cymevel.wow.WowSystem.parseColor(fgc) : null);
        } // if

        // update text alignment
        Short align;
        if (style != null && style.align != null) {
            align = style.align;
        } else if (c.textAlign != null) {
            align = c.textAlign;
        } else {
            align = (short) grid.getItemAlign();
        } // if

        // A value of 1 means right and 2 means center; any other value, including 0, means left.
        switch (align) {
            case 1:
                label.setHorizontalAlignment(javax.swing.JLabel.RIGHT);
                break;
            case 2:
                label.setHorizontalAlignment(javax.swing.JLabel.CENTER);
                break;
            default:
                label.setHorizontalAlignment(javax.swing.JLabel.LEFT);
                break;
        } // switch

        return label;
    } // getTableCellRendererComponent
} // class GridTableRenderer
