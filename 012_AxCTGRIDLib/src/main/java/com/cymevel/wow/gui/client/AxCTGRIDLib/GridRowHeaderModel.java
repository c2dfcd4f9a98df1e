package com.cymevel.wow.gui.client.AxCTGRIDLib;

/**
 * List model for the row header
 */

public class GridRowHeaderModel extends javax.swing.AbstractListModel<String> {
    /**
     * The grid
     */
    final AxctGrid grid;

    /**
     * Creates the grid row header model
     *
     * @param grid
     */
    GridRowHeaderModel(AxctGrid grid) {
        this.grid = grid;
    } // constructor

    @Override
    public int getSize() {
        return grid.values.size();
    } // getSize

    @Override
    public String getElementAt(int index) {
        // Entries carry no text; the renderer builds each row's content from the index and the
        // selection state.
        return "";
    } // getElementAt
} // class GridRowHeaderModel
