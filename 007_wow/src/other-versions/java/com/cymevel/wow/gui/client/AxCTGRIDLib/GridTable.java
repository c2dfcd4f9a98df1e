/*
 * Makes JTable choose renderers and editors from the data type of each column's GridColumn, found
 * through getGridColumn.
 */
package com.cymevel.wow.gui.client.AxCTGRIDLib;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class GridTable extends JTable
{
	protected final AxctGrid grid;

	protected GridTable(AxctGrid grid)
	{
		super(grid.tableModel);

		// Stops JTable from rebuilding the TableColumn objects, which columnsMap is keyed on, from
		// the model when the structure changes.
		setAutoCreateColumnsFromModel(false);

		this.grid = grid;
	}

	@Override
	public TableCellRenderer getCellRenderer(int row, int column)
	{
		GridColumn c = grid.tableModel.getGridColumn(column);

		switch (c.dataType)
		{
			case 3: // date
				return grid.tableDateCellRenderer;
			case 6: // boolean
				return grid.tableBooleanCellRenderer;
		}
		//default
		return grid.tableCellRenderer;
	}

	@Override
	public TableCellEditor getCellEditor(int row, int column)
	{
		GridColumn c = grid.tableModel.getGridColumn(column);

		switch (c.dataType)
		{
			case 3: // date
				return grid.tableDateCellEditor;
		}
		//default
		return super.getCellEditor(row, column);
	}

}
