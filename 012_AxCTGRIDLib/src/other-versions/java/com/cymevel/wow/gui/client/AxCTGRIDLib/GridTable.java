package com.cymevel.wow.gui.client.AxCTGRIDLib;

/**
 * A special JTable implementation that overrides the getCellRenderer method
 * to provide specialized renderers according to column type
 */

public class GridTable extends javax.swing.JTable {
    /**
     * The grid
     */
    final AxctGrid grid;

    /**
     * Creates the grid table
     *
     * @param grid
     */
    GridTable(AxctGrid grid) {
        // The grid's table model must already exist, because it is handed to the superclass here.
        super(grid.tableModel);
        this.grid = grid;
    } // constructor

    @Override
    public javax.swing.table.TableCellRenderer getCellRenderer(int row, int column) {
        javax.swing.table.TableCellRenderer r;
        // Columns of data type 6 get the check-box renderer. Every other type, and any index
        // outside the column list, gets the text renderer.
        if (column >= 0 && column < grid.columns.size()) {
            GridColumn c = grid.columns.elementAt(column);
            if (c.dataType == 6) {
                r = grid.tableBooleanCellRenderer;
            } else // display TRUE/FALSE or whatever as string
            {
                r = grid.tableCellRenderer;
            } // if
        } else {
            r = grid.tableCellRenderer;
        } // if

        return r;
    } // getCellRenderer
} // class GridTable
