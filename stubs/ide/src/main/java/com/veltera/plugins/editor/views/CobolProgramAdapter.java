// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): navigator node of a COBOL program source (.cbl in the source folder).
package com.veltera.plugins.editor.views;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class CobolProgramAdapter extends PlatformObject
		implements VelteraWorkbenchAdapter, VelteraProjectAdapter, VelteraProgramAdapter {

	private final IFile file;
	private final Object parent;

	public CobolProgramAdapter(IFile file, Object parent) {
		this.file = file;
		this.parent = parent;
	}

	public Object[] getChildren() {
		return new Object[0];
	}

	public boolean hasChildren() {
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJ_FILE);
	}

	public String getLabel() {
		return getProgramName();
	}

	public Image getImage() {
		return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FILE);
	}

	public Object getParent() {
		return parent;
	}

	public IProject getProject() {
		return file.getProject();
	}

	public String getProgramName() {
		return file.getFullPath().removeFileExtension().lastSegment();
	}

	public IFile getProgramFile() {
		return file;
	}

	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IResource.class || adapter == IFile.class) {
			return adapter.cast(file);
		}
		return super.getAdapter(adapter);
	}

	public boolean equals(Object o) {
		return o instanceof CobolProgramAdapter && file.equals(((CobolProgramAdapter) o).file);
	}

	public int hashCode() {
		return file.hashCode();
	}
}
