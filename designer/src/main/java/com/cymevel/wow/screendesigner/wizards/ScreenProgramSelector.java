/*
 * Shows a single-selection tree over the workspace. ProgramContentProvider puts each open project
 * with the veltera nature at the top and the .wsp files of its screen folder under it, and the
 * label provider names every node after its resource. The constructor preselects the program taken
 * from the caller's selection, and every change of the tree selection is re-sent as an
 * SWT.Selection event on this composite, where listeners added by addSelectionListener receive it.
 * getProgramFile and validateParent read the tree's current selection.
 */
package com.cymevel.wow.screendesigner.wizards;

import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;
import com.cymevel.wow.screendesigner.util.PluginUtilities;
import com.cymevel.wow.screendesigner.util.adapters.IScreenProgramAdapter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TypedListener;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Tree of the open veltera projects and the screen programs (.wsp files) of their screen folders.
 * The program of the wizard's selection is preselected; every change of the selection is reported
 * to the selection listeners.
 */
public class ScreenProgramSelector extends Composite
{
    private final TreeViewer viewer;

    public ScreenProgramSelector(Composite parent, int style, IStructuredSelection selection)
    {
        super(parent, style);
        setLayout(new FillLayout());
        viewer = new TreeViewer(this, SWT.SINGLE | SWT.BORDER);
        viewer.setContentProvider(new ProgramContentProvider());
        // Projects and .wsp files are the only nodes the content provider gives, and both are
        // resources, so every element can be cast for its name.
        viewer.setLabelProvider(new LabelProvider() {
            public String getText(Object element) {
                return ((IResource) element).getName();
            }
            public Image getImage(Object element) {
                if (element instanceof IProject) {
                    return PlatformUI.getWorkbench().getSharedImages().getImage(
                            org.eclipse.ui.ide.IDE.SharedImages.IMG_OBJ_PROJECT);
                }
                return WowScreenDesignerPlugin.getDefault().getImageProvider().getImage("/program.png"); //$NON-NLS-1$
            }
        });
        // The root is only the input; getElements ignores it and asks the workspace itself.
        viewer.setInput(ResourcesPlugin.getWorkspace().getRoot());
        // Typed SWT selection listeners don't hear the viewer's JFace events, so each one is
        // re-sent as an untyped SWT.Selection event carrying an empty Event.
        viewer.addSelectionChangedListener(e -> notifyListeners(SWT.Selection, new Event()));

        IFile file = getSelectedFile(selection);
        if (file != null) {
            // Revealing a file whose project is still collapsed relies on the content provider's
            // getParent to find the project to expand.
            viewer.setSelection(new StructuredSelection(file), true);
        }
    }

    /**
     * The program file of a selected screen program node or .wsp file, otherwise null.
     */
    private static IFile getSelectedFile(IStructuredSelection selection)
    {
        // A null or empty selection gives a null first element, which fails both checks below and
        // returns null.
        Object sel = selection != null ? selection.getFirstElement() : null;
        if (sel instanceof IScreenProgramAdapter) {
            return ((IScreenProgramAdapter) sel).getProgramFile();
        }
        // The extension test is case-sensitive, and a file without an extension gives a null
        // extension, which simply fails the equals.
        if (sel instanceof IFile && "wsp".equals(((IFile) sel).getFileExtension())) { //$NON-NLS-1$
            return (IFile) sel;
        }
        return null;
    }

    public void addSelectionListener(SelectionListener listener)
    {
        // TypedListener maps the SWT.Selection events sent from the constructor's listener to
        // widgetSelected.
        addListener(SWT.Selection, new TypedListener(listener));
    }

    /**
     * The selected screen program, or null when a project or nothing is selected.
     */
    public IFile getProgramFile()
    {
        Object sel = viewer.getStructuredSelection().getFirstElement();
        return sel instanceof IFile ? (IFile) sel : null;
    }

    /**
     * True if a screen program is selected, to which the new element can be added.
     */
    public boolean validateParent()
    {
        return getProgramFile() != null;
    }

    /**
     * Workspace root -> open veltera projects -> .wsp files of the project's screen folder.
     */
    private static class ProgramContentProvider implements ITreeContentProvider
    {
        public Object[] getElements(Object input)
        {
            List<IProject> projects = new ArrayList<IProject>();
            for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
                try {
                    // isOpen is checked first because getNature throws a CoreException for a
                    // closed project; any project that throws anyway is left out.
                    if (project.isOpen() && project.getNature("com.veltera.plugins.editor.VelteraEditor.VelteraNature") != null) { //$NON-NLS-1$
                        projects.add(project);
                    }
                } catch (CoreException e) {
                }
            }
            return projects.toArray();
        }

        public Object[] getChildren(Object parent)
        {
            List<IFile> programs = new ArrayList<IFile>();
            if (parent instanceof IProject) {
                try {
                    IContainer folder = PluginUtilities.getScreenFolder((IProject) parent);
                    if (folder != null && folder.exists()) {
                        // Only direct members of the screen folder are listed, not subfolders; if
                        // members() throws, the project shows no programs.
                        for (IResource member : folder.members()) {
                            if (member instanceof IFile && "wsp".equals(member.getFileExtension())) { //$NON-NLS-1$
                                programs.add((IFile) member);
                            }
                        }
                    }
                } catch (CoreException e) {
                }
            }
            return programs.toArray();
        }

        public Object getParent(Object element)
        {
            // A file's parent is its project, not the screen folder, matching the two-level tree
            // the viewer shows.
            return element instanceof IFile ? ((IFile) element).getProject() : null;
        }

        public boolean hasChildren(Object element)
        {
            // Every project gets an expand arrow even when its screen folder holds no programs,
            // and files are always leaves.
            return element instanceof IProject;
        }
    }
}
