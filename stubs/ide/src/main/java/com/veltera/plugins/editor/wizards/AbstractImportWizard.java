// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): a wizard that imports programs into a COBOL project with one page.
package com.veltera.plugins.editor.wizards;

import com.veltera.plugins.editor.util.PluginUtilities;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

public abstract class AbstractImportWizard extends Wizard implements IImportWizard {

	private final String title;
	/** The selection the wizard was opened on; the page takes its project from it. */
	IStructuredSelection selection = StructuredSelection.EMPTY;
	private AbstractImportPage<?> page;

	public AbstractImportWizard(String title) {
		this.title = title;
		setWindowTitle(title);
		setNeedsProgressMonitor(true);
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.selection = selection;
	}

	protected abstract AbstractImportPage<?> createPage(String title);

	/** Shows the imported programs of project. */
	public abstract void refreshNavigatorView(IProject project);

	public void addPages() {
		page = createPage(title);
		addPage(page);
	}

	public boolean performFinish() {
		try {
			getContainer().run(false, true, monitor -> page.createFiles(monitor));
		} catch (InvocationTargetException e) {
			PluginUtilities.log(e.getCause());
			return false;
		} catch (InterruptedException e) {
			return false;
		}
		refreshNavigatorView(page.getParentResource().getProject());
		return true;
	}
}
