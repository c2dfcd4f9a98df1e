package com.cymevel.wow.screendesigner.dialogs;

import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.beans.types.Numeric;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/*
 * Class for displaying a dialog in which the user may set the "numeric" property of a edit box.
 */
public class EditBoxNumericDialog extends Dialog {
	/**
	 * Never null after construction, because a null argument is replaced by Numeric.DEFAULT.
	 */
	private Numeric value;

	private Button signBtn;
	private Text intDigitsTxt;
	private Text decDigitsTxt;
	
	public EditBoxNumericDialog(Shell parentShell, Numeric value) {
		super(parentShell);
		this.value = value;
		if (this.value == null)
			this.value = Numeric.DEFAULT;
	}
	

	/**
	 * Overrides the parent method so we can set the name of the shell. 
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Numeric");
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
		layout.horizontalSpacing = 100;
		g.setLayout(layout);
		g.setLayoutData(new GridData(GridData.FILL_BOTH));
		g.setText(Bundle.getString("numeric_settings_lbl"));


		signBtn = new Button(g, SWT.CHECK);
		signBtn.setText(Bundle.getString("signed_lbl"));
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		signBtn.setLayoutData(gd);
		
		new Label(g, SWT.NONE).setText(Bundle.getString("int_digits_lbl")+":");
		// Right-aligned so digit counts line up like numbers.
		intDigitsTxt = new Text(g, SWT.RIGHT | SWT.BORDER);
		gd = new GridData();
		gd.widthHint = 50;
		intDigitsTxt.setLayoutData(gd);
		
		new Label(g, SWT.NONE).setText(Bundle.getString("dec_digits_lbl")+":");
		decDigitsTxt = new Text(g, SWT.RIGHT | SWT.BORDER);
		gd = new GridData();
		gd.widthHint = 50;
		decDigitsTxt.setLayoutData(gd);

		signBtn.setSelection(value.isSign());
		// Shown as decimal text, which okPressed parses back.
		intDigitsTxt.setText(""+value.getIntDigits());
		decDigitsTxt.setText(""+value.getDecimalDigits());
		
		return c;
	}
	
	
	/**
	 * Overrides the parent method so we can parse all the values set by the user.
	 */
	public void okPressed() {
		// Each field is checked separately so the logged error names the one that failed.
		// Returning before super.okPressed keeps the dialog open and leaves value unchanged.
		try {
			Integer.parseInt(intDigitsTxt.getText());
		} catch (NumberFormatException e) {
			PluginUtilities.logError(Bundle.getString("invalid_value_lbl")+" "+Bundle.getString("int_digits_lbl"));
			return;
		}
		try {
			Integer.parseInt(decDigitsTxt.getText());
		} catch (NumberFormatException e) {
			PluginUtilities.logError(Bundle.getString("invalid_value_lbl")+" "+Bundle.getString("dec_digits_lbl"));
			return;
		}
		
		// Reached only when both fields parse, so value is replaced only by a complete Numeric.
		value = new Numeric(signBtn.getSelection(), Integer.parseInt(intDigitsTxt.getText()), 
				Integer.parseInt(decDigitsTxt.getText()));
		super.okPressed();
	}
	
	
	/**
	 * Opens the dialog.
	 * 
	 * @return the new value or null if the user cancel the dialog
	 */
	public Numeric openDialog() {
		// Returns the Numeric built in okPressed. Cancel yields null, and the caller's original
		// object is not modified.
		if (open() == OK)
			return value;
		return null;
	}
	
	
	
}
