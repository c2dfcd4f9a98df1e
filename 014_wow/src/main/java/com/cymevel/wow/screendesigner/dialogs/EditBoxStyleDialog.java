package com.cymevel.wow.screendesigner.dialogs;

import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.beans.types.EditBoxStyle;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/*
 * Class for displaying a dialog in which the user may set the "style" property of a edit box.
 */
public class EditBoxStyleDialog extends Dialog {
	/**
	 * createDialogArea reads this directly with no default, so a non-null style must be passed in.
	 */
	private EditBoxStyle value;

	private Combo typeCmb;
	private Text passwordCharTxt;
	private Button wantReturnBtn;
	
	public EditBoxStyleDialog(Shell parentShell, EditBoxStyle value) {
		super(parentShell);
		this.value = value;
	}
	

	/**
	 * Overrides the parent method so we can set the name of the shell. 
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Bundle.getString("style_settings_lbl"));
	}
	
	
	/**
	 * Creates the window content. 
	 */
	protected Control createDialogArea(Composite parent) {
		Composite c = (Composite)super.createDialogArea(parent);
		c.setLayout(new GridLayout());
		
		Group g = new Group(c, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginTop = 10;
		layout.marginBottom = 10;
		layout.marginLeft = 20;
		layout.marginRight = 20;
		g.setLayout(layout);
		g.setLayoutData(new GridData(GridData.FILL_BOTH));
		g.setText(Bundle.getString("style_settings_lbl"));


		new Label(g, SWT.NONE).setText(Bundle.getString("type_lbl")+":");
		typeCmb = new Combo(g, SWT.READ_ONLY | SWT.BORDER);
		// Each item's position equals its type number, so getType() selects it directly and
		// getSelectionIndex() gives it back.
		typeCmb.setItems(new String[]{"0: Normal", "1: Multiline", "2: Password"});
		GridData gd = new GridData();
		gd.widthHint = 150;
		typeCmb.setLayoutData(gd);

		new Label(g, SWT.NONE).setText(Bundle.getString("password_char_lbl")+":");
		passwordCharTxt = new Text(g, SWT.BORDER);
		// Only one character can be typed, matching the single password char.
		passwordCharTxt.setTextLimit(1);
		gd = new GridData();
		gd.widthHint = 30;
		passwordCharTxt.setLayoutData(gd);
		
		wantReturnBtn = new Button(g, SWT.CHECK);
		wantReturnBtn.setText(Bundle.getString("want_return_lbl"));
		gd = new GridData();
		gd.horizontalSpan = 2;
		wantReturnBtn.setLayoutData(gd);

		typeCmb.select(value.getType());
		// Concatenation turns the char into a one-character string.
		passwordCharTxt.setText(""+value.getPasswordChar());
		wantReturnBtn.setSelection(value.isWantReturn());
		
		return c;
	}
	
	
	/**
	 * Overrides the parent method so we can parse all the values set by the user.
	 */
	public void okPressed() {
		// An empty field falls back to '*'.
		char c = passwordCharTxt.getText().length() > 0 ? 
				passwordCharTxt.getText().charAt(0) : '*';
		
		// value is replaced only on OK. Cancel makes openDialog return null instead.
		value = new EditBoxStyle(typeCmb.getSelectionIndex(), c, wantReturnBtn.getSelection());
		super.okPressed();
	}
	
	
	/**
	 * Opens the dialog.
	 * 
	 * @return the new value or null if the user cancel the dialog
	 */
	public EditBoxStyle openDialog() {
		if (open() == OK)
			return value;
		return null;
	}
	
	
	
}
