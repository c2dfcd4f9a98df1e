// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): a dialog that edits a text of several lines.
package com.veltera.plugins.editor.dialogs;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class MultilineTextDialog extends Dialog {

	private final String title;
	private String text;
	private Text textField;

	public MultilineTextDialog(Shell parent, String text, String title) {
		super(parent);
		this.text = text;
		this.title = title;
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(title);
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		textField = new Text(area, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 400;
		data.heightHint = 200;
		textField.setLayoutData(data);
		textField.setText(text != null ? text : "");
		return area;
	}

	protected void okPressed() {
		text = textField.getText();
		super.okPressed();
	}

	/** The edited text, or null if the dialog was cancelled. */
	public String openDialog() {
		return open() == OK ? text : null;
	}
}
