package com.cymevel.wow.gui.client.AxCTGRIDLib;

/**
 * List cell renderer for the row header
 */

public class GridRowHeaderRenderer extends javax.swing.JComponent implements javax.swing.ListCellRenderer {
    /**
     * The grid
     */
    final AxctGrid grid;

    /**
     * Right arrow image (current row indicator)
     */
    private javax.swing.ImageIcon rightArrow;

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
     * Selected item background color
     */
    private java.awt.Color backSelColor;

    /**
     * Selected item foreground color
     */
    private java.awt.Color foreSelColor;

    /**
     * Header content
     */
    private int type = 1;

    /**
     * Border type
     */
    private int borderType = 2;

    /**
     * Selected row border type
     */
    private int borderSelType = 2;

    /**
     * Icon
     */
    private javax.swing.ImageIcon icon;

    /**
     * The row header label
     */
    private final javax.swing.JLabel label = new javax.swing.JLabel();

    /**
     * Marker component shown next to the row header label
     */
    private final javax.swing.JLabel marker = new javax.swing.JLabel() {
        @Override
        public java.awt.Dimension getPreferredSize() {
            // The marker is a fixed 4 pixels wide, with its height taken from the label's
            // preferred height.
            return new java.awt.Dimension(4, label.getPreferredSize().height);
        } // getPreferredSize
    };

    /**
     * Creates the row header renderer
     *
     * @param grid
     */
    GridRowHeaderRenderer(AxctGrid grid) {
        this.grid = grid;

        // The image is loaded from this class's package, next to the class file.
        rightArrow = new javax.swing.ImageIcon(java.awt.Toolkit.
                getDefaultToolkit().createImage(getClass().getResource("right_arrow.png")));

        setLayout(new java.awt.BorderLayout(0, 0));
        label.setOpaque(true);
        label.setHorizontalAlignment(javax.swing.JLabel.CENTER);
        label.setVerticalAlignment(javax.swing.JLabel.CENTER);
        // A 1-pixel dark gray line on the left edge separates the marker from the label.
        marker.setBorder(javax.swing.BorderFactory.
                createMatteBorder(0, 1, 0, 0, java.awt.Color.darkGray));
        marker.setOpaque(true);
        // Only the label is added here. setMarker relies on there being one child without the
        // marker and two with it.
        add(label, java.awt.BorderLayout.CENTER);
    } // constructor

    @Override
    public java.awt.Component getListCellRendererComponent(javax.swing.JList list, Object value,
            int index, boolean isSelected, boolean cellHasFocus) {
        // Selected rows fall back to the plain colors when no selection color is set. The marker
        // only ever takes the background color.
        if (isSelected) {
            if (backSelColor != null) {
                label.setBackground(backSelColor);
                marker.setBackground(backSelColor);
            } else if (backColor != null) {
                label.setBackground(backColor);
                marker.setBackground(backColor);
            }
            if (foreSelColor != null) {
                label.setForeground(foreSelColor);
            } else if (foreColor != null) {
                label.setForeground(foreColor);
            }
            // The border goes on the renderer itself, so it wraps both the label and the marker.
            updateBorder(borderSelType);
        } else {
            if (backColor != null) {
                label.setBackground(backColor);
                marker.setBackground(backColor);
            } else { // restore the default
                label.setBackground(javax.swing.UIManager.getColor("Label.background"));
                marker.setBackground(javax.swing.UIManager.getColor("Label.background"));
            } // if
            if (foreColor != null) {
                label.setForeground(foreColor);
            } else { // restore the default
                label.setForeground(javax.swing.UIManager.getColor("Label.foreground"));
            } // if
            updateBorder(borderType);
        } // if

        // set the font (same font for regular and selected items)
        if (font != null) {
            label.setFont(font);
        } // if

        // handle the row header content
        switch (type) {
            // Content codes: 2 is a zero-based row number, 3 is a one-based row number, 4 is the
            // custom icon. Any other value, including the default 1, shows the arrow. Icons appear
            // on the selected row only.
            case 2: // zero-based row number
                label.setText(Integer.toString(index));
                label.setIcon(null);
                break;
            case 3: // one-based row number
                label.setText(Integer.toString(index + 1));
                label.setIcon(null);
                break;
            case 4: // custom icon
                label.setText("");
                // If no icon has been set, the selected row stays blank.
                label.setIcon(isSelected ? icon : null);
                break;
            default:
                label.setText("");
                label.setIcon(isSelected ? rightArrow : null);
                break;
        } // switch

        // The same component is returned for every row, so every property it shows must be set
        // again on each call.
        return this;
    } // getListCellRendererComponent

    /**
     * Updates the label border
     *
     * @param borderStyle
     */
    private void updateBorder(int borderStyle) {
        // Border codes: 0 is the look-and-feel table header border, 1 is none, 3 is lowered bevel,
        // 4 is raised soft bevel and 5 is lowered soft bevel. Any other value, including the
        // default 2, gives a raised bevel.
        switch (borderStyle) {
            case 1:
                setBorder(null);
                break;
            case 3:
                setBorder(javax.swing.BorderFactory.createLoweredBevelBorder());
                break;
            case 4:
                setBorder(javax.swing.BorderFactory.createRaisedSoftBevelBorder());
                break;
            case 5:
                setBorder(javax.swing.BorderFactory.createLoweredSoftBevelBorder());
                break;
            case 0:
                setBorder(javax.swing.UIManager.getBorder("TableHeader.cellBorder"));
                break;
            default:
                setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
                break;
        } // switch
    } // updateBorder

    /**
     * Sets the row header content
     *
     * @param newType
     */
    void setType(int newType) {
        // Repaints only when the value actually changes.
        if (type != newType) {
            type = newType;
            grid.rowHeader.repaint();
        } // if
    } // setType

    /**
     * Sets the background color
     *
     * @param color
     */
    void setBackColor(java.awt.Color color) {
        // A null color is ignored, so once a color is set it cannot be cleared back to the
        // default. The same holds for the other color setters and the font setter.
        if (color != null) {
            backColor = color;
            grid.rowHeader.repaint();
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
            grid.rowHeader.repaint();
        } // if
    } // setForeColor

    /**
     * Sets the selected item background color
     *
     * @param color
     */
    void setBackSelColor(java.awt.Color color) {
        if (color != null) {
            backSelColor = color;
            grid.rowHeader.repaint();
        } // if
    } // setBackSelColor

    /**
     * Sets the selected item foreground color
     *
     * @param color
     */
    void setForeSelColor(java.awt.Color color) {
        if (color != null) {
            foreSelColor = color;
            grid.rowHeader.repaint();
        } // if
    } // setForeSelColor

    /**
     * Sets the header font
     *
     * @param newFont
     */
    void setHeaderFont(java.awt.Font newFont) {
        if (newFont != null) {
            font = newFont;
            grid.rowHeader.repaint();
        } // if
    } // setHeaderFont

    /**
     * Sets the border type
     *
     * @param newBorderType
     */
    void setBorderType(int newBorderType) {
        if (borderType != newBorderType) {
            borderType = newBorderType;
            grid.rowHeader.repaint();
        } // if
    } // setBorderType

    /**
     * Sets the selected item border type
     *
     * @param newBorderType
     */
    void setBorderSelType(int newBorderType) {
        if (borderSelType != newBorderType) {
            borderSelType = newBorderType;
            grid.rowHeader.repaint();
        } // if
    } // setBorderSelType

    /**
     * Sets the icon shown for the selected row when the content type is icon
     *
     * @param image
     */
    void setImage(java.awt.Image image) {
        if (image != null) {
            icon = new javax.swing.ImageIcon(image);
        } else {
            icon = null;
        } // if

        // A repaint is needed only when the custom icon is the content on display.
        if (type == 4) {
            grid.rowHeader.repaint();
        } // if
    } // setImage

    /**
     * Adds an additional indicator next to the row header label
     *
     * @param visible
     */
    void setMarker(boolean visible) {
        // Checking the child count makes repeated calls with the same flag do nothing.
        if (visible && getComponentCount() == 1) {
            add(marker, java.awt.BorderLayout.EAST);
            doLayout();
            grid.rowHeader.repaint();
        } else if (!visible && getComponentCount() == 2) {
            remove(marker);
            doLayout();
            grid.rowHeader.repaint();
        } // if
    } // setMarker
} // class GridRowHeaderRenderer
