/*
 * Holds one grid column's settings; index is its fixed position in every row's cell vector, and
 * renderers read cells through it rather than through the view column.
 */
package com.cymevel.wow.gui.client.AxCTGRIDLib;

import javax.swing.table.TableColumn;

public class GridColumn
{
	public String text = "";
	public final int index;

	public int width;
	public Short textAlign;
	public Short headerAlign;
	public int keyId;
	public Integer backColor;
	public Integer foreColor;
	public int dataType;
	public int dataFormatType;
	public boolean dropCalendar;
	public Short style;
	public TableColumn column;
	public boolean hidden;

	public GridColumn(int index)
	{
		this.index = index;
	}
}
