/*
 * Binds a property-sheet row to the border editor, so editing that row opens the border check-box
 * dialog.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/*
 * Property descriptor for setting the "border" property of a control.
 */
public class BorderPropertyDescriptor extends PropertyDescriptor {

	public BorderPropertyDescriptor(Object id, String displayName) {
		super(id, displayName);
	}
	
	
	/**
	 * Each call builds a new editor on the given parent composite.
	 */
	public CellEditor createPropertyEditor(Composite parent) {
		return new BorderPropertyEditor(parent);
	}
	
}
