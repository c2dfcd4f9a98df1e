/*
 * Draws boolean cells with one shared, centered check box that is reset for each cell before Swing
 * paints it, taking its background from GridUtils.getColor.
 */
package com.cymevel.wow.gui.client.AxCTGRIDLib;

import java.awt.Color;
import java.awt.Component;
import java.io.Serializable;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

class GridTableBooleanRenderer implements TableCellRenderer, Serializable
{
	final AxctGrid grid;

	private Color backColor;
	private JCheckBox checkBox;

	GridTableBooleanRenderer(AxctGrid grid)
	{
		this.grid = grid;

		checkBox = new JCheckBox();
		checkBox.setHorizontalAlignment(JLabel.CENTER);
		checkBox.setBorderPainted(true);
	}

	public Component getTableCellRendererComponent(JTable table,
	                                               Object value, boolean isSelected, boolean hasFocus,
	                                               int row, int column)
	{
		// Ticks only for the Boolean.TRUE instance itself; null and any other object show an empty
		// box.
		checkBox.setSelected(value == Boolean.TRUE);

		if (hasFocus)
		{
			checkBox.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
		}
		else
		{
			checkBox.setBorder(GridUtils.noFocusBorder);
		}

		grid.tableModel.getGridColumn(column);

		// Only the background half of the color pair is used; the check box keeps its own
		// foreground.
		backColor = GridUtils.getColor(grid, row, grid.tableModel.getGridColumn(column), isSelected)[0];
		checkBox.setBackground(backColor);

		return checkBox;
	}
}
