/*
 * Edits a comment through a multi-line text dialog opened from the "..." button, and shows only
 * its first line in the cell.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.veltera.plugins.editor.dialogs.MultilineTextDialog;
import com.cymevel.wow.screendesigner.Bundle;

import org.eclipse.swt.widgets.Shell;

public class CommentTextEditor extends DialogEditor {

	/* (non-Javadoc)
	 * @see com.cymevel.wow.screendesigner.propertysheet.DialogEditor#openDialog(org.eclipse.swt.widgets.Shell)
	 */
	@Override
	protected Object openDialog(Shell shell) {
		String txt = new MultilineTextDialog(shell, (String) getValue(), Bundle.getString("insert_comment_lbl"))
				.openDialog();
		return txt;
	}

	/* (non-Javadoc)
	 * @see com.cymevel.wow.screendesigner.propertysheet.CellEditor#valueToString(java.lang.Object)
	 */
	public String valueToString(Object value) {
		String text = "";
		if (value != null) {
			text = value.toString();
			int at = text.indexOf('\n');
			// Cuts at the first line break and marks the cut, so "first\nsecond" is shown as
			// "first...".
			if (at >= 0) {
				text = text.substring(0, at) + "...";
			}
		}
		return text;
	}

}
