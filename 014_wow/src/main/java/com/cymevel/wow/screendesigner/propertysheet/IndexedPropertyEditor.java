/*
 * Dialog cell editor for array-valued properties that hands the current value to an
 * IndexedPropertyDialog and returns that dialog's openDialog result as the new cell value.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.cymevel.wow.screendesigner.dialogs.IndexedPropertyDialog;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class IndexedPropertyEditor extends DialogCellEditor
{
    private final String propertyName;
    private final Class propertyType;
    
    public IndexedPropertyEditor(Composite parent, String propertyName, Class propertyType)
    {
        super(parent);
        
        this.propertyName = propertyName;
        this.propertyType = propertyType;
    }

    @Override
    protected final Object openDialogBox(Control cellEditorWindow)
    {
        // The cast requires the cell value to be an IndexedPropertyWrapper or null; any other type
        // throws ClassCastException when the button is pressed.
        IndexedPropertyWrapper w = (IndexedPropertyWrapper) getValue();
        IndexedPropertyDialog dialog = new IndexedPropertyDialog(cellEditorWindow.getShell(),
            propertyName, propertyType, w);
        return dialog.openDialog();
    }

}
