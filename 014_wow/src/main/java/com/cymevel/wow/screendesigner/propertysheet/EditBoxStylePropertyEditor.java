/*
 * Opens the edit-box style dialog from a property cell and hands back the edited style.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.cymevel.wow.screendesigner.beans.types.EditBoxStyle;
import com.cymevel.wow.screendesigner.dialogs.EditBoxStyleDialog;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/*
 * Property editor for setting the "style" property of a edit box.
 */
public class EditBoxStylePropertyEditor extends DialogCellEditor {

	public EditBoxStylePropertyEditor(Composite parent) {
		super(parent);
	}
	
	protected Object openDialogBox(Control cellEditorWindow) {
		EditBoxStyleDialog d = new EditBoxStyleDialog(cellEditorWindow.getShell(), 
				(EditBoxStyle)getValue());
		// Cancel yields null, which DialogCellEditor takes as no new value, so the cell keeps its
		// old style.
		return d.openDialog();
	}

}
