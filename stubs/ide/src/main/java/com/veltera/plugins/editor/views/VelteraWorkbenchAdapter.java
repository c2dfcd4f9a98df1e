// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): a node of the navigator tree.
package com.veltera.plugins.editor.views;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public interface VelteraWorkbenchAdapter {

	Object[] getChildren();

	boolean hasChildren();

	ImageDescriptor getImageDescriptor();

	String getLabel();

	Image getImage();

	Object getParent();
}
