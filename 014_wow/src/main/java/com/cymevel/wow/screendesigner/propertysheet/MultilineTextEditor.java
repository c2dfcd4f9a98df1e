/*
 * DialogEditor that opens a MultilineTextDialog with the current value cast to String and a title
 * fixed at construction, returning the dialog's result as the new value.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.veltera.plugins.editor.dialogs.MultilineTextDialog;

import org.eclipse.swt.widgets.Shell;

public class MultilineTextEditor extends DialogEditor
{
    private String dialogTitle;

    public MultilineTextEditor(String dialogTitle)
    {
        super();
        this.dialogTitle = dialogTitle;
    }

    @Override
    protected Object openDialog(Shell shell)
    {
        String curText = (String) getValue();
        MultilineTextDialog dialog = new MultilineTextDialog(shell, curText, dialogTitle);
        return dialog.openDialog();
    }
}
