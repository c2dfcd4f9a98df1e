/*
 * JFace dialog cell editor for accelerator properties, whose button opens an AcceleratorDialog
 * over the cell's shell.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.cymevel.wow.screendesigner.dialogs.AcceleratorDialog;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class AcceleratorPropertyEditor extends DialogCellEditor
{
	public AcceleratorPropertyEditor(Composite parent)
	{
		super(parent);
	}

	@Override
	protected Object openDialogBox(Control cellEditorWindow)
	{
		// The dialog's result becomes the new cell value, and DialogCellEditor ignores a null
		// result.
		return new AcceleratorDialog(cellEditorWindow.getShell(), (String)getValue()).openDialog();
	}
}
