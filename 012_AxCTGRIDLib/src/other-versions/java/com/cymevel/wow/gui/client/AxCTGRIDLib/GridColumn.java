package com.cymevel.wow.gui.client.AxCTGRIDLib;

/**
 * Data used for a grid column
 */

public class GridColumn {
    /**
     * Column text
     */
    String text = "";

    /**
     * Column width
     */
    int width;

    /**
     * Text alignment
     */
    Short textAlign;

    /**
     * Column header alignment
     */
    Short headerAlign;

    /**
     * Symbolic-id
     */
    int keyId;

    /**
     * Background color
     */
    Integer backColor;

    /**
     * Foreground color
     */
    Integer foreColor;

    /**
     * Data type (6 is rendered as boolean)
     */
    int dataType;

    /**
     * Style
     */
    Short style;
} // class GridColumn
