/*
 * Resolves a ScreenProgram from either a selection or a screen editor, has getSourceFile find or
 * produce its generated program file, and passes that file to VelteraLaunchShortcut. The editor
 * path turns workspace auto-building off for the launch and then restores the earlier setting,
 * while the selection path leaves it alone. CoreExceptions from the source-folder lookup or the
 * launch are logged and not rethrown.
 */
package com.cymevel.wow.screendesigner.launch;

import com.veltera.plugins.editor.launch.VelteraLaunchShortcut;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.util.PluginUtilities;
import com.cymevel.wow.screendesigner.util.adapters.IScreenProgramAdapter;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.ui.ILaunchShortcut;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorPart;

/**
 * Launches the generated source of a screen program through the velteRa launch shortcut. The
 * source is generated first when it is missing or older than the screen file.
 */
public class WowLaunchShortcut implements ILaunchShortcut {

	@Override
	public void launch(ISelection selection, String mode) {
		ScreenProgram screenProgram = null;

		// Only the concrete StructuredSelection class is accepted; other IStructuredSelection
		// implementations are ignored.
		if (!(selection instanceof StructuredSelection)) {
			return;
		}

		StructuredSelection sel = (StructuredSelection) selection;
		// A file yields a new ScreenProgram built on it, and an adapter supplies its own; any
		// other element leaves screenProgram null, and the method returns below.
		if (!sel.isEmpty()) {
			if (sel.getFirstElement() instanceof IFile) {
				IFile file = (IFile) sel.getFirstElement();
				screenProgram = new ScreenProgram(file);
			} else if (sel.getFirstElement() instanceof IScreenProgramAdapter) {
				IScreenProgramAdapter adapter = (IScreenProgramAdapter) sel.getFirstElement();
				screenProgram = adapter.getScreenProgram();
			}
		}

		if (screenProgram == null) {
			return;
		}

		IFile resource = getSourceFile(screenProgram);

		// getSourceFile returns null when the source folder lookup fails, and then nothing is
		// launched.
		if (resource != null) {
			try {
				VelteraLaunchShortcut.launch(resource, mode, false);
			} catch (CoreException e) {
				PluginUtilities.log(e);
			}
		}
	}

	@Override
	public void launch(IEditorPart editor, String mode) {
		if (!(editor instanceof ScreenProgramEditor)) {
			return;
		}

		ScreenProgramEditor screenProgramEditor = (ScreenProgramEditor) editor;
		// Builds a new ScreenProgram from the editor's file instead of passing the editor's own
		// instance on.
		ScreenProgram screenProgram = new ScreenProgram(screenProgramEditor.getScreenProgram().getFile());

		// Saves the current setting so it can be restored after the launch.
		boolean autoBuilding = isWorkspaceAutoBuilding();
		setWorkspaceAutoBuilding(false);

		IFile resource = getSourceFile(screenProgram);

		if (resource != null) {
			try {
				VelteraLaunchShortcut.launch(resource, mode, false);
			} catch (CoreException e) {
				PluginUtilities.log(e);
			}
		}

		// Restores the saved setting once the launch call returns, including when a CoreException
		// was logged.
		setWorkspaceAutoBuilding(autoBuilding);
	}

	private IFile getSourceFile(ScreenProgram screenProgram) {
		IFile resource;

		// The file name comes from CodeGenerator and is looked up relative to the project's source
		// folder.
		String path = CodeGenerator.getProgramFileName(screenProgram.getProgramName());
		IContainer container = null;
		try {
			container = PluginUtilities.getSourceFolder(screenProgram.getProject());
		} catch (CoreException e) {
			PluginUtilities.log(e);
			return null;
		}
		IResource member = PluginUtilities.findMember(container, new Path(path));
		if (member instanceof IFile) {
			// Reuses the file when its local timestamp is equal to or newer than the screen
			// file's: a source at 2000 with a screen at 1500 is reused, but a screen at 2500
			// forces regeneration.
			if (member.getLocalTimeStamp() >= screenProgram.getFile().getLocalTimeStamp()) {
				resource = (IFile) member;
			} else {
				resource = new CodeGenerator(screenProgram).generate();
			}
		} else {
			// A missing member, or one that is not a file, is always regenerated.
			resource = new CodeGenerator(screenProgram).generate();
		}

		return resource;
	}

	private boolean isWorkspaceAutoBuilding() {
		return ResourcesPlugin.getWorkspace().getDescription().isAutoBuilding();
	}

	private void setWorkspaceAutoBuilding(boolean autoBuild) {
		// Changes to the description take effect only after it is passed back through
		// setDescription.
		IWorkspaceDescription wd = ResourcesPlugin.getWorkspace().getDescription();
		wd.setAutoBuilding(autoBuild);
		try {
			ResourcesPlugin.getWorkspace().setDescription(wd);
		} catch (CoreException e) {
			// A failure is only printed, and the auto-build setting then stays as it was.
			e.printStackTrace();
		}
	}
}
