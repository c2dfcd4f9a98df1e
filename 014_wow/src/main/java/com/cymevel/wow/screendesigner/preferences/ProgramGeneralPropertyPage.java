/*
 * Property page for a screen program's general settings: free-text compiler directives, and the
 * forms to show at startup picked with an ElementSelectorComposite from the program's form names.
 * Edits stay in the page until OK. OK refuses an empty startup selection; otherwise it writes both
 * values to the program and marks its editor dirty or saves it.
 */
package com.cymevel.wow.screendesigner.preferences;

import com.veltera.plugins.editor.dialogs.ElementSelectorComposite;
import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.beans.Form;
import com.cymevel.wow.screendesigner.util.PluginUtilities;
import com.cymevel.wow.screendesigner.util.adapters.ScreenProgramAdapter;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.PropertyPage;

/**
 * This property page specifies general program trait, like forms to show on startup
 *  
 */
public class ProgramGeneralPropertyPage
	extends PropertyPage 
{
	private ElementSelectorComposite selector;
	private Text compDirTxt;
	/**
	 * Working copy of the directives, kept in step with the text field by its modify listener; it
	 * stays null if the program had none and the field is never edited.
	 */
	private String compilerDirectives;
	
	private ScreenProgram screenProgram;
	
	public ProgramGeneralPropertyPage() {
		super();
		noDefaultAndApplyButton();
	}

	/** 
	 * Method declared on PreferencePage.
	 */
	protected Control createContents(org.eclipse.swt.widgets.Composite parent) {
    	Composite pageComposite = new Composite(parent, SWT.NONE);
    	pageComposite.setLayout(new GridLayout());
    	screenProgram = ((ScreenProgramAdapter)getElement()).getScreenProgram();
		Label lab = new Label(pageComposite, SWT.NONE);
		lab.setText(Bundle.getString("compiler_directives_lbl")); //$NON-NLS-1$
		compilerDirectives = screenProgram.getCompilerDirectives();
		compDirTxt = new Text(pageComposite, SWT.MULTI|SWT.BORDER|SWT.V_SCROLL|SWT.H_SCROLL);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.heightHint = 100;
        compDirTxt.setLayoutData(data);
        // A null value leaves the field empty instead of being passed to setText.
        if (compilerDirectives != null) {
        	compDirTxt.setText(compilerDirectives);
        }
        
		// Fires on every edit, so the field holds the current text when OK is pressed.
		compDirTxt.addModifyListener(event -> compilerDirectives = compDirTxt.getText());

		Group group = new Group(pageComposite, SWT.NONE);
		group.setText(Bundle.getString("forms_to_show_at_startup_lbl")); //$NON-NLS-1$
		group.setLayoutData(new GridData(GridData.FILL_BOTH));
		group.setLayout(new GridLayout());
		String formsToBeShownAtProgramStartup = screenProgram.getFormsToBeShownAtProgramStartup();
		Form[] forms = screenProgram.getForms();
		// Names follow the program's form order; an empty form list gives the selector no choices.
		String[] formNames = new String[forms.length];
		for (int i = 0; i < forms.length; i++) {
			formNames[i] = forms[i].getName();
		}
		// Offers every form name and starts from the program's stored startup value.
		selector = new ElementSelectorComposite(
				group, 
				Bundle.getString("available_forms_lbl"), //$NON-NLS-1$
				Bundle.getString("forms_show_at_startup_lbl"), //$NON-NLS-1$
				false, 
				formNames, 
				formsToBeShownAtProgramStartup);
		selector.setLayoutData(new GridData(GridData.FILL_BOTH));
		return pageComposite;
	}

	/**
	 * @see PreferencePage#performOk()
	 */
	public boolean performOk() {
		String formsToBeShownAtProgramStartup = selector.getValue();
		// An empty selection is rejected: the error is logged, and returning false keeps the
		// dialog open with the program unchanged.
		if (formsToBeShownAtProgramStartup.length() == 0) {
			PluginUtilities.logError(Bundle.getString("forms_show_at_startup_err_lbl")); //$NON-NLS-1$
			return false;
		}
		screenProgram.setFormsToBeShownAtProgramStartup(formsToBeShownAtProgramStartup);
		// Skipped only when directives were neither loaded nor edited, so a program without
		// directives is not given one; clearing the field still writes an empty string.
		if (compilerDirectives != null) {
			screenProgram.setCompilerDirectives(compilerDirectives);
		}
		// Called once, after both values are set on the program.
		PluginUtilities.markEditorDirtyOrSave(screenProgram);
		return true;
	}

}
