/*
 * Descriptor for an ActiveX control's About entry in the property sheet; its cell editor is an
 * ActiveXAboutPropertyEditor, which runs the control's About method.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * Property descriptor for ActiveX About method.
 */
public class ActiveXAboutPropertyDescriptor extends PropertyDescriptor
{
	public ActiveXAboutPropertyDescriptor(Object id, String displayName)
	{
		super(id, displayName);
	}

	@Override
	public org.eclipse.jface.viewers.CellEditor createPropertyEditor(Composite parent)
	{
		return new ActiveXAboutPropertyEditor(parent);
	}
}
