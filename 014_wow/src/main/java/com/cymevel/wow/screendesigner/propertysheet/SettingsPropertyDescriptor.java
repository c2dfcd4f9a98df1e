package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * A property descriptor for Settings property.
 */
public class SettingsPropertyDescriptor extends PropertyDescriptor {
	
    /**
     * Create a new instance of the receiver with the given id and display name.
     *  
     * @param id
     * @param displayName
     */
    public SettingsPropertyDescriptor(Object id, String displayName) {
        super(id, displayName);
    }

    /**
     * {@inheritDoc} 
     */
    public org.eclipse.jface.viewers.CellEditor createPropertyEditor(Composite parent) {
        // Returns a new dialog-based editor on each call. The value is edited in a dialog, not
        // typed into the cell.
        org.eclipse.jface.viewers.CellEditor editor = new SettingsPropertyEditor(parent);
        return editor;
    }
}
