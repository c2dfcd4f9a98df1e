/*
 * Global preference page that hosts a CodeGeneratorOptionsGroup bound to the plugin's preference
 * store with no screen program, so its options edit the plugin-wide settings. OK writes the
 * group's values, while Restore Defaults only resets the controls.
 */
package com.cymevel.wow.screendesigner.preferences;

import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * This class specifies the program generating options for code generator.
 *  
 */
public class CodeGeneratorPreferencePage
	extends PreferencePage
	implements IWorkbenchPreferencePage
{
	private CodeGeneratorOptionsGroup optionsGroup;

	public CodeGeneratorPreferencePage() {
		super();
	}
	/**
	 * @see IWorkbenchPreferencePage#init(IWorkbench)
	 */
	public void init(IWorkbench workbench) {
		// Must run before createContents, which passes this store to the options group.
		setPreferenceStore(WowScreenDesignerPlugin.getDefault().getPreferenceStore());
	}


	/**
	 * @see PreferencePage#performOk()
	 */
	public boolean performOk() {
		// Copies the group's fields into the store before the standard OK handling.
		optionsGroup.store();
		return super.performOk();
	}
	
	/**
	 * @see PreferencePage#performDefaults()
	 */
	protected void performDefaults() {
		optionsGroup.initDefaults();
	}
	
	
	/** 
	 * Method declared on PreferencePage.
	 */
	protected Control createContents(Composite parent) {
		// A null program makes the group read and write global values.
		optionsGroup = new CodeGeneratorOptionsGroup(parent, getPreferenceStore(), null);
		return optionsGroup;
	}
}
