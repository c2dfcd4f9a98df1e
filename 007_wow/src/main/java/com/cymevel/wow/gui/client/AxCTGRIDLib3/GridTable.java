/*
 * Hides and shows grid columns by removing or adding their TableColumn in the Swing column model.
 * Each change also keeps the column's hidden flag and the model's hidden column count in step.
 * Hiding only removes the column. Showing appends it, then moves it to the position that keeps
 * visible columns in grid order.
 */
package com.cymevel.wow.gui.client.AxCTGRIDLib3;

import com.cymevel.wow.gui.client.AxCTGRIDLib.GridColumn;
import com.cymevel.wow.gui.client.AxCTGRIDLib.GridTableModel;

import javax.swing.table.TableColumnModel;

public class GridTable extends com.cymevel.wow.gui.client.AxCTGRIDLib.GridTable
{
    protected GridTable( final AxctGrid table )
    {
        super( table );
    }

    /**
     *  It's a wrapper for JTable.addColumn(...)
     *  @param columnIndex  columnIndex of the column to become visible
     */  
    public void addColumn( final int columnIndex )
    {
    	GridColumn gridColumn;
        
    	// Out-of-range indexes and already visible columns return early, so the hidden count is
    	// never decremented twice.
    	if( columnIndex < 0 || columnIndex >= grid.ColumnCount() )
    		return;

    	gridColumn = grid.getColumn( columnIndex, false );
    	
    	if( !gridColumn.hidden )
    		return;

    	TableColumnModel  columnModel = getColumnModel();
    	GridTableModel   gridModel = (GridTableModel) getModel();

    	gridColumn.hidden = false;
    	gridModel.setHiddenColumnCount( gridModel.getHiddenColumnCount() - 1 );
    	
    	columnModel.addColumn( gridColumn.column );
    	
    	int tableIndex = 0;
    	int i;
    	
    	// Counts visible columns before the target in grid order. Example: grid A,B,C,D with B and
    	// C hidden, showing C. Only A counts, so tableIndex is 1. After the add the model holds
    	// A,D,C, so i is 2, and the move gives A,C,D.
    	for( i = 0; i < grid.ColumnCount(); i++ )
    	{
    		final GridColumn tmpGridColumn;
    		
    		tmpGridColumn = grid.getColumn( i, false );
    		if( tmpGridColumn == gridColumn )
    			break;
    		
    		if( !tmpGridColumn.hidden )
    			tableIndex++;
    	}

    	i = columnModel.getColumnCount() - 1;

    	if( tableIndex < i )
    		columnModel.moveColumn( i, tableIndex );
    }

    /**
     *  It's a wrapper for JTable.removeColumn(...)
     *  @param columnIndex  columnIndex of the column to be hidden
     */  
    public void removeColumn( final int columnIndex )
    {
    	// Negative indexes and already hidden columns return early, so the hidden count grows only
    	// once per column.
    	if( columnIndex < 0 )
    		return;
    	
    	final GridColumn gridColumn = grid.getColumn( columnIndex, false );
    	
    	if( gridColumn.hidden )
    		return;
    	
    	final TableColumnModel  columnModel = getColumnModel();
    	final GridTableModel    gridModel = (GridTableModel) getModel();
    	
    	gridColumn.hidden = true;
    	gridModel.setHiddenColumnCount( gridModel.getHiddenColumnCount() + 1 );

        columnModel.removeColumn( gridColumn.column );
    }
}
