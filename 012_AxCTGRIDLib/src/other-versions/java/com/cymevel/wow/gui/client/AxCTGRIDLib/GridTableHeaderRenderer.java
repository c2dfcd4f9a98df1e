package com.cymevel.wow.gui.client.AxCTGRIDLib;

/**
 * Header renderer class
 */

class GridTableHeaderRenderer extends javax.swing.table.DefaultTableCellRenderer {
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
     * Header font
     */
    private java.awt.Font font;

    /**
     * Border type
     */
    private int borderType = 2;

    /**
     * Alignment
     */
    private int align = 2;

    /**
     * Creates the header renderer
     *
     * @param owner
     */
    GridTableHeaderRenderer(AxctGrid owner) {
        grid = owner;
    } // constructor

    @Override
    public java.awt.Component getTableCellRendererComponent(javax.swing.JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        javax.swing.JLabel label;
        // DefaultTableCellRenderer is itself a JLabel, so the cast holds. The settings below
        // override what the superclass just applied.
        label = (javax.swing.JLabel) super.getTableCellRendererComponent(
                table, value, isSelected, hasFocus, row, column);

        // Without opacity the background color below would not be painted.
        label.setOpaque(true);

        // Border codes: 0 is the look-and-feel header border, 1 is none, 3 is lowered bevel. Any
        // other value, including the default 2, gives a raised bevel.
        switch (borderType) {
            case 1:
                label.setBorder(null);
                break;
            case 3:
                label.setBorder(javax.swing.BorderFactory.createLoweredBevelBorder());
                break;
            case 0:
                label.setBorder(javax.swing.UIManager.getBorder("TableHeader.cellBorder"));
                break;
            default:
                label.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
                break;
        } // switch

        // A column's own header alignment overrides the grid-wide one.
        GridColumn c = grid.columns.elementAt(column);
        if (c.headerAlign != null) {
            updateAlign(label, c.headerAlign);
        } else {
            updateAlign(label, align);
        } // if

        // update colors and font
        if (backColor != null) {
            label.setBackground(backColor);
        } // if
        if (foreColor != null) {
            label.setForeground(foreColor);
        } // if
        if (font != null) {
            label.setFont(font);
        } // if

        return label;
    } // getTableCellRendererComponent

    /**
     * Updates the label alignment
     *
     * @param label
     * @param align
     */
    private void updateAlign(javax.swing.JLabel label, int align) {
        // Header codes: 0 is left, 1 is right, anything else is center. Body cells differ: there
        // anything unknown is left.
        switch (align) {
            case 0:
                label.setHorizontalAlignment(javax.swing.JLabel.LEFT);
                break;
            case 1:
                label.setHorizontalAlignment(javax.swing.JLabel.RIGHT);
                break;
            default:
                label.setHorizontalAlignment(javax.swing.JLabel.CENTER);
                break;
        } // switch
    } // updateAlign

    /**
     * Sets the background color
     *
     * @param color
     */
    void setBackColor(java.awt.Color color) {
        // A null value is ignored here and in the other setters, so a setting once made cannot be
        // cleared.
        if (color != null) {
            backColor = color;
            grid.table.getTableHeader().repaint();
        } // if
    } // setBackColor

    /**
     * Sets the foreground color
     *
     * @param color
     */
    void setForeColor(java.awt.Color color) {
        if (color != null) {
            foreColor = color;
            grid.table.getTableHeader().repaint();
        } // if
    } // setForeColor

    /**
     * Sets the header font
     *
     * @param newFont
     */
    void setHeaderFont(java.awt.Font newFont) {
        if (newFont != null) {
            font = newFont;
            grid.table.getTableHeader().repaint();
        } // if
    } // setHeaderFont

    /**
     * Sets the header alignment
     *
     * @param newAlign
     */
    void setAlign(int newAlign) {
        if (align != newAlign) {
            align = newAlign;
            grid.table.getTableHeader().repaint();
        } // if
    } // setAlign

    /**
     * Sets the border type
     *
     * @param newBorderType
     */
    void setBorderType(int newBorderType) {
        if (borderType != newBorderType) {
            borderType = newBorderType;
            grid.table.getTableHeader().repaint();
        } // if
    } // setBorderType
} // class GridTableHeaderRenderer
