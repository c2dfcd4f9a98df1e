/*
 * Edits date cells with one shared JDateChooser: each getTableCellEditorComponent call recolors
 * it, shows or hides its calendar button, sets a pattern from the column's format type and loads
 * the cell's date. getCellEditorValue returns the chosen Date, which may be null.
 */
package com.cymevel.wow.gui.client.AxCTGRIDLib;

import com.toedter.calendar.JDateChooser;
import com.toedter.calendar.JSpinnerDateEditor;

import java.awt.Color;
import java.awt.Component;
import java.util.Date;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

class GridTableDateCellEditor extends AbstractCellEditor implements TableCellEditor
{
	final AxctGrid grid;

	private JDateChooser dateChooser;
	private Color backColor, foreColor;
	/**
	 * Never shown; a DefaultCellEditor built on a JTextField starts on a double click, so date
	 * cells need the same gesture as text cells.
	 */
	private static final DefaultCellEditor target = new DefaultCellEditor(new JTextField());

	GridTableDateCellEditor(AxctGrid grid)
	{
		this.grid = grid;

		dateChooser = new JDateChooser(new JSpinnerDateEditor());
	}

	public Object getCellEditorValue()
	{
		return dateChooser.getDate();
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
	{
		GridColumn c = grid.tableModel.getGridColumn(column);

		Color [] col = GridUtils.getColor(grid, row, c, isSelected);
		backColor = col[0];
		foreColor = col[1];

		dateChooser.setBackground(backColor);
		dateChooser.setForeground(foreColor);

		dateChooser.getCalendarButton().setVisible(c.dropCalendar);

		// Same mapping as GridTableDateCellRenderer: 0 is month-first, 2 and 3 spell out the
		// month, and 1 or any other value is day-first.
		switch (c.dataFormatType)
		{
			case 0:
				dateChooser.setDateFormatString("MM/dd/yyyy");
				break;
			case 2:
				dateChooser.setDateFormatString("MMMM d/yyyy");
				break;
			case 3:
				dateChooser.setDateFormatString("EEE. MMMM d/yyyy");
				break;
			default:
				dateChooser.setDateFormatString("dd/MM/yyyy");
				break;
		}

		if (value instanceof Date)
		{
			dateChooser.setDate((Date) value);
		}
		else
		{
			// The chooser is reused across cells, so a non-Date value must clear the previous
			// cell's date.
			dateChooser.setDate(null);
		}

		return dateChooser;
	}

	public boolean isCellEditable(EventObject anEvent)
	{
		return target.isCellEditable(anEvent);
	}

	public boolean shouldSelectCell(EventObject anEvent)
	{
		return target.shouldSelectCell(anEvent);
	}
}
