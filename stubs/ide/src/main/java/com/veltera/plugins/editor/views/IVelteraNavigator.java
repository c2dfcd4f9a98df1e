// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): the structural navigator view (projects with the COBOL nature and their programs).
package com.veltera.plugins.editor.views;

import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.part.ISetSelectionTarget;

public interface IVelteraNavigator extends IViewPart, ISetSelectionTarget {

	/** Refreshes element (a project, a node) and its children; the whole tree if it is not shown. */
	void refresh(Object element);

	boolean isVisible();

	StructuredViewer getViewer();
}
