package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/*
 * Property descriptor for setting the "numeric" property of an edit box.
 */
public class EditBoxNumericPropertyDescriptor extends PropertyDescriptor {

	public EditBoxNumericPropertyDescriptor(Object id, String displayName) {
		super(id, displayName);
	}
	
	
	/**
	 * Editing this property opens an EditBoxNumericPropertyEditor cell editor for the numeric
	 * settings.
	 */
	public CellEditor createPropertyEditor(Composite parent) {
		return new EditBoxNumericPropertyEditor(parent);
	}
	
}
