/*
 * Descriptor for COBOL source properties; its cell editor receives the property id as a string so
 * that property can be selected in the source page.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * Property descriptor for Cobol-Source properties.
 */
public class CobolSourcePropertyDescriptor extends PropertyDescriptor
{
	public CobolSourcePropertyDescriptor(Object id, String displayName)
	{
		super(id, displayName);
	}

	@Override
	public org.eclipse.jface.viewers.CellEditor createPropertyEditor(Composite parent)
	{
		return new CobolSourcePropertyEditor(parent, getId().toString());
	}
}
