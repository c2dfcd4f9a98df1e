// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): the COBOL project nature (id com.veltera.plugins.editor.VelteraEditor.VelteraNature).
package com.veltera.plugins.editor;

import com.veltera.plugins.editor.builder.VelteraBuilder;
import com.veltera.plugins.editor.util.PluginUtilities;

import java.util.Arrays;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.runtime.CoreException;

public class VelteraNature implements IProjectNature {

	/** The folder settings of a new COBOL project: key, folder. */
	private static final String[][] FOLDERS = {
		{ PluginUtilities.SOURCE_DIR, "source" },
		{ PluginUtilities.SCREEN_DIR, "wow" },
		{ PluginUtilities.COPY_PATH, "copy" },
		{ PluginUtilities.RESOURCES_DIR, "resources" } };

	private IProject project;

	/**
	 * Creates the folders of a COBOL project and records them in the project's settings, keeping existing settings; adds the
	 * COBOL builder to the project's build spec.
	 */
	public void configure() throws CoreException {
		for (String[] f : FOLDERS) {
			String dir = PluginUtilities.getPersistentProperty(project, PluginUtilities.DEFAULT_SETTING, f[0]);
			if (dir == null) {
				dir = f[1];
				PluginUtilities.setPersistentProperty(project, PluginUtilities.DEFAULT_SETTING, f[0], dir);
			}
			IFolder folder = project.getFolder(PluginUtilities.getPathIterable(dir).iterator().next());
			if (!folder.exists()) {
				PluginUtilities.createFolder(folder);
			}
		}
		PluginUtilities.saveProjectOptions(project);
		IProjectDescription description = project.getDescription();
		ICommand[] spec = description.getBuildSpec();
		if (Arrays.stream(spec).noneMatch(c -> VelteraBuilder.ID.equals(c.getBuilderName()))) {
			ICommand build = description.newCommand();
			build.setBuilderName(VelteraBuilder.ID);
			spec = Arrays.copyOf(spec, spec.length + 1);
			spec[spec.length - 1] = build;
			description.setBuildSpec(spec);
			project.setDescription(description, null);
		}
	}

	public void deconfigure() throws CoreException {
	}

	public IProject getProject() {
		return project;
	}

	public void setProject(IProject project) {
		this.project = project;
	}

	/** Adds the nature to a project (which configures it). */
	public static void addNature(IProject project) throws CoreException {
		if (project.hasNature(VelteraEditorPlugin.NATURE_ID)) {
			return;
		}
		IProjectDescription description = project.getDescription();
		String[] natures = description.getNatureIds();
		String[] newNatures = new String[natures.length + 1];
		System.arraycopy(natures, 0, newNatures, 0, natures.length);
		newNatures[natures.length] = VelteraEditorPlugin.NATURE_ID;
		description.setNatureIds(newNatures);
		project.setDescription(description, null);
	}
}
