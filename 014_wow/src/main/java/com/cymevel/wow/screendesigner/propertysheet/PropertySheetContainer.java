/*
 * Host callbacks PropertySheetTable relies on: command stack for undoable edits, change
 * notification, error messages and the dirty flag.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import org.eclipse.gef.commands.CommandStack;

public interface PropertySheetContainer {
    CommandStack getCommandStack();
    void valueChanged(Object target, int index, String propName, Object oldVal, Object newVal);
    void setErrorMessage(String err);
    boolean isDirty();
    void setDirty(boolean dirty);
}
