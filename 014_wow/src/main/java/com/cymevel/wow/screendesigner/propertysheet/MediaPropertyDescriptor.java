/*
 * Property-sheet descriptor for a media property that carries only id and display name and builds
 * a new MediaPropertyEditor whenever a cell editor is requested.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

public class MediaPropertyDescriptor extends PropertyDescriptor
{
    public MediaPropertyDescriptor(Object id, String displayName)
    {
        super(id, displayName);
    }

    @Override
    public org.eclipse.jface.viewers.CellEditor createPropertyEditor(Composite parent)
    {
        return new MediaPropertyEditor(parent);
    }
}
