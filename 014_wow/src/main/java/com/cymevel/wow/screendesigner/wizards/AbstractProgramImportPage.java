/*
 * Imports external program files into a project's screen folder as screen programs. createFiles
 * gets the folder from getScreenFolder and then walks the selected names. For each name it builds
 * a ScreenProgram, passes it with its source file to importProgramInfo, and writes the target file
 * either as a link to the source or as a new workspace file, as getCreateLinks decides. Project
 * options are saved once, after the loop, and only if some program was written. validateSelection
 * keeps the page invalid while no names are selected.
 */
package com.cymevel.wow.screendesigner.wizards;

import com.veltera.plugins.editor.wizards.AbstractImportPage;
import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Abstract screen programs import page.
 */
public abstract class AbstractProgramImportPage extends AbstractImportPage<ScreenProgram>
{

    public AbstractProgramImportPage(String pageName, String title)
    {
        super(pageName, title);
    }

    /**
     * Gets the 'wow' folder or creates it, if it does not exist.
     */
    protected IContainer getScreenFolder() {
        try {
            IProject project = getParentResource().getProject();
            IContainer folder = PluginUtilities.getScreenFolder(project);
            // When PluginUtilities finds no screen folder, a folder named "wow" at the project
            // root is used, and it is created only if it does not already exist.
            if (folder == null) {
                Path screenFolderPath = new Path("wow");  //$NON-NLS-1$
                folder = project.getFolder(screenFolderPath);
                if (!project.exists(screenFolderPath)) {
                    PluginUtilities.createFolder((IFolder)folder);
                }
            }
            return folder;
        } catch (CoreException e) {
            // Returning null after the error dialog makes createFiles stop before any file is
            // touched.
            MessageDialog.openError(getShell(), Bundle.getString("error_importing_lbl"), e.getMessage()); //$NON-NLS-1$
            return null;
        }
    }

    /**
     * Creates the specified files to the desired folder / project.
     */
    protected void createFiles(IProgressMonitor monitor)
    {
        boolean projectChanged = false;
        try {
            IContainer screenFolder = getScreenFolder();
            if (screenFolder == null) {
                return;
            }
            // Synchronises the folder tree with the file system first, so the exists check and the
            // delete below also see files that changed outside the workspace.
            screenFolder.refreshLocal(IResource.DEPTH_INFINITE, null);
            if (monitor != null) {
                // One unit of work per program, matched by the worked(1) call at the end of each
                // pass.
                monitor.beginTask(Bundle.getString("import_programs_lbl"),progNames.length); //$NON-NLS-1$
            }
            for(int i = 0; i < progNames.length; i++)
            {
                if (monitor != null && monitor.isCanceled()) {
                    // The Throwable clause below catches this exception and only prints it.
                    // Programs already written stay written, and the project options are not
                    // saved, because the save step is skipped.
                    throw new OperationCanceledException();
                }
                // progNames and progFiles are read at the same index, so they must stay parallel;
                // for example, name "MAIN" gives the target file "MAIN.wsp" in the screen folder.
                String progFileName = progNames[i]+"."+"wsp"; //$NON-NLS-1$ //$NON-NLS-2$
                IFile file = screenFolder.getFile(new Path(progFileName));
                ScreenProgram prg = new ScreenProgram(file);
                prg.setImported(true);
                if (monitor != null) {
                    monitor.subTask(Bundle.getString("import_program_lbl")+" '"+prg.getProgramName()+"'..."); //$NON-NLS-1$ //$NON-NLS-2$
                }
                if (importProgramInfo(prg,progFiles[i])) {
                    // Any existing target is deleted with force before it is recreated, so an
                    // import replaces a program of the same name.
                    if (exists(file)) {
                        file.delete(true, null);
                    }
                    boolean ok;
                    if (getCreateLinks()) {
                        ok = PluginUtilities.createLinkFile(file, progFiles[i].toURI());
                    } else {
                        ok = PluginUtilities.createFile(file);
                    }
                    // Only a successfully created file is saved and counted as a project change.
                    if (ok) {
                        prg.save();
                        projectChanged = true;
                    }
                } else {
                    // When the import fails, nothing is created, and the persistent properties of
                    // the target file are removed.
                    PluginUtilities.removePersistentProperties(file);
                }
                if (monitor != null) {
                    monitor.worked(1);
                }
            }
            if (projectChanged) {
                // The options are saved once for the whole batch, not once per program.
                PluginUtilities.saveProjectOptions(getParentResource().getProject());
            }
        } catch (CoreException exc) {
            MessageDialog.openError(getShell(), Bundle.getString("error_importing_lbl"), exc.getMessage()); //$NON-NLS-1$
        } catch (Throwable exc) {
            // Other failures are only printed to the console, and the user sees no dialog.
            exc.printStackTrace();
        } finally {
            if (monitor!=null) {
                monitor.done();
            }
        }
    }

    /**
     * Returns true if the link to the source file must be created.
     */
    protected abstract boolean getCreateLinks();

    /**
     * progNames stays null until programs are selected, which keeps the page incomplete.
     */
    protected boolean validateSelection()
    {
        if (progNames == null) {
            setPageInvalid(Bundle.getString("no_program_selected_lbl")); //$NON-NLS-1$
            return false;
        }
        return true;
    }
}
