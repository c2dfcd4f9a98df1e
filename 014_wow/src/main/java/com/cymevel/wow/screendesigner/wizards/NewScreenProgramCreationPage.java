/*
 * New-file wizard page for screen programs. The constructor preselects the screen folder when the
 * selected item is a project with the VelteraNature nature. validatePage accepts only a ".wsp"
 * name inside a screen folder of such a project. createNewFile then gives a new file that is not
 * linked a single form "form-1", saves it, and makes the WOW screen program editor the file's
 * default editor.
 */
package com.cymevel.wow.screendesigner.wizards;

import com.veltera.plugins.editor.views.VelteraProjectAdapter;
import com.veltera.plugins.editor.wizards.VelteraNewFilePage;
import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.beans.Form;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.ide.IDE;

/**
 * The page for selecting the parent folder of the new screen program.
 */
public class NewScreenProgramCreationPage extends VelteraNewFilePage
{
    public NewScreenProgramCreationPage(IStructuredSelection selection)
    {
        super("newScreenProgramPage1", "newScreenProgramPage1", selection);
        // Only an IProject or a VelteraProjectAdapter yields a project; anything else leaves the
        // container path at the superclass default.
        Object selectedObj = selection.getFirstElement();
        IProject iProject = null;
        if (selectedObj instanceof IProject) {
            iProject = (IProject)selectedObj;
        } else if (selectedObj instanceof VelteraProjectAdapter) {
            iProject = ((VelteraProjectAdapter)selectedObj).getProject();
        }
        if (iProject!=null && isVelteraProject(iProject)) {
            IContainer screenFolder = null;
            try {
                // A CoreException here is ignored, so the folder stays null and no path is preset.
                screenFolder = PluginUtilities.getScreenFolder(iProject);
            } catch (CoreException e) {
            }
            if (screenFolder != null) {
                setContainerFullPath(screenFolder.getFullPath());
            }
        }
    }

    /**
     * getNature throws for a closed or missing project, and any such exception reads as false.
     */
    private boolean isVelteraProject(IProject project) {
        if (project == null) {
            return false;
        }
        try {
            return project.getNature("com.veltera.plugins.editor.VelteraEditor.VelteraNature")!=null;
        } catch (Exception ex) {
            return false;
        }
    }

    public IFile createNewFile()
    {
        IFile newFile = super.createNewFile();
        // Only a file that really exists after creation is seeded and bound to the editor.
        if (newFile.exists()) {
            ScreenProgram prg = new ScreenProgram(newFile);
            prg.setImported(true);
            // A linked file gets no default form and is not saved here, so this code leaves its
            // linked content untouched.
            if (!newFile.isLinked()) {
                Form form = new Form();
                form.setName("form-1"); //$NON-NLS-1$
                prg.addForm(form);
                prg.save();
            }
            IEditorDescriptor defaultEditorDescriptor = IDE.getDefaultEditor(newFile);
            // The default editor is set only when it is missing or differs from the screen program
            // editor id.
            if (defaultEditorDescriptor == null || !defaultEditorDescriptor.getId().equals("com.cymevel.wow.screendesigner.WowScreenProgramEditor")) { //$NON-NLS-1$
                IDE.setDefaultEditor(newFile, "com.cymevel.wow.screendesigner.WowScreenProgramEditor"); //$NON-NLS-1$
            }
        }
        return newFile;
    }

    protected boolean validatePage() {
        if (!super.validatePage()) {
            return false;
        }

        // The superclass checks run first, and only a page they accept gets the screen folder and
        // extension checks below.
        IPath containerPath = getContainerFullPath();
        IWorkspaceRoot ws = ResourcesPlugin.getWorkspace().getRoot();
        IResource resource = ws.findMember(containerPath);
        // The file must lie in a screen folder of an velteRa project and end in ".wsp", case
        // sensitive, so "X.WSP" is refused. findMember returns null for a missing path, which
        // fails the instanceof test.
        if (resource instanceof IContainer && isVelteraProject(resource.getProject())
                && PluginUtilities.isScreenFolder((IContainer)resource))
        {
            // For example, "orders.wsp" passes, while "orders" fails with a message that names the
            // required "wsp" extension.
            if (!getFileName().endsWith(".wsp")) { //$NON-NLS-1$
                setErrorMessage(Bundle.getString("file_ext_must_be_lbl")+" '" //$NON-NLS-1$ //$NON-NLS-2$
                        +"wsp"+"'"); //$NON-NLS-1$ //$NON-NLS-2$
                return false;
            } else {
                setErrorMessage(null);
                return true;
            }
        } else {
            setErrorMessage(Bundle.getString("file_not_in_screen_fld_lbl")); //$NON-NLS-1$
            return false;
        }
    }
}
