// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): deletes linked resources together with the files they link to.
package com.veltera.plugins.editor.actions;

import com.veltera.plugins.editor.util.PluginUtilities;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

public class DeleteFromDiskAction extends Action {

	private IResource[] resources = new IResource[0];

	public DeleteFromDiskAction() {
		super("Delete from Disk");
	}

	public void setResources(IResource[] resources) {
		this.resources = resources;
	}

	public void run() {
		StringBuilder names = new StringBuilder();
		for (IResource resource : resources) {
			names.append('\n').append(resource.getLocation().toOSString());
		}
		if (!MessageDialog.openConfirm(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), getText(),
				"Delete these files from the disk?" + names)) {
			return;
		}
		for (IResource resource : resources) {
			try {
				IFileStore store = EFS.getStore(resource.getLocationURI());
				resource.delete(true, null);
				store.delete(EFS.NONE, null);
			} catch (CoreException e) {
				PluginUtilities.log(e);
			}
		}
	}
}
