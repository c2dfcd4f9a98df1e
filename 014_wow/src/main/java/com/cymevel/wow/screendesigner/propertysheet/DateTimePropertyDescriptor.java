/*
 * Supplies a DateTimePropertyEditor as the cell editor for a date property in the property sheet.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

public class DateTimePropertyDescriptor extends PropertyDescriptor {

	public DateTimePropertyDescriptor(Object id, String displayName) {
		super(id, displayName);
	}

	@Override
	public org.eclipse.jface.viewers.CellEditor createPropertyEditor(Composite parent) {
		return new DateTimePropertyEditor(parent);
	}

}
