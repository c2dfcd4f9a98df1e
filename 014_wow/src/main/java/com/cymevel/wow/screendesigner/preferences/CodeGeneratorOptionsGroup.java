/*
 * Builds a group of code-generation options and keeps each choice in a field that mirrors its
 * widget. The options are merging into one file, the source case, and three naming checkboxes. The
 * constructor loads every field through getBoolean/getInt, sets the widgets from those fields, and
 * adds listeners that copy later clicks back into the fields. store() writes the fields, not the
 * widgets, and initDefaults() resets fields and widgets together. When a ScreenProgram is given,
 * reads and writes go to that program; otherwise values are read through WowScreenDesignerPlugin
 * and written to the preference store passed in.
 */
package com.cymevel.wow.screendesigner.preferences;

import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class CodeGeneratorOptionsGroup extends org.eclipse.swt.widgets.Composite {
	private Button mergeBtn;
	private Button uppercaseBtn;
	private Button lowercaseBtn;
	private Button defaultcaseBtn;
	private Button oldStyleParNamesBtn;
	private Button oldStyleVarNamesBtn;
	private Button untruncatedParNamesBtn;
	/**
	 * Holds all option buttons; its three-column grid gives each full-span checkbox its own row
	 * and lets the three case radios share one row.
	 */
	private Group docGrp;
	
	/**
	 * Source case chosen by the radios: 0 default, 1 lower, 2 upper, as set by their listeners and
	 * read by initGenCaseButtons.
	 */
	private int genCase;
	private boolean mergeOneFile;
	private boolean oldStylePars;
	private boolean oldStyleVars;
	private boolean untruncatedPars;
	/**
	 * Used only for writes, and only when screenProgram is null; reads go through
	 * WowScreenDesignerPlugin instead.
	 */
	private org.eclipse.jface.preference.IPreferenceStore store;
	/**
	 * Null for the global preference page; non-null makes every get and set below target this
	 * program's own settings.
	 */
	private ScreenProgram screenProgram;

	/**
	 * Creates the options group
	 * 
	 * @param parent  the parent
	 * @param storearea the preference store
	 * @param sp the screen program object for which the preference store is used, can be null for global preference store
	 */
	public CodeGeneratorOptionsGroup(Composite parent, org.eclipse.jface.preference.IPreferenceStore storearea, ScreenProgram sp) {
		super(parent, SWT.NULL);
		this.store=storearea;
		this.screenProgram = sp;
		setLayout(new GridLayout());

		docGrp = new Group(this, SWT.NULL);
		docGrp.setText(Bundle.getString("generated_documents_lbl")); //$NON-NLS-1$

		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		docGrp.setLayout(layout);

		GridData docLayoutData = new GridData(GridData.FILL_HORIZONTAL);
		docGrp.setLayoutData(docLayoutData);

		// primul buton
		mergeBtn = new Button(docGrp, SWT.CHECK);
		mergeBtn.setText( Bundle.getString("merge_one_file_lbl")); //$NON-NLS-1$
		mergeOneFile = getBoolean("wowscreendesigner.generateonefile"); //$NON-NLS-1$
		mergeBtn.setSelection(mergeOneFile);

		GridData mergeLayoutData = new GridData();
		// Spanning all three columns makes the checkbox fill its row, so the radios created next
		// start on a fresh row.
		mergeLayoutData.horizontalSpan = 3;
		mergeBtn.setLayoutData(mergeLayoutData);

		// Read before the radios exist and applied to them only in initGenCaseButtons, after all
		// buttons are built.
		genCase = getInt("wowscreendesigner.sourcecase"); //$NON-NLS-1$
		defaultcaseBtn = new Button(docGrp, SWT.RADIO);
		defaultcaseBtn.setText(Bundle.getString("def_case_lbl")); //$NON-NLS-1$
		lowercaseBtn = new Button(docGrp, SWT.RADIO);
		lowercaseBtn.setText(Bundle.getString("lwr_case_lbl")); //$NON-NLS-1$
		uppercaseBtn = new Button(docGrp, SWT.RADIO);
		uppercaseBtn.setText(Bundle.getString("upr_case_lbl")); //$NON-NLS-1$
		
		// 3rd row
		oldStyleParNamesBtn = new Button(docGrp, SWT.CHECK);
		oldStyleParNamesBtn.setText( Bundle.getString("old_style_parnames_lbl")); //$NON-NLS-1$
		oldStylePars = getBoolean("wowscreendesigner.oldstyleparnames"); //$NON-NLS-1$
		oldStyleParNamesBtn.setSelection(oldStylePars);

		GridData oldStyleParLayoutData = new GridData();
		oldStyleParLayoutData.horizontalSpan = 3;
		oldStyleParNamesBtn.setLayoutData(oldStyleParLayoutData);
		
		// 4th row
		oldStyleVarNamesBtn = new Button(docGrp, SWT.CHECK);
		oldStyleVarNamesBtn.setText( Bundle.getString("old_style_varnames_lbl")); //$NON-NLS-1$
		oldStyleVars = getBoolean("wowscreendesigner.oldstylevarnames"); //$NON-NLS-1$
		oldStyleVarNamesBtn.setSelection(oldStyleVars);

		GridData oldStyleVarLayoutData = new GridData();
		oldStyleVarLayoutData.horizontalSpan = 3;
		oldStyleVarNamesBtn.setLayoutData(oldStyleVarLayoutData);
		
		// 5th row
		untruncatedParNamesBtn = new Button(docGrp, SWT.CHECK);
		untruncatedParNamesBtn.setText( Bundle.getString("untruncated_parnames_lbl")); //$NON-NLS-1$
		untruncatedPars = getBoolean("wowscreendesigner.untruncatedparnames"); //$NON-NLS-1$
		untruncatedParNamesBtn.setSelection(untruncatedPars);

		GridData untruncatedParLayoutData = new GridData();
		untruncatedParLayoutData.horizontalSpan = 3;
		untruncatedParNamesBtn.setLayoutData(untruncatedParLayoutData);
		
		initGenCaseButtons();

		// Each listener copies the widget state into its field, and store() later persists that
		// field.
		mergeBtn.addSelectionListener(SelectionListener.widgetSelectedAdapter(event -> mergeOneFile = mergeBtn.getSelection()));

		// Radio handlers assign a fixed code instead of reading the selection; SWT keeps the
		// radios exclusive because they share docGrp.
		defaultcaseBtn.addSelectionListener(SelectionListener.widgetSelectedAdapter(event -> genCase = 0));

		lowercaseBtn.addSelectionListener(SelectionListener.widgetSelectedAdapter(event -> genCase = 1));
		
		uppercaseBtn.addSelectionListener(SelectionListener.widgetSelectedAdapter(event -> genCase = 2));
		
		oldStyleParNamesBtn.addSelectionListener(SelectionListener.widgetSelectedAdapter(event -> oldStylePars = oldStyleParNamesBtn.getSelection()));
		oldStyleVarNamesBtn.addSelectionListener(SelectionListener.widgetSelectedAdapter(event -> oldStyleVars = oldStyleVarNamesBtn.getSelection()));
		untruncatedParNamesBtn.addSelectionListener(SelectionListener.widgetSelectedAdapter(event -> untruncatedPars = untruncatedParNamesBtn.getSelection()));
	}

	/**
	 * Selects the radio matching genCase and clears the other two; a value outside 0..2 leaves the
	 * radios as they were, for example all unselected right after construction.
	 */
	private void initGenCaseButtons() {
		switch (genCase) {
		case 0:
			defaultcaseBtn.setSelection(true);
			uppercaseBtn.setSelection(false);
			lowercaseBtn.setSelection(false);
			break;
		case 1:
			defaultcaseBtn.setSelection(false);
			uppercaseBtn.setSelection(false);
			lowercaseBtn.setSelection(true);
			break;
		case 2:
			defaultcaseBtn.setSelection(false);
			uppercaseBtn.setSelection(true);
			lowercaseBtn.setSelection(false);
			break;
		default:
			break;
		}
	}

	/**
	 * Init all controls with default values
	 */
	protected void initDefaults() {
		// For a program page the "defaults" are the plugin-wide values, so following defaults
		// copies the global settings; for the global page they are the store's built-in defaults.
		mergeOneFile = getDefaultBoolean("wowscreendesigner.generateonefile"); //$NON-NLS-1$
		genCase = getDefaultInt("wowscreendesigner.sourcecase"); //$NON-NLS-1$
		oldStylePars = getDefaultBoolean("wowscreendesigner.oldstyleparnames"); //$NON-NLS-1$
		oldStyleVars = getDefaultBoolean("wowscreendesigner.oldstylevarnames"); //$NON-NLS-1$
		untruncatedPars = getDefaultBoolean("wowscreendesigner.untruncatedparnames"); //$NON-NLS-1$
		// setSelection does not fire selection events, so the fields are set first and the widgets
		// are then mirrored from them by hand.
		mergeBtn.setSelection(mergeOneFile);
		oldStyleParNamesBtn.setSelection(oldStylePars);
		oldStyleVarNamesBtn.setSelection(oldStyleVars);
		untruncatedParNamesBtn.setSelection(untruncatedPars);
		initGenCaseButtons();
	}
	
	/**
	 * Store the selected values
	 */
	protected void store() {
		// Persists the fields, so the last clicks or the values from initDefaults are what gets
		// written.
		setBoolean("wowscreendesigner.generateonefile", mergeOneFile); //$NON-NLS-1$	
		setInt("wowscreendesigner.sourcecase", genCase); //$NON-NLS-1$
		setBoolean("wowscreendesigner.oldstyleparnames", oldStylePars); //$NON-NLS-1$
		setBoolean("wowscreendesigner.oldstylevarnames", oldStyleVars); //$NON-NLS-1$
		setBoolean("wowscreendesigner.untruncatedparnames", untruncatedPars); //$NON-NLS-1$
	}

	/**
	 * Enable/disable all controls
	 * 
	 * @param on enable flag
	 */
	public void setEnabled(boolean on) {
		// Toggles the group and each button one by one; disabling leaves fields and selections
		// intact, so store() still writes them.
		docGrp.setEnabled(on);
		mergeBtn.setEnabled(on);
		uppercaseBtn.setEnabled(on);
		lowercaseBtn.setEnabled(on);
		defaultcaseBtn.setEnabled(on);
		oldStyleParNamesBtn.setEnabled(on);
		oldStyleVarNamesBtn.setEnabled(on);
		untruncatedParNamesBtn.setEnabled(on);
	}
	
	/**
	 * Lookup order: with no program, the plugin value; with a program that follows defaults, the
	 * plugin value; otherwise the program's own value with the plugin value as fallback, so a
	 * program lacking the key gets the global setting.
	 */
	private boolean getBoolean(String key) {
		boolean value;
		if (screenProgram != null) {
			if (screenProgram.getFollowDefaultFlag()) {
				value = WowScreenDesignerPlugin.getBooleanFromStore(key);
			} else {
				value = screenProgram.getBoolean(key, WowScreenDesignerPlugin.getBooleanFromStore(key));
			}
		} else {
			value = WowScreenDesignerPlugin.getBooleanFromStore(key);
		}
		return value;
	}
	
	/**
	 * Unlike getBoolean, this ignores the program's own values: a program page resets to the
	 * plugin's current value, and the global page resets to the store's default.
	 */
	private boolean getDefaultBoolean(String key) {
		boolean value;
		if (screenProgram != null) {
			value = WowScreenDesignerPlugin.getBooleanFromStore(key);
		} else {
			value = WowScreenDesignerPlugin.getDefault().getPreferenceStore().getDefaultBoolean(key);
		}
		return value;
	}
	
	/**
	 * Same resolution as getDefaultBoolean, used for the case setting.
	 */
	private int getDefaultInt(String key) {
		int value;
		if (screenProgram != null) {
			value = WowScreenDesignerPlugin.getIntFromStore(key);
		} else {
			value = WowScreenDesignerPlugin.getDefault().getPreferenceStore().getDefaultInt(key);
		}
		return value;
	}
	
	/**
	 * Same three-way lookup as getBoolean, used for genCase.
	 */
	private int getInt(String key) {
		int value;
		if (screenProgram != null) {
			if (screenProgram.getFollowDefaultFlag()) {
				value = WowScreenDesignerPlugin.getIntFromStore(key);
			} else {
				value = screenProgram.getInt(key, WowScreenDesignerPlugin.getIntFromStore(key));
			}
		} else {
			value = WowScreenDesignerPlugin.getIntFromStore(key);
		}
		return value;
	}
	
	/**
	 * The target mirrors the reads: the program when present, otherwise the store given to the
	 * constructor.
	 */
	private void setBoolean(String key, boolean value) {
		if (screenProgram != null) {
			screenProgram.setBoolean(key, value);
		} else {
			store.setValue(key, value);
		}		
	}
	
	private void setInt(String key, int value) {
		if (screenProgram != null) {
			screenProgram.setInt(key, value);
		} else {
			store.setValue(key, value);
		}		
	}
}
