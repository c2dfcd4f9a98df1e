/*
 * Works out the background and foreground for one cell; the cell renderers and the date editor
 * share this logic.
 */
package com.cymevel.wow.gui.client.AxCTGRIDLib;

import com.cymevel.wow.WowSystem;

import java.awt.Color;

import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class GridUtils
{
	static final Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);

	static Color [] getColor(AxctGrid grid, int row, GridColumn c, boolean isSelected)
	{
		GridCell cell = grid.values.elementAt(row).elementAt(c.index);
		GridStyle style = cell.style != null ? grid.getStyle(cell.style, false) : null;

		Color backColor, foreColor;

		// Selected cells use the grid's selection colors and ignore cell style and column colors.
		if (isSelected)
		{
			backColor = grid.getSelectedBackColor();
			foreColor = grid.getSelectedForeColor();
		}
		else
		{
			backColor = null;
			foreColor = null;

			Color altOddColor = null;
			Color altEvenColor = null;
			int altItems = 0;

			if (grid.getAlternateColor())
			{
				altOddColor = grid.getAltColorOdd();
				altEvenColor = grid.getAltColorEven();
				altItems = grid.getAlternateItems();
			}

			Color bg = null;
			if (c.backColor != null && AxctGrid.isSet(c.backColor))
			{
				bg = WowSystem.parseColor(c.backColor);
			}

			Integer fg = null;

			// Background priority: the cell style, then alternating row colors, then the column's
			// own color.
			if (style != null && style.backColor != null && AxctGrid.isSet(style.backColor))
			{
				backColor = WowSystem.parseColor(style.backColor);
			}
			else
			{
				if (altItems > 0)
				{
					// Example with altItems 2: rows 0 and 1 give remainders 1 and 2 and take the
					// odd color, while row 2 gives 0 and takes the even color, so every third row
					// differs.
					if ((row + 1) % (altItems + 1) > 0) //delimiter pattern
					{
						// A missing alternate color falls back to the column background.
						backColor = altOddColor != null ? altOddColor : bg;
					}
					else
					{
						backColor = altEvenColor != null ? altEvenColor : bg;
					}
				}
				else
				{
					backColor = bg;
				}
			}

			if (style != null && style.foreColor != null && AxctGrid.isSet(style.foreColor))
			{
				fg = style.foreColor;
			}
			else
			{
				if (c.foreColor != null && AxctGrid.isSet(c.foreColor))
				{
					fg = c.foreColor;
				}
			}

			if (fg != null)
			{
				foreColor = WowSystem.parseColor(fg);
			}
		}

		// Either entry may be null when nothing applies.
		return new Color [] {backColor, foreColor};
	}
}
