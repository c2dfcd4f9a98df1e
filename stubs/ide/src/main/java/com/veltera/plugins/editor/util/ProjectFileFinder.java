// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): finds copy files of a project.
package com.veltera.plugins.editor.util;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

public class ProjectFileFinder {

	private final IProject project;

	public ProjectFileFinder(IProject project) {
		this.project = project;
	}

	/**
	 * The file name (absolute, or looked up in the source folder, the copy search path and the
	 * project folder, as given or with ".cpy" or ".cbl" added), or null.
	 */
	public File findFile(String name) {
		File f = new File(name);
		if (f.isAbsolute()) {
			return f.isFile() ? f : null;
		}
		StringBuilder dirs = new StringBuilder();
		try {
			dirs.append(PluginUtilities.getSourceFolder(project).getLocation().toOSString()).append(';');
		} catch (CoreException e) {
		}
		dirs.append(PluginUtilities.getAbsoluteSourcePath(project, PluginUtilities.getCurrentSettingMode(project)))
				.append(';').append(project.getLocation().toOSString());
		for (String dir : PluginUtilities.getPathIterable(dirs.toString())) {
			for (String ext : new String[] { "", ".cpy", ".cbl" }) {
				f = new File(dir, name + ext);
				if (f.isFile()) {
					return f;
				}
			}
		}
		return null;
	}
}
