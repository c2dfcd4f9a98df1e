/*
 * Renders ordinary cells: DefaultTableCellRenderer fills the label first, then GridUtils.getColor
 * supplies per-cell colors and the alignment comes from the cell's style, the column or the grid,
 * in that order.
 */
package com.cymevel.wow.gui.client.AxCTGRIDLib;

import java.awt.Color;
import java.awt.Component;
import java.io.Serializable;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

class GridTableDefaultRenderer extends DefaultTableCellRenderer implements TableCellRenderer, Serializable
{
	final AxctGrid grid;

	private Color backColor, foreColor;

	GridTableDefaultRenderer(AxctGrid grid)
	{
		this.grid = grid;
	}

	/**
	 * Overridden so painting uses the color computed for the current cell; when that is null, the
	 * value the superclass set applies.
	 */
	public Color getBackground()
	{
		return backColor != null ? backColor : super.getBackground();
	}

	public Color getForeground()
	{
		return foreColor != null ? foreColor : super.getForeground();
	}

	public Component getTableCellRendererComponent(JTable table,
	                                               Object value, boolean isSelected, boolean hasFocus,
	                                               int row, int column)
	{
		GridColumn c = grid.tableModel.getGridColumn(column);

		// Passing c.index gives the superclass the model column rather than the view column.
		JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, c.index);

		Color [] col = GridUtils.getColor(grid, row, c, isSelected);
		backColor = col[0];
		foreColor = col[1];

		GridCell cell = grid.values.elementAt(row).elementAt(c.index);
		GridStyle style = cell.style != null ? grid.getStyle(cell.style, false) : null;

		// Example: with no cell style, column textAlign 2 and grid item align 1, the result is 2,
		// so the text is centered.
		Short align;

		if (style != null && style.align != null)
		{
			align = style.align;
		}
		else if (c.textAlign != null)
		{
			align = c.textAlign;
		}
		else
		{
			align = (short) grid.getItemAlign();
		}

		// Any value other than 1 or 2, including 0, aligns left.
		switch (align)
		{
			case 1: // right
				label.setHorizontalAlignment(SwingConstants.RIGHT);
				break;
			case 2: // center
				label.setHorizontalAlignment(SwingConstants.CENTER);
				break;
			default:
				label.setHorizontalAlignment(SwingConstants.LEFT);
				break;
		}

		return label;
	}
}
