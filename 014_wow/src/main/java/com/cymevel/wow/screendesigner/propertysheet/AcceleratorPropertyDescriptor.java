/*
 * Property-sheet descriptor whose cell editor is an AcceleratorPropertyEditor, so accelerator
 * properties are edited through a dialog rather than as plain text.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

public class AcceleratorPropertyDescriptor extends PropertyDescriptor
{
	public AcceleratorPropertyDescriptor(Object id, String displayName)
	{
		super(id, displayName);
	}

	@Override
	public org.eclipse.jface.viewers.CellEditor createPropertyEditor(Composite parent)
	{
		return new AcceleratorPropertyEditor(parent);
	}
}
