/*
 * Edits a keyboard accelerator string in the form Alt+Ctrl+Shift+Key. createDialogArea splits the
 * incoming value into three modifier check boxes and a key combo, and okPressed joins them back in
 * a fixed modifier order. openDialog returns the edited string, "" when no key is chosen, or null
 * when the dialog is cancelled.
 */
package com.cymevel.wow.screendesigner.dialogs;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

public class AcceleratorDialog extends Dialog {

	private String value;
	
	public AcceleratorDialog(Shell parentShell, String value) {
		super(parentShell);
		this.value = value;
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell c) {
		super.configureShell(c);
		c.setText("Accelerator");
	}

	private Button ctrlBtn, shiftBtn, altBtn;
	private Combo keyCmb;
	protected Control createDialogArea(Composite parent)
	{
		Composite wrapper = (Composite) super.createDialogArea(parent);
		wrapper.setLayout(new GridLayout());
		
		Group caretGroup = new Group(wrapper, SWT.NONE);
		GridLayout caretLayout = new GridLayout();
		caretLayout.numColumns = 4;
		caretLayout.marginTop = 10;
		caretLayout.marginBottom = 10;
		caretLayout.marginLeft = 20;
		caretLayout.marginRight = 20;
		caretLayout.horizontalSpacing = 100;
		caretGroup.setLayout(caretLayout);
		caretGroup.setLayoutData(new GridData(GridData.FILL_BOTH));
		caretGroup.setText("Accelerator");
		
		altBtn = new Button(caretGroup, SWT.CHECK);
		altBtn.setText("Alt");
		
		ctrlBtn = new Button(caretGroup, SWT.CHECK);
		ctrlBtn.setText("Ctrl");
		
		shiftBtn = new Button(caretGroup, SWT.CHECK);
		shiftBtn.setText("Shift");
		
		// The combo lists "None" at index 0, then A-Z, 0-9, F1-F12 and a few named keys; later
		// code treats any index above 0 as a real key.
		keyCmb = new Combo(caretGroup, SWT.BORDER | SWT.READ_ONLY);
		keyCmb.add("None");
		for (char i='A'; i<='Z'; i++)
			keyCmb.add("" + i);
		for (char i='0'; i<='9'; i++)
			keyCmb.add("" + i);
		for (int i=1; i<=12; i++)
			keyCmb.add("F" + i);
		keyCmb.add("Ins");
		keyCmb.add("Canc");
		keyCmb.add("Del");
		keyCmb.add("Bksp");
		keyCmb.add("Escape");
		keyCmb.add("Space");
		
		// A null or empty value means no accelerator, so the modifiers start disabled and "None"
		// is selected.
		boolean isAccelerator = value!=null && value.length()>0;
		ctrlBtn.setEnabled(isAccelerator);
		altBtn.setEnabled(isAccelerator);
		shiftBtn.setEnabled(isAccelerator);
		if (isAccelerator) {
			// Modifiers are found by substring anywhere in the value, and the key is the text
			// after the last '+', e.g. "Ctrl+Shift+F5" checks Ctrl and Shift and selects "F5".
			ctrlBtn.setSelection(value.indexOf("Ctrl")>=0);
			altBtn.setSelection(value.indexOf("Alt")>=0);
			shiftBtn.setSelection(value.indexOf("Shift")>=0);
			String text = value;
			int plusIdx = value.lastIndexOf('+');
			if (plusIdx>=0)
				text = value.substring(plusIdx+1);
			keyCmb.setText(text);
		}
		else
			keyCmb.select(0);
		
		// Choosing "None" disables the modifier boxes but keeps their checked state.
		keyCmb.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
			boolean isAccelerator1 = keyCmb.getSelectionIndex()>0;
			ctrlBtn.setEnabled(isAccelerator1);
			altBtn.setEnabled(isAccelerator1);
			shiftBtn.setEnabled(isAccelerator1);
		}));
		
		return wrapper;
	}
	
	/**
	 * Modifiers are written only when a key is chosen, always in the order Alt, Ctrl, Shift, e.g.
	 * Ctrl and Alt with key S give "Alt+Ctrl+S".
	 */
	public void okPressed() {
		value="";
		if(keyCmb.getSelectionIndex()>0) {
			if(altBtn.getSelection())
				value += "Alt+";
			if(ctrlBtn.getSelection())
				value += "Ctrl+";
			if(shiftBtn.getSelection())
				value += "Shift+";
			value += keyCmb.getText();
		}
		
		super.okPressed();
	}
	
	public String openDialog()
	{
		int res = this.open();
		if (res != Dialog.OK)
			return null;
		
		return value;
	}
}
