/*
 * Lists the display names of the ActiveX descriptors from WowBeanConstants and returns the class
 * id of the chosen one. List row i matches availAx[i], so the selection index picks the
 * descriptor. openDialog returns null unless the dialog closes with OK.
 */
package com.cymevel.wow.screendesigner.dialogs;

import com.cymevel.wow.ActiveXDescriptor;
import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.beans.WowBeanConstants;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

/**
 *
 * Dialog box for the selection of an ActiveX class.
 *
 */
public class SelectActiveXDialog extends Dialog {
	private List axList;

	/**
	 * Stays empty until OK is pressed with a row selected.
	 */
	private String selClsid = "";

	private ActiveXDescriptor[] availAx = WowBeanConstants.getAvailableActiveXs();

	public SelectActiveXDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Bundle.getString("select_activex_lbl"));
	}

	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		composite.setLayout(new GridLayout());
		
		axList = new List(composite, SWT.BORDER);
		GridData gd = new GridData();
		gd.widthHint = 500;
		gd.heightHint = 400;
		axList.setLayoutData(gd);
		
		for (ActiveXDescriptor desc : availAx) {
			axList.add(desc.getDisplayName());
		}
		
		return composite;
	}
	
	public void okPressed() {
		// With nothing selected, the error is logged and the dialog stays open, because
		// super.okPressed is skipped.
		if (axList.getSelectionIndex() < 0) {
			PluginUtilities.logError(Bundle.getString("select_activex_lbl"));
			return;
		}
		selClsid = availAx[axList.getSelectionIndex()].getClsid();
		super.okPressed();
	}

	public String openDialog() {
		if (open() != Window.OK) {
			return null;
		}
		return selClsid;
	}

}
