/*
 * Property-sheet descriptor for a menu property that stores id and display name and builds a new
 * MenuPropertyEditor each time a cell editor is requested.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

public class MenuPropertyDescriptor extends PropertyDescriptor
{
    public MenuPropertyDescriptor(Object id, String displayName)
    {
        super(id, displayName);
    }
    
    @Override
    public org.eclipse.jface.viewers.CellEditor createPropertyEditor(Composite parent)
    {
        return new MenuPropertyEditor(parent);
    }

}
