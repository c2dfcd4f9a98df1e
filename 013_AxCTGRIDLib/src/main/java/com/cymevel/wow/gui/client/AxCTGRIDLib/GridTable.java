/*
 * Extends JTable over the grid's table model and hands out renderers and editors that the grid
 * holds, chosen per column by the column's dataType. It also returns a cell's rendered text as the
 * tooltip when the text does not fit its column. Lookups go through the grid's model by column
 * index, and cell values come from the grid's row storage.
 */
package com.cymevel.wow.gui.client.AxCTGRIDLib;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class GridTable extends JTable
{
	protected final AxctGrid grid;	
		
	protected GridTable (AxctGrid grid)
	{
		super (grid.tableModel);
		// Columns are not built from the model, so the table shows only the columns added to its
		// column model elsewhere.
		setAutoCreateColumnsFromModel (false);
		this.grid = grid;
	}
	
	@Override
	public TableCellRenderer getCellRenderer (int row, int column)
	{		
		// The renderer depends only on the column, so every cell in a column shares one renderer
		// instance owned by the grid.
		GridColumn c = grid.tableModel.getGridColumn (column);
		switch (c.dataType)
		{
		case 3:
			return grid.tableDateCellRenderer;

		case 6:
			return grid.tableBooleanCellRenderer;

		default:
			return grid.tableCellRenderer;
		}
	}

	@Override
	public TableCellEditor getCellEditor (int row, int column)
	{		
		// Only dataType 3 gets the grid's own editor; other columns fall back to JTable's default
		// editor lookup.
		GridColumn c = grid.tableModel.getGridColumn (column);
		switch (c.dataType)
		{
		case 3:
			return grid.tableDateCellEditor;

		default:			
			return super.getCellEditor (row, column);
		}
	}

	@Override
	public String getToolTipText (MouseEvent event)
	{				
		// Tip types 2 and 3 enable the text tooltip; otherwise, or when any check below fails, the
		// default JTable tooltip is returned.
		if ((grid.getTipsType () == 2) || (grid.getTipsType () == 3))
		{
			int rowIdx;
			if ((rowIdx = grid.table.rowAtPoint (event.getPoint ())) >= 0 && rowIdx < grid.values.size ())
			{
				int colIdx;
				if ((colIdx = grid.table.columnAtPoint (event.getPoint ())) >= 0)
				{
					// Mouse coordinates can point past the stored row's cells, so the bound is
					// checked before reading; values are kept by the column's data index.
					GridColumn gc = grid.tableModel.getGridColumn (colIdx);
					if (gc.index < grid.values.elementAt (rowIdx).size ())
					{
						GridCell cell = grid.values.elementAt (rowIdx).elementAt (gc.index);
						if (cell.data != null)
						{
							TableCellRenderer rdr = getCellRenderer (rowIdx, colIdx);
							Component c = rdr.getTableCellRendererComponent (grid.table, cell.data, false, false, rowIdx, colIdx);
							if (c instanceof JLabel)
							{
								JLabel lbl = (JLabel) c;
								Insets ins = lbl.getInsets ();
								if (ins == null)
									ins = new Insets (0, 0, 0, 0);
								// The cell is measured with its own renderer, so a label
								// preferring 80 px with 2 px insets per side needs 84 px, and a
								// column 84 px wide or narrower returns the full text.
								int prefWidth = lbl.getPreferredSize ().width + ins.left + ins.right;
								if (gc.column != null && gc.column.getWidth () <= prefWidth)
									return lbl.getText ();
							}
						}
					}
				}
			}
		}
		return super.getToolTipText (event);
	}
}
