/*
 * Works out a cell's background and foreground colors and returns them as {back, fore}, either of
 * which may be null. A style on the cell wins over the column's style. When the cell is selected,
 * the grid's selected colors are used. Otherwise a style color comes first, then alternating row
 * colors, then the column's own colors.
 */
package com.cymevel.wow.gui.client.AxCTGRIDLib;

import com.cymevel.wow.WowSystem;

import java.awt.Color;

import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class GridUtils
{
	static final Border noFocusBorder = new EmptyBorder (1, 1, 1, 1);

	static Color [] getColor (AxctGrid grid, int row, GridColumn c, boolean isSelected)
	{
		// Unlike the tooltip path, this lookup does no bounds check, so the row and the column's
		// data index must exist in grid.values.
		GridCell cell = grid.values.elementAt (row).elementAt (c.index);
		GridStyle style;
		if (cell.style != null)
			style = grid.getStyle (cell.style.shortValue (), false);
		else
			if (c.style != null)
				style = grid.getStyle (c.style.shortValue (), false);
			else
				style = null;
		Color backColor, foreColor;
		if (isSelected)
		{
			backColor = grid.getSelectedBackColor ();
			foreColor = grid.getSelectedForeColor ();
		} else
		{
			backColor = foreColor = null;
			Color altOddColor = null, altEvenColor = null;
			int altItems = 0;
			if (grid.getAlternateColor ())
			{
				altOddColor = grid.getAltColorOdd ();
				altEvenColor = grid.getAltColorEven ();
				altItems = grid.getAlternateItems ();
			}
			Color bg = null;
			if (c.backColor != null)
				if (AxctGrid.isSet (c.backColor))
					bg = WowSystem.parseColor (c.backColor);
			Integer fg = null;
			if (style != null && style.backColor != null && AxctGrid.isSet (style.backColor))
				backColor = WowSystem.parseColor (style.backColor);
			else
				if (altItems > 0)
				{
					// With altItems 2, mod = (row+1)%3, so rows 0 and 1 take the odd color and row
					// 2 takes the even color; a null alternate color falls back to the column's
					// back color.
					int mod = (row + 1) % (altItems + 1);
					if (mod > 0)
						backColor = (altOddColor != null) ? altOddColor : bg;
					else
						backColor = (altEvenColor != null) ? altEvenColor : bg;
				}
				else
					backColor = bg;
			// The foreground comes from the style's color, or else the column's color, and stays
			// null if neither is set.
			if (style != null && style.foreColor != null && AxctGrid.isSet (style.foreColor))
				fg = style.foreColor;
			else
				if (c.foreColor != null)
					if (AxctGrid.isSet (c.foreColor))
						fg = c.foreColor;
			if (fg != null)
				foreColor = WowSystem.parseColor (fg);
		}
		return new Color [] {backColor, foreColor};
	}
}
