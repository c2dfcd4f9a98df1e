// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): the structural navigator: projects with the COBOL nature and their program nodes, which come from the
// registered IVelteraProgramListProviders; menus, keys and open go to the node's VelteraNavigatorAdapter.
package com.veltera.plugins.editor.views;

import com.veltera.plugins.editor.VelteraEditorPlugin;
import com.veltera.plugins.editor.builder.VelteraBuilder;
import com.veltera.plugins.editor.util.PluginUtilities;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Adapters;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.ide.undo.WorkspaceUndoUtil;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.eclipse.ui.operations.UndoRedoActionGroup;
import org.eclipse.ui.part.ViewPart;

public class VelteraNavigator extends ViewPart implements IVelteraNavigator {

	public static final String ID = "com.veltera.plugins.editor.views.VelteraNavigator";

	private TreeViewer viewer;
	private List<IVelteraProgramListProvider> providers;
	private final IResourceChangeListener resourceListener = event -> {
		if (viewer != null && !viewer.getControl().isDisposed()) {
			viewer.getControl().getDisplay().asyncExec(() -> refresh(null));
		}
	};

	private class ContentProvider implements ITreeContentProvider {
		public Object[] getElements(Object input) {
			List<IProject> projects = new ArrayList<>();
			for (IProject p : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
				try {
					if (p.isOpen() && p.hasNature(VelteraEditorPlugin.NATURE_ID)) projects.add(p);
				} catch (CoreException e) {
				}
			}
			return projects.toArray();
		}

		public Object[] getChildren(Object element) {
			if (element instanceof IProject) {
				return getPrograms((IProject) element);
			}
			return element instanceof VelteraWorkbenchAdapter ? ((VelteraWorkbenchAdapter) element).getChildren() : new Object[0];
		}

		public Object getParent(Object element) {
			return element instanceof VelteraWorkbenchAdapter ? ((VelteraWorkbenchAdapter) element).getParent() : null;
		}

		public boolean hasChildren(Object element) {
			return element instanceof IProject || element instanceof VelteraWorkbenchAdapter && ((VelteraWorkbenchAdapter) element).hasChildren();
		}
	}

	private static class NodeLabelProvider extends LabelProvider {
		private final WorkbenchLabelProvider resources = new WorkbenchLabelProvider();

		public String getText(Object element) {
			return element instanceof VelteraWorkbenchAdapter ? ((VelteraWorkbenchAdapter) element).getLabel() : resources.getText(element);
		}

		public Image getImage(Object element) {
			return element instanceof VelteraWorkbenchAdapter ? ((VelteraWorkbenchAdapter) element).getImage() : resources.getImage(element);
		}

		public void dispose() {
			resources.dispose();
		}
	}

	/** The program nodes of a project: each file is offered to the providers. */
	private Object[] getPrograms(IProject project) {
		List<Object> programs = new ArrayList<>();
		try {
			project.accept(proxy -> {
				if (proxy.getType() == IResource.FILE) {
					IFile file = (IFile) proxy.requestResource();
					Object node = null;
					for (IVelteraProgramListProvider provider : getProviders()) {
						if ((node = provider.getProgramAdapter(file, project)) != null) break;
					}
					if (node != null) programs.add(node);
				}
				return !proxy.isDerived() && !proxy.getName().startsWith(".") || proxy.getType() == IResource.PROJECT;
			}, IResource.NONE);
		} catch (CoreException e) {
			PluginUtilities.log(e);
		}
		return programs.toArray();
	}

	private List<IVelteraProgramListProvider> getProviders() {
		if (providers == null) {
			providers = VelteraBuilder.getExtensions("programListProviders", IVelteraProgramListProvider.class);
		}
		return providers;
	}

	public void createPartControl(Composite parent) {
		viewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		viewer.setContentProvider(new ContentProvider());
		viewer.setLabelProvider(new NodeLabelProvider());
		viewer.setComparator(new ViewerComparator());
		viewer.setUseHashlookup(true);
		viewer.setInput(ResourcesPlugin.getWorkspace().getRoot());
		getSite().setSelectionProvider(viewer);

		MenuManager menu = new MenuManager("#PopupMenu");
		menu.setRemoveAllWhenShown(true);
		menu.addMenuListener(this::fillContextMenu);
		viewer.getControl().setMenu(menu.createContextMenu(viewer.getControl()));
		getSite().registerContextMenu(menu, viewer);
		// Edit > Undo and Redo of the workspace's operations (refactorings such as deleting a form), as in Project Explorer
		new UndoRedoActionGroup(getSite(), WorkspaceUndoUtil.getWorkspaceUndoContext(), true).fillActionBars(getViewSite().getActionBars());

		viewer.getControl().addKeyListener(KeyListener.keyPressedAdapter(e -> {
			VelteraNavigatorAdapter adapter = getNavigatorAdapter();
			if (adapter != null) adapter.handleKeyPressed(e, getSelection());
		}));
		viewer.addOpenListener(e -> {
			VelteraNavigatorAdapter adapter = getNavigatorAdapter();
			if (adapter != null && adapter.handleOpen(e, getSelection())) return;
			IFile file = Adapters.adapt(getSelection().getFirstElement(), IFile.class);
			if (file != null) {
				try {
					IDE.openEditor(getSite().getPage(), file);
				} catch (PartInitException ex) {
					PluginUtilities.log(ex);
				}
			} else {
				Object element = getSelection().getFirstElement();
				viewer.setExpandedState(element, !viewer.getExpandedState(element));
			}
		});
		ResourcesPlugin.getWorkspace().addResourceChangeListener(resourceListener, IResourceChangeEvent.POST_CHANGE);
	}

	private void fillContextMenu(IMenuManager menu) {
		menu.add(new GroupMarker("org.eclipse.ui.PasteAction"));
		menu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		VelteraNavigatorAdapter adapter = getNavigatorAdapter();
		if (adapter != null) adapter.fillContextMenu(menu, getSelection());
	}

	private IStructuredSelection getSelection() {
		return viewer.getStructuredSelection();
	}

	/** The adapter of the first selected node, or null. */
	private VelteraNavigatorAdapter getNavigatorAdapter() {
		Object element = getSelection().getFirstElement();
		return element != null ? Adapters.adapt(element, VelteraNavigatorAdapter.class) : null;
	}

	public void refresh(Object element) {
		if (viewer == null || viewer.getControl().isDisposed()) return;
		if (element != null && viewer.testFindItem(element) != null) {
			viewer.refresh(element);
		} else {
			viewer.refresh();
		}
	}

	public boolean isVisible() {
		return getSite().getPage().isPartVisible(this);
	}

	public StructuredViewer getViewer() {
		return viewer;
	}

	public void selectReveal(ISelection selection) {
		viewer.setSelection(selection, true);
	}

	public void setFocus() {
		viewer.getControl().setFocus();
	}

	public void dispose() {
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(resourceListener);
		super.dispose();
	}
}
