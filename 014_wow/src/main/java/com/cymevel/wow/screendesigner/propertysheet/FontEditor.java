/*
 * Provides a font property editor whose combo lists the fonts of the current screen program's
 * resources and whose "..." button opens a FontDialog seeded with the current FontType.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.cymevel.wow.screendesigner.beans.types.FontType;
import com.cymevel.wow.screendesigner.dialogs.FontDialog;

import org.eclipse.swt.widgets.Shell;

public class FontEditor extends ComboDialogEditor {
	/* (non-Javadoc)
	 * @see com.cymevel.wow.screendesigner.propertysheet.DialogEditor#openDialog(org.eclipse.swt.widgets.Shell)
	 */
	@Override
	protected Object openDialog(Shell shell) {
		return new FontDialog(shell, (FontType) getValue()).openDialog();
	}

	/* (non-Javadoc)
	 * @see com.cymevel.wow.screendesigner.propertysheet.ComboDialogEditor#getElements()
	 */
	@Override
	public Object[] getElements() {
		// Read by the ComboDialogEditor constructor, so the current screen program has to be
		// available when the editor is created.
		return PropertyDescriptorRegistry.getCurrentScreenProgram().getResourceRegistry().getFonts();
	}

	@Override
	protected void updateContents(Object value) {
		super.updateContents(value);
	}
}
