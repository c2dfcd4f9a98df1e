package com.cymevel.wow.screendesigner.propertysheet;

import com.cymevel.wow.screendesigner.beans.types.SettingItemList;
import com.cymevel.wow.screendesigner.dialogs.SettingsDialog;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class SettingsPropertyEditor extends DialogCellEditor {

    /**
     * Create a new SettingsPropertyEditor that will be a child of the provided parent.
     * 
     * @param parent
     */
    public SettingsPropertyEditor(Composite parent) {
        super(parent);
    }

    /**
     * @see org.eclipse.jface.viewers.DialogCellEditor#openDialogBox(org.eclipse.swt.widgets.Control)
     */
    protected final Object openDialogBox(Control cellEditorWindow) {
        // The current cell value must be a SettingItemList. The dialog starts from it.
        SettingsDialog dialog = new SettingsDialog(cellEditorWindow.getShell(), (SettingItemList) getValue());
        // The dialog result becomes the new cell value. DialogCellEditor treats a null result as
        // cancelled and leaves the value unchanged.
        return dialog.openDialog();
    }

}
