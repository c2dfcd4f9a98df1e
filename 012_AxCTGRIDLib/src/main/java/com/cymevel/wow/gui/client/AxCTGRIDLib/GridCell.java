package com.cymevel.wow.gui.client.AxCTGRIDLib;

/**
 * Grid cell data
 */

class GridCell {
    /**
     * Cell style index
     */
    Short style;

    /**
     * Cell value
     */
    Object data;

    /**
     * Creates a grid cell
     */
    GridCell() {
        // A new cell holds an empty string rather than null, and has no style.
        this("");
    }

    /**
     * Creates a grid cell with the given data
     *
     * @param data
     */
    GridCell(Object data) {
        this.data = data;
    } // constructor
} // class GridCell
