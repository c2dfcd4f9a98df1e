/*
 * JFace dialog cell editor for ColorType values: it opens the SWT color dialog over the cell's
 * shell and returns the chosen color as a new ColorType.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.cymevel.wow.screendesigner.beans.types.ColorType;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class ColorPropertyEditor extends DialogCellEditor
{
	public ColorPropertyEditor(Composite parent)
	{
		super(parent);
	}

	@Override
	final protected Object openDialogBox(Control cellEditorWindow)
	{
		ColorDialog dialog = new ColorDialog(cellEditorWindow.getShell(), SWT.NONE);

		ColorType color = (ColorType)getValue();
		// With a null value, the dialog opens at its default color.
		if (color != null)
			dialog.setRGB(new RGB(color.getRed(), color.getGreen(), color.getBlue()));
		RGB newColor = dialog.open();
		if (newColor != null)
			return new ColorType(newColor.red,newColor.green, newColor.blue);
		// Null means the dialog was cancelled, and DialogCellEditor then keeps the old value.
		return null;
	}
}
