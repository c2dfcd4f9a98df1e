/*
 * Edits an accelerator value by opening an AcceleratorDialog seeded with the current String value
 * and returning the dialog's result.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.cymevel.wow.screendesigner.dialogs.AcceleratorDialog;

import org.eclipse.swt.widgets.Shell;

/**
 * Editor for a Wow.Accelerator property value.
 */
public class AcceleratorEditor extends DialogEditor
{
	@Override
	protected Object openDialog(Shell shell)
	{
		return new AcceleratorDialog(shell, (String)getValue()).openDialog();
	}
}
