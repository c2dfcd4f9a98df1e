/*
 * Property-sheet descriptor for array-valued properties; it keeps the declared array class and
 * passes it, with the display name as the property name, to each new IndexedPropertyEditor.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

public class IndexedPropertyDescriptor extends PropertyDescriptor
{
    private final Class type;
    
    public IndexedPropertyDescriptor(Object id, String displayName, Class type)
    {
        super(id, displayName);
        this.type = type;
    }
    
    @Override
    public org.eclipse.jface.viewers.CellEditor createPropertyEditor(Composite parent)
    {
        return new IndexedPropertyEditor(parent, getDisplayName(), type);
    }

}
