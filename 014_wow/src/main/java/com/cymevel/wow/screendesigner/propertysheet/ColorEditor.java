/*
 * Edits a ColorType with the SWT color dialog, seeded with the current color, and returns a new
 * ColorType for the picked RGB or null on cancel.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.cymevel.wow.screendesigner.beans.types.ColorType;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Shell;

public class ColorEditor extends DialogEditor
{
	@Override
	protected Object openDialog(Shell shell)
	{
		ColorDialog dlg = new ColorDialog(shell, SWT.NONE);

		ColorType color = (ColorType)getValue();
		dlg.setRGB(new RGB(color.getRed(), color.getGreen(), color.getBlue()));
		// open blocks until the dialog closes and returns null when it is cancelled.
		RGB newColor = dlg.open();
		if (newColor != null)
			return new ColorType(newColor.red,newColor.green, newColor.blue);
		return null;
	}
}
