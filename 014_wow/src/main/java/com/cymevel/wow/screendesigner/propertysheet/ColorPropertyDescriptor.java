/*
 * Descriptor whose cell editor is a ColorPropertyEditor, so color properties are picked with the
 * SWT color dialog.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

public class ColorPropertyDescriptor extends PropertyDescriptor
{
	public ColorPropertyDescriptor(Object id, String displayName)
	{
		super(id, displayName);
	}

	@Override
	public org.eclipse.jface.viewers.CellEditor createPropertyEditor(Composite parent)
	{
		return new ColorPropertyEditor(parent);
	}
}
