/*
 * Renders date cells by turning a Date into text with the column's format pattern, then letting
 * the default renderer apply colors and alignment.
 */
package com.cymevel.wow.gui.client.AxCTGRIDLib;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;

class GridTableDateCellRenderer extends GridTableDefaultRenderer
{
	GridTableDateCellRenderer(AxctGrid grid)
	{
		super(grid);
	}

	public Component getTableCellRendererComponent(JTable table,
	                                               Object value, boolean isSelected, boolean hasFocus,
	                                               int row, int column)
	{
		GridColumn c = grid.tableModel.getGridColumn(column);
		// Values that are not Dates, including null, reach the default renderer unchanged.
		if (value instanceof Date)
		{
			String format;

			// Matches the editor's patterns so a cell looks the same before and during editing.
			switch (c.dataFormatType)
			{
				case 0:
					format = "MM/dd/yyyy";
					break;
				case 2:
					format = "MMMM d/yyyy";
					break;
				case 3:
					format = "EEE. MMMM d/yyyy";
					break;
				default:
					format = "dd/MM/yyyy";
					break;
			}

			value = new SimpleDateFormat(format).format((Date) value);
		}

		// The view column is passed on: the default renderer maps it to its GridColumn itself.
		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	}
}
