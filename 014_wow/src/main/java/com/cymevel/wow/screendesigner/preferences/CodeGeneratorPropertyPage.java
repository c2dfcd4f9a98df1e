/*
 * Property page for one screen program's code-generation options, combining a follow-defaults
 * checkbox with a CodeGeneratorOptionsGroup bound to that program. While the checkbox is ticked,
 * the group is disabled and shows the plugin-wide values. On OK the flag and the group's values
 * are written to the program, and its editor is marked dirty or saved.
 */
package com.cymevel.wow.screendesigner.preferences;

import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;
import com.cymevel.wow.screendesigner.util.PluginUtilities;
import com.cymevel.wow.screendesigner.util.adapters.ScreenProgramAdapter;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.dialogs.PropertyPage;

/**
 * This class specifies the program generating options for code generator.
 * 
 */
public class CodeGeneratorPropertyPage
    extends PropertyPage
{
    private CodeGeneratorOptionsGroup optionsGroup;
    private Button followDefOptBtn;
    /**
     * Pending value of the program's follow-default flag, applied only in performOk.
     */
    private boolean followDefOpt;
    private ScreenProgram screenProgram;

    public CodeGeneratorPropertyPage() {
        super();
        noDefaultAndApplyButton();
    }

    /**
     * Method declared on PreferencePage.
     */
    protected Control createContents(org.eclipse.swt.widgets.Composite parent) {
    	Composite pageComposite = new Composite(parent, SWT.NONE);
    	pageComposite.setLayout(new GridLayout());
    	
        // The page expects its element to be a ScreenProgramAdapter; any other element fails this
        // cast.
        ScreenProgramAdapter element = (ScreenProgramAdapter) getElement();
        IPreferenceStore preferenceStore = WowScreenDesignerPlugin.getDefault()
				.getPreferenceStore();

        screenProgram = element.getScreenProgram();                
        followDefOpt = screenProgram.getFollowDefaultFlag();
		followDefOptBtn = new Button(pageComposite, SWT.CHECK);
		followDefOptBtn.setText(Bundle.getString("follow_default_lbl")); //$NON-NLS-1$
		followDefOptBtn.setSelection(followDefOpt);
		// The handler reads optionsGroup, which is assigned below; this works because clicks
		// arrive only after createContents returns.
		followDefOptBtn.addSelectionListener(SelectionListener.widgetSelectedAdapter(event -> {
		    followDefOpt = followDefOptBtn.getSelection();
		    optionsGroup.setEnabled(!followDefOpt);
		    // Ticking copies the global values into the group, so those are what the program
		    // stores on OK; unticking keeps whatever the group shows.
		    if (followDefOpt)
		        optionsGroup.initDefaults();
		}));	  
        
        optionsGroup = new CodeGeneratorOptionsGroup(pageComposite, preferenceStore, screenProgram); 
        GridData data = new GridData(GridData.FILL_BOTH);
        optionsGroup.setLayoutData(data);
        // Starts disabled when the program already follows defaults.
        optionsGroup.setEnabled(!followDefOpt);
        
        noDefaultAndApplyButton();
        return pageComposite;
    }
    
    /**
     * @see PreferencePage#performOk()
     */
    public boolean performOk() {
    	// The flag is stored along with the option values so that the group's getBoolean/getInt
    	// know later whether to use the program's own values.
    	screenProgram.setFollowDefaultFlag(followDefOpt);
        optionsGroup.store();
        PluginUtilities.markEditorDirtyOrSave(screenProgram);
        return super.performOk();
    }

}
