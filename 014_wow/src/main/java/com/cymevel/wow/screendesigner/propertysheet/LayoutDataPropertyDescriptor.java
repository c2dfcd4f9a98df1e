/*
 * Gives the Eclipse property sheet a LayoutDataPropertyEditor for a layout data property; the
 * descriptor holds only id and display name and creates a fresh editor on each request.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * Property descriptor that edits the layout data with a {@link LayoutDataPropertyEditor}.
 */
public class LayoutDataPropertyDescriptor extends PropertyDescriptor
{
    public LayoutDataPropertyDescriptor(Object id, String displayName)
    {
        super(id, displayName);
    }
    
    @Override
    public org.eclipse.jface.viewers.CellEditor createPropertyEditor(Composite parent)
    {
        return new LayoutDataPropertyEditor(parent);
    }
}
