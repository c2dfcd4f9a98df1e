// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): chooses a resource file (image, media ...) of a program: the path is
// given relative to the project's resources folder when the file lies in it, else absolute.
package com.veltera.plugins.editor.dialogs;

import com.veltera.plugins.editor.util.PluginUtilities;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

public class ResourceDialog {

	private final Shell shell;
	private final IProject project;
	private final String file;
	private final String title;
	private final String label;
	private final String[] filters;

	/** file: the current path (may be null); label: names the files of the first filter (filters are as in FileDialog). */
	public ResourceDialog(Shell shell, IProject project, String file, String title, String label, String[] filters) {
		this.shell = shell;
		this.project = project;
		this.file = file;
		this.title = title;
		this.label = label;
		this.filters = filters;
	}

	/** Whether files with the extension (lower case, without the dot) can be chosen. */
	public boolean isValidFileExtension(String extension) {
		return true;
	}

	/** The chosen path, or null if the dialog was cancelled or the file has an extension that is not valid. */
	public String openDialog() {
		IPath resources = null;
		try {
			resources = project != null ? PluginUtilities.getResourcesFolder(project).getLocation() : null;
		} catch (Exception e) {
			// no resources folder: absolute paths
		}
		FileDialog dialog = new FileDialog(shell, SWT.OPEN);
		dialog.setText(title);
		dialog.setFilterExtensions(filters);
		String[] names = filters.clone();
		names[0] = label + " (" + filters[0] + ")";
		dialog.setFilterNames(names);
		if (file != null && !file.isEmpty()) {
			File current = new File(file).isAbsolute() || resources == null ? new File(file) : resources.append(file).toFile();
			dialog.setFilterPath(current.getParent());
			dialog.setFileName(current.getName());
		} else if (resources != null) {
			dialog.setFilterPath(resources.toOSString());
		}
		String chosen = dialog.open();
		if (chosen == null) {
			return null;
		}
		IPath path = new Path(chosen);
		String extension = path.getFileExtension() != null ? path.getFileExtension().toLowerCase() : "";
		if (!isValidFileExtension(extension)) {
			MessageDialog.openError(shell, title, "Files of this type cannot be chosen: " + path.lastSegment());
			return null;
		}
		return resources != null && resources.isPrefixOf(path) ? path.makeRelativeTo(resources).toString() : chosen;
	}
}
