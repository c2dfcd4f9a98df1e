package com.cymevel.wow.screendesigner.util.adapters;

import com.veltera.plugins.editor.views.VelteraNavigatorAdapter;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.launch.WowLaunchable;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Adapter factory for instances implementing the IScreenProgramAdapter interface.
 */
public class WowAdapterFactory implements IAdapterFactory
{
    /* (non-Javadoc)
     * @see org.eclipse.core.runtime.IAdapterFactory#getAdapter(java.lang.Object, java.lang.Class)
     */
    public Object getAdapter(Object adaptableObject, Class adapterType)
    {
        // Only the three types listed in getAdapterList are served; any other adapter type, or an
        // unmatched object, falls through to null.
        if (adapterType == WowLaunchable.class) {
            if (adaptableObject instanceof IScreenProgramAdapter) {
                // Navigator screen program nodes are always launchable, while editor inputs and
                // plain files must first pass isScreenFile.
                return new WowLaunchable();
            } else if (adaptableObject instanceof FileEditorInput) {
                if (isScreenFile(((FileEditorInput)adaptableObject).getFile()))
                    return new WowLaunchable();
            } else if (adaptableObject instanceof IFile) {
                if (isScreenFile((IFile)adaptableObject))
                    return new WowLaunchable();
            }
        } else if (adapterType == VelteraNavigatorAdapter.class) {
            // Navigator and program adapters are taken from the node itself, not built anew.
            if (adaptableObject instanceof IScreenProgramAdapter) {
                return ((IScreenProgramAdapter)adaptableObject).getVelteraNavigatorAdapter();
            }
        } else if (adapterType == ScreenProgram.class) {
            if (adaptableObject instanceof IScreenProgramAdapter) {
                return ((IScreenProgramAdapter)adaptableObject).getScreenProgram();
            }
        }
        return null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.core.runtime.IAdapterFactory#getAdapterList()
     */
    public Class[] getAdapterList()
    {
        // Must name exactly the types getAdapter handles, since the platform only asks this
        // factory for the types listed here.
        return new Class[]{WowLaunchable.class, VelteraNavigatorAdapter.class, ScreenProgram.class};
    }
    /**
     * Verifies if it is a screen program file.
     */
    private boolean isScreenFile(IFile file) {
        try {
            // A file counts as a screen program only in a project with the velteRa nature and with
            // the exact, case-sensitive extension "wsp". getNature throws for a closed or missing
            // project, which reads as false.
            return file.getProject() != null &&
            file.getProject().getNature("com.veltera.plugins.editor.VelteraEditor.VelteraNature")!=null &&
            file.getFileExtension() != null && file.getFileExtension().equals("wsp");
        } catch (CoreException e) {
            return false;
        }
    }
}
