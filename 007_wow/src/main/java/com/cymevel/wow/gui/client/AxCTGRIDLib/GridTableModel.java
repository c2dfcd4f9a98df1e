/*
 * Adapts the grid's rows of GridCell vectors and its GridColumn list to Swing's TableModel,
 * reading values, editability and column classes from the grid on each call. Its own state is the
 * listener list and a hidden-column count that shrinks the reported width. getGridColumn turns a
 * view column into its GridColumn and is what the renderers, editors and GridTable use to find a
 * column's settings.
 */
package com.cymevel.wow.gui.client.AxCTGRIDLib;

import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class GridTableModel implements TableModel
{
	protected final AxctGrid grid;

	private int hiddenColumnCount;

	Vector<TableModelListener> listeners = new Vector<>();

	public GridTableModel(AxctGrid grid)
	{
		this.grid = grid;
	}

	public int getRowCount()
	{
		return grid.values.size();
	}

	public int getColumnCount()
	{
		// Example: ten GridColumns with hiddenColumnCount 2 report eight columns.
		return grid.columns.size() - this.hiddenColumnCount;
	}

	public String getColumnName(int columnIndex)
	{
		// Indexes grid.columns directly as a model index; an out-of-range index gives an empty
		// header.
		if (columnIndex >= 0 && columnIndex < grid.columns.size())
		{
			return grid.columns.elementAt(columnIndex).text;
		}
		else
		{
			return "";
		}
	}

	public Class getColumnClass(int columnIndex)
	{
		if (columnIndex >= 0 && columnIndex < grid.columns.size())
		{
			GridColumn column = grid.columns.elementAt(columnIndex);
			// Type 3 maps to Date and 6 to Boolean, which JTable uses to pick its default editors;
			// every other type, and any out-of-range index, is String.
			switch (column.dataType)
			{
				case 3: // date
					return Date.class;
				case 6: // boolean
					return Boolean.class;
				default:
					{
						return String.class;
					}
			}
		}
		else
		{
			return String.class;
		}

	}

	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		boolean readOnly = grid.getReadOnly();

		Vector<GridCell> row;
		GridCell cell;

		GridStyle style;

		// A cell style with readOnly set overrides the grid setting either way, and each
		// assignment in the chain runs only if the earlier checks passed. Example: a read-only
		// grid with style readOnly false gives an editable cell.
		if (rowIndex < grid.values.size()
				&& columnIndex < (row = grid.values.elementAt(rowIndex)).size()
				&& (cell = row.elementAt(columnIndex)).style != null
				&& (style = grid.getStyle(cell.style, false)) != null
				&& style.readOnly != null)
		{
			readOnly = style.readOnly;
		}

		return !readOnly;
	}

	public Object getValueAt(int rowIndex, int columnIndex)
	{
		if (rowIndex < grid.values.size() && columnIndex < grid.values.elementAt(rowIndex).size())
		{
			return grid.values.elementAt(rowIndex).elementAt(columnIndex).data;
		}
		return null;
	}

	/**
	 * Writes into the GridCell without notifying listeners; out-of-range positions are ignored.
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex)
	{
		if (rowIndex < grid.values.size() && columnIndex < grid.values.elementAt(rowIndex).size())
		{
			grid.values.elementAt(rowIndex).elementAt(columnIndex).data = aValue;
		}
	}

	public void addTableModelListener(TableModelListener listener)
	{
		// Duplicates are skipped, so each listener hears about a change once.
		if (!listeners.contains(listener))
		{
			listeners.addElement(listener);
		}
	}

	public void removeTableModelListener(TableModelListener listener)
	{
		listeners.removeElement(listener);
	}

	public void fireTableChanged()
	{
		// An event built from the source alone covers every row of the table.
		fireTableChanged(new TableModelEvent(this));
	} 

	public void fireTableChanged(TableModelEvent event)
	{
		if (!listeners.isEmpty())
		{
			for (Iterator iterator = listeners.iterator(); iterator.hasNext();)
			{
				((TableModelListener) iterator.next()).tableChanged(event);
			}
		}
	}

	public int getHiddenColumnCount()
	{
		return hiddenColumnCount;
	}

	public void setHiddenColumnCount(int hiddenColumnCount)
	{
		this.hiddenColumnCount = hiddenColumnCount;
	}

	/**
	 * Maps a view column index to its GridColumn. With no hidden columns, the view index is
	 * converted to the model index, so columns dragged to a new place keep their own settings.
	 */
	public GridColumn getGridColumn(int column)
	{
		// With hidden columns, indexes inside the column model resolve through columnsMap, and
		// indexes beyond it fall back to grid.columns by position.
		if (this.getHiddenColumnCount() > 0)
		{
			// all or some columns are hidden, needs to find out real column index
			if (column < this.grid.table.getColumnModel().getColumnCount())
			{
				TableColumn tableColumn = this.grid.table.getColumnModel().getColumn(column);
				return this.grid.columnsMap.get(tableColumn);
			}
			else
			{
				// column is hidden
				return this.grid.columns.elementAt(column);
			}
		}
		else
		{
			// no hidden columns
			return this.grid.columns.elementAt(this.grid.table.convertColumnIndexToModel(column));
		}
	}

}
