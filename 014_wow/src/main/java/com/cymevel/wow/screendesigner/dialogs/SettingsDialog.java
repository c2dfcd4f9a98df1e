/*
 * Modal JFace dialog that edits a SettingItemList through a SettingsContentPane. createDialogArea
 * builds the pane, registers the pane's working copy on the initial list and applies any selection
 * stored earlier. okPressed captures that working copy as the result, and close clears the working
 * copy on the list again. openDialog blocks in open() and then returns the captured list, which
 * stays null on a first use unless OK was pressed.
 */
package com.cymevel.wow.screendesigner.dialogs;

import com.cymevel.wow.screendesigner.beans.types.SettingItemList;
import com.cymevel.wow.screendesigner.propertysheet.SettingsContentPane;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class SettingsDialog extends Dialog {

	public static final int DEFAULT_HEIGHT_HINT = 600;
	
	protected SettingsContentPane sdContentPane;
	private SettingItemList initValue;
	private SettingItemList returnValue;
	private int[] selIdxs;
	private String selPropName;
	
	/**
	 * The constructor.
	 */
	public SettingsDialog(Shell sh, SettingItemList initVal) {
		super(sh);
		setShellStyle(getShellStyle() | SWT.RESIZE | SWT.TITLE | SWT.CLOSE);
		initValue = initVal;
	}
	
	/**
	 * The selection is stored so that createDialogArea can apply it once the pane exists. If the
	 * pane is already built, the selection is forwarded at once.
	 */
	public void setSelection(int[] idxs, String propName) {
		this.selIdxs = idxs;
		this.selPropName = propName;
		if (sdContentPane != null) {
			sdContentPane.setSelection(idxs, propName);
		}
		
	}
	
	protected void configureShell(Shell sh) {
		super.configureShell(sh);
		if (initValue != null) {
			sh.setText(initValue.getName());
		}
	}
	
	public SettingItemList openDialog() {
		open();
		return returnValue;
	}

	public void okPressed() {
		// The working copy is read before super.okPressed closes the dialog, because close clears
		// it from initValue and disposes the pane.
		returnValue = sdContentPane.getValueWorkingCopy();
		super.okPressed();
	}
	
	protected SettingsContentPane createSettingsContentPane(Composite parent, SettingItemList initValue2) {
		SettingsContentPane sdcPane = new SettingsContentPane(parent, this, initValue, DEFAULT_HEIGHT_HINT, 200, 250);
		sdcPane.createClientArea();
		return sdcPane;
	}
	
	public boolean close() {
		if (initValue != null) {
		    initValue.setWorkingCopy(null);
		}
	    return super.close();
	}
	
	/**
	 * Creates the dialog's contents
	 *
	 * @param parent the parent composite
	 * @return Control
	 */
	protected Control createDialogArea(Composite parent) {

		Composite container = parent;
		container.setLayout(new GridLayout());

		sdContentPane = createSettingsContentPane(container, initValue);
		if (initValue != null) {
		    initValue.setWorkingCopy(sdContentPane.getValueWorkingCopy());
		}
		GridData d = new GridData(GridData.FILL_BOTH);
		sdContentPane.setLayoutData(d);
		sdContentPane.setSelection(selIdxs, selPropName);
		
		return sdContentPane;
	}

	/**
	 * Only valid after createDialogArea has run, because until then sdContentPane is null.
	 */
	public boolean isDirty() {
		return sdContentPane.isDirty();
	}

	public void setDirty(boolean d) {
		sdContentPane.setDirty(d);
	}

}
