/*
 * Exposes the grid's row vectors of cells and its column list to a JTable as a table model. The
 * row count comes from grid.values and the column count from grid.columns, so a row may hold fewer
 * cells than there are columns; reads, writes and the editable check all allow for such short
 * rows. Listeners are kept in a vector without duplicates. fireTableChanged tells the table that
 * data changed, since setValueAt notifies no one.
 */
package com.cymevel.wow.gui.client.AxCTGRIDLib;

import java.util.Vector;

/**
 * Table model code
 */

class GridTableModel implements javax.swing.table.TableModel {
    /**
     * The owner grid
     */
    final AxctGrid grid;

    /**
     * List of table model listeners
     */
    Vector<javax.swing.event.TableModelListener> listeners
            = new Vector<javax.swing.event.TableModelListener>();

    /**
     * Creates the table model
     *
     * @param owner
     */
    GridTableModel(AxctGrid owner) {
        grid = owner;
    } // constructor

    // ---------------------------------------------------
    // Implementation for the javax.swing.table.TableModel
    // ---------------------------------------------------
    @Override
    public int getRowCount() {
        return grid.values.size();
    } // getRowCount

    @Override
    public int getColumnCount() {
        return grid.columns.size();
    } // getColumnCount

    @Override
    public String getColumnName(int columnIndex) {
        String text = "";
        if (columnIndex >= 0 && columnIndex < grid.columns.size()) {
            text = grid.columns.elementAt(columnIndex).text;
        } // if

        return text;
    } // getColumnName

    @Override
    public Class getColumnClass(int columnIndex) {
        // Data type 6 reports Boolean so JTable treats the column as a boolean column; every other
        // type, and any index out of range, reports String.
        Class dataType = String.class;
        if (columnIndex >= 0 && columnIndex < grid.columns.size()) {
            GridColumn c = grid.columns.elementAt(columnIndex);
            if (c.dataType == 6) {
                dataType = Boolean.class;
            } else // display TRUE/FALSE or whatever as string
            {
                dataType = String.class;
            } // if
        } // if

        return dataType;
    } // getColumnClass

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // The grid-wide read-only flag is the default, and a cell style with readOnly set
        // overrides it either way: in a read-only grid, a cell whose style has readOnly false can
        // still be edited. Cells past the end of a short row keep the grid default.
        boolean readOnly = grid.getReadOnly();
        if (rowIndex < grid.values.size()) {
            Vector<GridCell> row = grid.values.elementAt(rowIndex);
            if (columnIndex < row.size()) {
                GridCell cell = row.elementAt(columnIndex);
                if (cell.style != null) {
                    GridStyle style = grid.getStyle(cell.style, false);
                    if (style != null && style.readOnly != null) {
                        readOnly = style.readOnly;
                    } // if
                } // if
            } // if
        } // if

        return !readOnly;
    } // isCellEditable

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Object value = null;
        // Indices past the end of the values, or of a short row, give null rather than an
        // exception.
        if (rowIndex < grid.values.size()
                && columnIndex < grid.values.elementAt(rowIndex).size()) {
            value = grid.values.elementAt(rowIndex).elementAt(columnIndex).data;
        } // if

        return value;
    } // getValueAt

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // Writes past the end are dropped, and no event is fired here, so listeners learn of the
        // change only when fireTableChanged is called.
        if (rowIndex < grid.values.size()
                && columnIndex < grid.values.elementAt(rowIndex).size()) {
            grid.values.elementAt(rowIndex).elementAt(columnIndex).data = aValue;
        } // if
    } // setValueAt

    @Override
    public void addTableModelListener(javax.swing.event.TableModelListener listener) {
        // The contains check keeps one registration per listener, so removeElement, which removes
        // a single occurrence, fully unregisters it.
        if (!listeners.contains(listener)) {
            listeners.addElement(listener);
        } // if
    } // addTableModelListener

    @Override
    public void removeTableModelListener(javax.swing.event.TableModelListener listener) {
        listeners.removeElement(listener);
    } // removeTableModelListener

    // -------------------------
    // Table model update events
    // -------------------------
    /**
     * Notifies listeners that the table model changed
     */
    void fireTableChanged() {
        // An event built from the source alone marks the data of every row as updated.
        fireTableChanged(new javax.swing.event.TableModelEvent(this));
    } // fireTableChanged

    /**
     * Notifies listeners that the model changed
     *
     * @param event
     */
    void fireTableChanged(javax.swing.event.TableModelEvent event) {
        if (!listeners.isEmpty()) {
            for (javax.swing.event.TableModelListener l : listeners) {
                l.tableChanged(event);
            } // for
        } // if
    } // fireTableChanged
} // class GridTableModel
