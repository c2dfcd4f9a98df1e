/*
 * Opens the border dialog from a property cell and hands back its result.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.cymevel.wow.screendesigner.dialogs.BorderDialog;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/*
 * Property editor for setting the "border" property of a control.
 */
public class BorderPropertyEditor extends DialogCellEditor {

	public BorderPropertyEditor(Composite parent) {
		super(parent);
	}
	
	protected Object openDialogBox(Control cellEditorWindow) {
		// The cell value must be a String; text that fails to parse opens with no box checked.
		BorderDialog bd = new BorderDialog(cellEditorWindow.getShell(), (String)getValue());
		return bd.openDialog();
	}

}
