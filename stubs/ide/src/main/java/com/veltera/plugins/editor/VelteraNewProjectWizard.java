// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): wizard creating a project with the COBOL nature.
package com.veltera.plugins.editor;

import com.veltera.plugins.editor.util.PluginUtilities;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.wizards.newresource.BasicNewProjectResourceWizard;

public class VelteraNewProjectWizard extends BasicNewProjectResourceWizard {

	public boolean performFinish() {
		if (!super.performFinish()) {
			return false;
		}
		try {
			VelteraNature.addNature(getNewProject());
		} catch (CoreException e) {
			PluginUtilities.log(e);
			return false;
		}
		PluginUtilities.refreshStructuralNavigator(getNewProject());
		return true;
	}
}
