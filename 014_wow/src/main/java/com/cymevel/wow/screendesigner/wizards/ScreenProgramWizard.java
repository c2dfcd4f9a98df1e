package com.cymevel.wow.screendesigner.wizards;

import com.veltera.plugins.editor.views.IVelteraNavigator;
import com.veltera.plugins.editor.views.VelteraProjectAdapter;
import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.util.PluginUtilities;
import com.cymevel.wow.screendesigner.util.adapters.ScreenProgramAdapter;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.ide.IDE;

/**
 * New Screen Program wizard
 */
public class ScreenProgramWizard extends Wizard implements INewWizard {

	private NewScreenProgramCreationPage page1;
	private IStructuredSelection		selection;
	private IWorkbench					workbench;

	/**
	 * Constructor for ScreenProgramWizard.
	 */
	public ScreenProgramWizard() {
		super();
		setHelpAvailable(false);
	}

	public IStructuredSelection getSelection() {
		return selection;
	}

	public IWorkbench getWorkbench() {
		return workbench;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.wizard.IWizard#addPages()
	 */
	public void addPages() {
		page1 = new NewScreenProgramCreationPage(getSelection());
		page1.setTitle(Bundle.getString("new_screen_program_lbl")); //$NON-NLS-1$
		page1.setDescription(Bundle.getString("create_new_screen_program_lbl"));
		page1.setWizard(this);
		IProject selProject = getSelectedProject();
		String initName = null;
		try {
			// Without an veltera project the folder is null, and the suggestion is made without a
			// folder. If a CoreException occurs, the file name stays unset but the page is still
			// added.
			IContainer resourcesFolder = selProject != null ? PluginUtilities.getScreenFolder(selProject) : null;
			initName = PluginUtilities.getSuggestedFileName(resourcesFolder, "wowprogram", ".wsp");
			page1.setFileName(initName);
		} catch (CoreException e) {}
		addPage(page1);
	}

	/**
	 * Stores the workbench and the current selection for later use.
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.workbench = workbench;
		this.selection = selection;
	}

	/**
	 * Retrieves the currently selected project. If the current selection does
	 * not contain a project, null is returned.
	 *
	 * @return The currently selected <code>IProject</code>, or null if none
	 */
	protected final IProject getSelectedProject() {
		IProject selectedProject = null;
		if (selection != null && !selection.isEmpty()) {
			// Only the first selected element is considered; any further elements are ignored.
			Object selectedObject = selection.getFirstElement();
			if (selectedObject instanceof IResource) {
				selectedProject = ((IResource) selectedObject).getProject();
			} else if (selectedObject instanceof VelteraProjectAdapter) {
				VelteraProjectAdapter projectAdapter = (VelteraProjectAdapter) selectedObject;
				selectedProject = projectAdapter.getProject();
			}
			// Is it a valid project?
			if (selectedProject != null && !isVelteraProject(selectedProject)) {
				selectedProject = null;
			}
		}
		return selectedProject;
	}

	/**
	 * Determines whether the <code>project</code> is an veltera project by
	 * searching for the veltera nature.
	 *
	 * @param project The project.
	 * @return true if the project has the veltera nature, false otherwise.
	 */
	private boolean isVelteraProject(IProject project) {
		try {
			return project.getNature("com.veltera.plugins.editor.VelteraEditor.VelteraNature") != null;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * The worker method. It creates the file through the creation page, reveals
	 * it in the navigator and opens the editor on the newly created file.
	 */
	public boolean performFinish() {
		final IFile file = page1.createNewFile();
		// Returning false keeps the wizard open when the page could not create the file.
		if (file == null) return false;
		// If the file does not exist, the wizard still closes, but nothing is revealed or opened.
		if (file.exists()) {
			final IVelteraNavigator isNav = PluginUtilities.findStructuralNavigator();
			if (isNav != null) {
				isNav.refresh(file.getProject());
				if (!isNav.isVisible()) isNav.getViewSite().getPage().bringToTop(isNav);
				// The reveal is queued on the UI thread so it runs after the refresh above has
				// been issued and this call has returned.
				getContainer().getShell().getDisplay().asyncExec(new Runnable() {
					public void run() {
						TreePath tpath = new TreePath(
							new Object[]{
								file.getProject(),
								new ScreenProgramAdapter(file)
							}
						);
						isNav.selectReveal(new TreeSelection(tpath));
					}
				});
			}
			IWorkbenchWindow wwin = this.getWorkbench().getActiveWorkbenchWindow();
			try {
				if (wwin != null) {
					IWorkbenchPage page = wwin.getActivePage();
					// If the editor fails to open, the exception is dropped and the wizard still
					// finishes.
					if (page != null) IDE.openEditor(page, file, true);
				}
			} catch (PartInitException e1) {}
		}
		return true;
	}
}
