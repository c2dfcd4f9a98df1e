/*
 * Draws column headers with a border type, alignment, colors and font shared by all columns,
 * though a column's headerAlign can override the alignment. Each setter stores its value and
 * repaints the table header, so grid.table must exist before a setter is called. The next paint
 * then reads these fields in getTableCellRendererComponent.
 */
package com.cymevel.wow.gui.client.AxCTGRIDLib;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

class GridTableHeaderRenderer extends DefaultTableCellRenderer
{
	final AxctGrid grid;

	private Color backColor, foreColor;
	private Font font;

	/**
	 * Defaults: border type 2 falls into the raised-bevel branch, and align 2 centers the text.
	 */
	private int borderType = 2;
	private int align = 2;

	GridTableHeaderRenderer(AxctGrid grid)
	{
		this.grid = grid;
	}

	public Component getTableCellRendererComponent(JTable table,
	                                               Object value, boolean isSelected, boolean hasFocus,
	                                               int row, int column)
	{
		GridColumn c = grid.tableModel.getGridColumn(column);

		JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, c.index);
		label.setOpaque(true);

		// 0 uses the look-and-feel header border, 1 uses none, 3 a lowered bevel, and any other
		// value a raised bevel.
		switch (borderType)
		{
			case 0:
				label.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
				break;
			case 1:
				label.setBorder(null);
				break;
			case 3:
				label.setBorder(BorderFactory.createLoweredBevelBorder());
				break;
			default:
				label.setBorder(BorderFactory.createRaisedBevelBorder());
				break;
		}

		if (c.headerAlign != null)
		{
			updateAlign(label, c.headerAlign);
		}
		else
		{
			updateAlign(label, align);
		}

		// A color or font that is still null keeps whatever the superclass applied.
		if (backColor != null)
		{
			label.setBackground(backColor);
		}

		if (foreColor != null)
		{
			label.setForeground(foreColor);
		}

		if (font != null)
		{
			label.setFont(font);
		}

		return label;
	}

	private void updateAlign(JLabel label, int alignment)
	{
		// Unlike cell alignment, where unknown values align left, here any value other than 0 or 1
		// centers the text.
		switch (alignment)
		{
			case 0: // left
				label.setHorizontalAlignment(SwingConstants.LEFT);
				break;
			case 1: // right
				label.setHorizontalAlignment(SwingConstants.RIGHT);
				break;
			default:
				label.setHorizontalAlignment(SwingConstants.CENTER);
				break;
		}
	}

	void setBackColor(Color color)
	{
		// Null is ignored, so a color once set cannot be cleared back to the default.
		if (color != null)
		{
			backColor = color;
			grid.table.getTableHeader().repaint();
		}
	}

	void setForeColor(Color color)
	{
		if (color != null)
		{
			foreColor = color;
			grid.table.getTableHeader().repaint();
		}
	}

	void setHeaderFont(Font headerFont)
	{
		if (headerFont != null)
		{
			this.font = headerFont;
			grid.table.getTableHeader().repaint();
		}
	}

	void setAlign(int alignment)
	{
		// Repaints only when the value actually changes.
		if (align != alignment)
		{
			align = alignment;
			grid.table.getTableHeader().repaint();
		}
	}

	void setBorderType(int borderType_)
	{
		if (borderType != borderType_)
		{
			borderType = borderType_;
			grid.table.getTableHeader().repaint();
		}
	}
}
