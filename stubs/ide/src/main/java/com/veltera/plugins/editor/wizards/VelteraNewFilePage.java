// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): the page that names a new file of a COBOL project and its folder.
package com.veltera.plugins.editor.wizards;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;

public class VelteraNewFilePage extends WizardNewFileCreationPage {

	public VelteraNewFilePage(String pageName, String title, IStructuredSelection selection) {
		super(pageName, selection);
		setTitle(title);
	}
}
