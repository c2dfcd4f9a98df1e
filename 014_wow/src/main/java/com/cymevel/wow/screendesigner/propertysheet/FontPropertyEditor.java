/*
 * Implements a JFace dialog cell editor whose button opens a FontDialog on the current FontType
 * and returns the chosen font as the new value.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.cymevel.wow.screendesigner.beans.types.FontType;
import com.cymevel.wow.screendesigner.dialogs.FontDialog;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class FontPropertyEditor extends DialogCellEditor {
	public FontPropertyEditor(Composite parent) {
		super(parent);
	}

	protected final Object openDialogBox(Control cell) {
		return new FontDialog(cell.getShell(), (FontType) getValue()).openDialog();
	}
}
