/*
 * Opens no dialog: it returns the current value, and passes a null value to the ValueListener
 * first.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.swt.widgets.Shell;

public class CobolSourceEditor extends DialogEditor
{
	@Override
	protected Object openDialog(Shell shell)
	{
		Object val = getValue();

		if (val == null && vListener != null)
			vListener.valueChanged(null);
		return val;
	}
}
