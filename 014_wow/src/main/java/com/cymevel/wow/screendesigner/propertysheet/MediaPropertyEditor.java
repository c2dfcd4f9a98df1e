/*
 * Passes the current value, which must be a String or null, to
 * PropertyDescriptorRegistry.openMediaDialog and returns that result as the new cell value.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class MediaPropertyEditor extends DialogCellEditor
{
    public MediaPropertyEditor(Composite parent)
    {
        super(parent);
    }

    protected final Object openDialogBox(Control cellEditorWindow)
    {
        String value = (String)getValue();
        return PropertyDescriptorRegistry.openMediaDialog(cellEditorWindow.getShell(), value);
    }
}
