package com.cymevel.wow.screendesigner.util;

import com.veltera.plugins.editor.VelteraEditor;
import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.propertysheet.PropertyDescriptorRegistry;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;
import org.eclipse.ltk.core.refactoring.participants.RenameParticipant;

/**
 * Rename participant to capture the rename on file and save any unsaved changes of its open
 * screen program editor before the rename. Renaming a file in the screen folder to a name
 * without the wsp extension is reported as an error.
 */
public class RenameScreenProgramParticipant extends RenameParticipant {
	private IFile file;
	
	@Override
	protected boolean initialize(Object element) {
		// The element is assumed to be an IFile, since the cast would fail for anything else.
		file = (IFile)element;
		return true;
	}

	public String getName() {
		return Bundle.getString("rename_screen_program_lbl") + " Participant";
	}

	@Override
	public RefactoringStatus checkConditions(final IProgressMonitor pm, CheckConditionsContext context) throws OperationCanceledException {
		// Produces an error status only for a file directly inside the screen folder of an velteRa
		// project whose new name lacks the wsp ending.
		if (renameScreenProgramWithoutExtension()) {
			try {
				String screenFolderName = PluginUtilities.getScreenFolder(file.getProject()).getName();
				return RefactoringStatus.createErrorStatus(Bundle.getString("rename_err_msg_part1") + " '" +
						screenFolderName + "' " + Bundle.getString("rename_err_msg_part2"));
			} catch (CoreException e) {
				// If the screen folder can't be resolved, no status is reported.
				return null;
			}
		}
		return null;
	}

	@Override
	public Change createChange(final IProgressMonitor pm) throws CoreException, OperationCanceledException {
		ScreenProgramEditor spEditor = PropertyDescriptorRegistry.findScreenProgramEditor(file);
		
		if (spEditor != null && spEditor.isDirty()) {
			// Saves synchronously on the editor's display thread, so pending edits reach the file
			// before the rename runs.
			spEditor.getSite().getShell().getDisplay().syncExec(() -> spEditor.doSave(null));
		}
		// No change of its own is added to the refactoring.
		return null;
	}
	
	private boolean renameScreenProgramWithoutExtension() {
		//the new name of the file - might and might not contain the wsp extension 
		if (!getArguments().getNewName().endsWith("wsp")) {
			IProject project = file.getProject();
			try {
				if (project != null && project.getNature(VelteraEditor.ID + "." + "VelteraNature") != null) {
					IContainer screenFolder = PluginUtilities.getScreenFolder(project);
					// Files in subfolders of the screen folder are not checked.
					return screenFolder != null && screenFolder.equals(file.getParent());
				}
			} catch (CoreException e) {
				//nothing to do here
			}
		}
		return false;
	}
}
