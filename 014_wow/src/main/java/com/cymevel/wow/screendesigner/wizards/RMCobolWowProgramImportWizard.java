/*
 * Wizard that imports RM/COBOL WOW programs. createPage supplies an RMCobolWowProgramImportPage,
 * named after its class, and refreshNavigatorView refreshes the structural navigator for the
 * target project.
 */
package com.cymevel.wow.screendesigner.wizards;

import com.veltera.plugins.editor.views.IVelteraNavigator;
import com.veltera.plugins.editor.wizards.AbstractImportWizard;
import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import org.eclipse.core.resources.IProject;

/**
 * The wizard that imports RM/COBOL WOW programs.
 */
public class RMCobolWowProgramImportWizard extends AbstractImportWizard
{
    public RMCobolWowProgramImportWizard() {
        super(Bundle.getString("import_rmcobolwow_program_lbl")); //$NON-NLS-1$
    }

    protected AbstractProgramImportPage createPage(String title)
    {
        return new RMCobolWowProgramImportPage(RMCobolWowProgramImportPage.class.getName(), title);
    }

    public void refreshNavigatorView(IProject project)
    {
        IVelteraNavigator structuralNavigator = PluginUtilities.findStructuralNavigator();
        // When no structural navigator is open, nothing is refreshed.
        if (structuralNavigator != null) {
            structuralNavigator.refresh(project);
            // A hidden navigator is brought to the top of its page so the imported programs can be
            // seen.
            if (!structuralNavigator.isVisible()) {
                structuralNavigator.getViewSite().getPage().bringToTop(structuralNavigator);
            }
        }
    }
}
