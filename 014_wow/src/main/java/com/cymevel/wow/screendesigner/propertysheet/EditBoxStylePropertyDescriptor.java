package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/*
 * Property descriptor for setting the "style" property of an edit box.
 */
public class EditBoxStylePropertyDescriptor extends PropertyDescriptor {

	public EditBoxStylePropertyDescriptor(Object id, String displayName) {
		super(id, displayName);
	}
	
	
	/**
	 * Editing this property opens an EditBoxStylePropertyEditor cell editor for the style
	 * settings.
	 */
	public CellEditor createPropertyEditor(Composite parent) {
		return new EditBoxStylePropertyEditor(parent);
	}
	
}
