/*
 * The editor's button opens a LayoutDataDialog seeded with the current value, which must be a
 * String or null, and returns its result, which DialogCellEditor applies unless it is null.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.cymevel.wow.screendesigner.dialogs.LayoutDataDialog;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Cell editor that opens the layout data dialog.
 */
public class LayoutDataPropertyEditor extends DialogCellEditor
{
    public LayoutDataPropertyEditor(Composite parent)
    {
        super(parent);
    }

    @Override
    protected final Object openDialogBox(Control cellEditorWindow)
    {
        LayoutDataDialog dialog = new LayoutDataDialog(cellEditorWindow.getShell(),
            (String)getValue());
        return dialog.openDialog();
    }
}
