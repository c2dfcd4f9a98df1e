// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): the file view: the workspace resources, opened by double-click, a target of selectAndReveal.
package com.veltera.plugins.editor.views;

import com.veltera.plugins.editor.util.PluginUtilities;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.eclipse.ui.part.ISetSelectionTarget;
import org.eclipse.ui.part.ViewPart;

public class VelteraFileView extends ViewPart implements ISetSelectionTarget {

	public static final String ID = "com.veltera.plugins.editor.views.VelteraFileView";

	private TreeViewer viewer;

	public void createPartControl(Composite parent) {
		viewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		viewer.setContentProvider(new WorkbenchContentProvider());
		viewer.setLabelProvider(new WorkbenchLabelProvider());
		viewer.setComparator(new ViewerComparator());
		viewer.setInput(ResourcesPlugin.getWorkspace().getRoot());
		getSite().setSelectionProvider(viewer);
		viewer.addOpenListener(e -> {
			Object element = viewer.getStructuredSelection().getFirstElement();
			if (element instanceof IFile) {
				try {
					IDE.openEditor(getSite().getPage(), (IFile) element);
				} catch (PartInitException ex) {
					PluginUtilities.log(ex);
				}
			} else if (element != null) {
				viewer.setExpandedState(element, !viewer.getExpandedState(element));
			}
		});
	}

	public void selectReveal(ISelection selection) {
		viewer.setSelection(selection, true);
	}

	public void setFocus() {
		viewer.getControl().setFocus();
	}
}
