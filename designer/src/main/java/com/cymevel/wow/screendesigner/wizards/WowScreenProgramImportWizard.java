/*
 * Sets up the import wizard with its bundle title and a WowScreenProgramImportPage, and refreshes
 * the structural navigator for a given project on request.
 */
package com.cymevel.wow.screendesigner.wizards;

import com.veltera.plugins.editor.views.IVelteraNavigator;
import com.veltera.plugins.editor.wizards.AbstractImportWizard;
import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import org.eclipse.core.resources.IProject;

/**
 * The wizard that imports existing WOW screen programs (.wsp files), optionally as links.
 */
public class WowScreenProgramImportWizard extends AbstractImportWizard
{
    public WowScreenProgramImportWizard() {
        super(Bundle.getString("import_programs_lbl")); //$NON-NLS-1$
    }

    protected AbstractProgramImportPage createPage(String title)
    {
        // The page name is the page class's full name.
        return new WowScreenProgramImportPage(WowScreenProgramImportPage.class.getName(), title);
    }

    public void refreshNavigatorView(IProject project)
    {
        IVelteraNavigator structuralNavigator = PluginUtilities.findStructuralNavigator();
        // A null navigator is skipped, so nothing is refreshed.
        if (structuralNavigator != null) {
            structuralNavigator.refresh(project);
            // A hidden navigator is brought to the top of its page so the refreshed project can be
            // seen.
            if (!structuralNavigator.isVisible()) {
                structuralNavigator.getViewSite().getPage().bringToTop(structuralNavigator);
            }
        }
    }
}
