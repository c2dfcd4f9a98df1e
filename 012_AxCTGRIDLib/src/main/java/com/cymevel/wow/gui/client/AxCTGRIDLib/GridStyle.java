package com.cymevel.wow.gui.client.AxCTGRIDLib;

/**
 * Grid style
 */

class GridStyle {
    /**
     * Text align
     */
    Short align;

    /**
     * Background color
     */
    Integer backColor;

    /**
     * Foreground color
     */
    Integer foreColor;

    /**
     * Read only
     */
    Boolean readOnly;
} // class GridStyle
