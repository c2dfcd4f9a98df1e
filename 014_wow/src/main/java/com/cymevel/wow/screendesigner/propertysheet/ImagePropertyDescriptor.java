/*
 * Describes an image-valued property for the Eclipse property sheet and stores two flags that
 * createPropertyEditor passes to a new ImagePropertyEditor, which runs the dialog.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

public class ImagePropertyDescriptor extends PropertyDescriptor
{
    private final boolean icon;
    private final boolean filePath;
    
    public ImagePropertyDescriptor(Object id, String displayName, boolean icon)
    {
        // This form fixes filePath to true, so the editor returns the chosen path string instead
        // of a loaded image.
        this(id, displayName, icon, true);
    }

    public ImagePropertyDescriptor(Object id, String displayName, boolean icon, boolean filePath)
    {
        super(id, displayName);
        this.icon = icon;
        this.filePath = filePath;
    }
    
    @Override
    public org.eclipse.jface.viewers.CellEditor createPropertyEditor(Composite parent)
    {
        return new ImagePropertyEditor(parent, icon, filePath);
    }
}
