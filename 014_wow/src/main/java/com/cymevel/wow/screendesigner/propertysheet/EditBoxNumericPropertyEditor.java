/*
 * Opens the numeric-format dialog from a property cell, seeding it with the cell's current value
 * and handing back the dialog's result.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.cymevel.wow.screendesigner.beans.types.Numeric;
import com.cymevel.wow.screendesigner.dialogs.EditBoxNumericDialog;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/*
 * Property editor for setting the "numeric" property of a edit box.
 */
public class EditBoxNumericPropertyEditor extends DialogCellEditor {

	public EditBoxNumericPropertyEditor(Composite parent) {
		super(parent);
	}
	
	protected Object openDialogBox(Control cellEditorWindow) {
		// A null cell value is allowed: the dialog then starts from Numeric.DEFAULT.
		EditBoxNumericDialog d = new EditBoxNumericDialog(cellEditorWindow.getShell(), 
				(Numeric)getValue());
		return d.openDialog();
	}

}
