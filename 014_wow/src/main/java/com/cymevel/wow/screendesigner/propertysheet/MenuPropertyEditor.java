/*
 * Ties the menu property cell to MenuSettingsDialog: the current value, which must be a
 * MenuItemSettingList or null, seeds the dialog, and its openDialog result becomes the new cell
 * value.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.cymevel.wow.screendesigner.beans.types.MenuItemSettingList;
import com.cymevel.wow.screendesigner.dialogs.MenuSettingsDialog;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Cell editor that opens the menu settings dialog.
 */
public class MenuPropertyEditor extends DialogCellEditor
{
    public MenuPropertyEditor(Composite parent)
    {
        super(parent);
    }

    @Override
    protected final Object openDialogBox(Control cellEditorWindow)
    {
        MenuSettingsDialog dialog = new MenuSettingsDialog(cellEditorWindow.getShell(), (MenuItemSettingList)getValue());
        return dialog.openDialog();
    }
}
