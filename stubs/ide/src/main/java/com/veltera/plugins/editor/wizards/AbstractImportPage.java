// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): the page of an import wizard: a folder, the program files in it
// to check, the COBOL project to import into and the subclass's own options.
package com.veltera.plugins.editor.wizards;

import com.veltera.plugins.editor.VelteraEditorPlugin;
import com.veltera.plugins.editor.views.VelteraProjectAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Adapters;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public abstract class AbstractImportPage<T> extends WizardPage {

	/** The checked programs: their names (file names without extension) and files; null if none is checked. */
	protected String[] progNames;
	protected File[] progFiles;

	private final List<IProject> projects = new ArrayList<>();
	private IProject project;
	private Text directoryText;
	private Table fileTable;

	public AbstractImportPage(String pageName, String title) {
		super(pageName);
		setTitle(title);
		setPageComplete(false);
	}

	/** Whether a file of the folder is a program to offer. */
	public abstract boolean validateFileName(String fileName);

	protected abstract Image getFileTreeItemImage();

	protected abstract String getLastImportDirectory();

	protected abstract void setLastImportDirectory(String directory);

	/** Reads the program in file into program; false if it cannot be imported. */
	protected abstract boolean importProgramInfo(T program, File file);

	/** Whether the checked programs can be imported (else it calls setPageInvalid). */
	protected abstract boolean validateSelection();

	/** Imports the checked programs into the project. */
	protected abstract void createFiles(IProgressMonitor monitor);

	protected boolean hasAdvancedControls() {
		return false;
	}

	protected void createAdvancedControls(Composite parent) {
	}

	/** The project to import into. */
	public IResource getParentResource() {
		return project;
	}

	public boolean exists(IFile file) {
		return file.exists();
	}

	public void setPageInvalid(String message) {
		setErrorMessage(message);
		setPageComplete(false);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(3, false));
		new Label(composite, SWT.NONE).setText("From folder:");
		directoryText = new Text(composite, SWT.BORDER);
		directoryText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Button browse = new Button(composite, SWT.PUSH);
		browse.setText("Browse...");
		browse.addListener(SWT.Selection, e -> {
			DirectoryDialog dialog = new DirectoryDialog(getShell());
			dialog.setFilterPath(directoryText.getText());
			String dir = dialog.open();
			if (dir != null) directoryText.setText(dir);
		});
		fileTable = new Table(composite, SWT.CHECK | SWT.BORDER | SWT.V_SCROLL);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 3;
		data.heightHint = 200;
		fileTable.setLayoutData(data);
		fileTable.addListener(SWT.Selection, e -> updateSelection());
		new Label(composite, SWT.NONE).setText("Into project:");
		Combo projectCombo = new Combo(composite, SWT.READ_ONLY);
		projectCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		Object first = ((AbstractImportWizard) getWizard()).selection.getFirstElement();
		IResource selected = first instanceof VelteraProjectAdapter ? ((VelteraProjectAdapter) first).getProject() : Adapters.adapt(first, IResource.class);
		for (IProject p : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
			try {
				if (p.isOpen() && p.hasNature(VelteraEditorPlugin.NATURE_ID)) {
					projects.add(p);
					projectCombo.add(p.getName());
					if (selected != null && p.equals(selected.getProject()) || project == null) {
						project = p;
						projectCombo.select(projects.size() - 1);
					}
				}
			} catch (CoreException e) {
			}
		}
		projectCombo.addListener(SWT.Selection, e -> {
			project = projects.get(projectCombo.getSelectionIndex());
			updateSelection();
		});
		if (hasAdvancedControls()) {
			Group group = new Group(composite, SWT.NONE);
			group.setText("Options");
			group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
			createAdvancedControls(group);
		}
		directoryText.addModifyListener(e -> listFiles());
		String last = getLastImportDirectory();
		directoryText.setText(last != null ? last : "");
		setControl(composite);
	}

	private void listFiles() {
		fileTable.removeAll();
		File[] files = new File(directoryText.getText()).listFiles(f -> f.isFile() && validateFileName(f.getName()));
		if (files != null) {
			setLastImportDirectory(directoryText.getText());
			Arrays.sort(files);
			for (File f : files) {
				TableItem item = new TableItem(fileTable, SWT.NONE);
				item.setText(f.getName());
				item.setImage(getFileTreeItemImage());
				item.setData(f);
			}
		}
		updateSelection();
	}

	private void updateSelection() {
		List<File> files = new ArrayList<>();
		for (TableItem item : fileTable.getItems()) {
			if (item.getChecked()) files.add((File) item.getData());
		}
		progFiles = files.isEmpty() ? null : files.toArray(new File[files.size()]);
		progNames = progFiles == null ? null : files.stream().map(f -> f.getName().replaceFirst("\\.[^.]*$", "")).toArray(String[]::new);
		if (project == null) {
			setPageInvalid("There is no COBOL project to import into.");
		} else if (validateSelection()) {
			setErrorMessage(null);
			setPageComplete(true);
		}
	}
}
