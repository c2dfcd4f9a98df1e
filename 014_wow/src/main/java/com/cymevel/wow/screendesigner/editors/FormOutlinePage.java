/*
 * Shows the form editor's model as a tree in the outline view, reusing the editor's edit domain,
 * action registry, selection synchronizer and model. init must run before createControl, because
 * createControl registers the context menu through the page site. createControl connects the tree
 * viewer to the editor's selection synchronizer, and dispose disconnects it again. The editor's
 * Delete, Undo, Redo, Copy, Cut and Paste actions serve as the site's global handlers, and any
 * selection change in the tree makes every SelectionAction in the registry update itself.
 */
package com.cymevel.wow.screendesigner.editors;

import com.cymevel.wow.screendesigner.parts.ComponentsTreeEditPartFactory;

import java.util.Iterator;

import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.gef.ui.parts.ContentOutlinePage;
import org.eclipse.gef.ui.parts.TreeViewer;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.IPageSite;

/**
 * The outline page that is shown in the outline view when the {@link FormEditor} is active.
 */
public class FormOutlinePage extends ContentOutlinePage {

    private FormEditor editor;

    public FormOutlinePage(FormEditor editor) {
        // The TreeViewer handed to the superclass is the one that getViewer returns everywhere in
        // this class.
        super(new TreeViewer());
        this.editor = editor;
    }

    public void createControl(Composite parent) {

        // The SWT tree must exist before the viewer is configured and given contents, so it is
        // created first.
        getViewer().createControl(parent);

        // Sharing the editor's edit domain gives tree edits the same command stack, so Undo and
        // Redo cover changes made from both views.
        EditDomain ed = this.editor.getEditDomain();

        // configure the tree viewer
        getViewer().setEditDomain(ed);
        getViewer().setEditPartFactory(createTreeEditPartFactory());
        // configure the context menu provider
        createContextMenuProvider(getViewer(), editor.getActionRegistry());

        // Selections in the tree and in the editor's other viewers are kept in step from here on.
        // dispose removes the viewer again so that the synchronizer holds no disposed viewer.
        editor.getSelectionSynchronizer().addViewer(getViewer());
        
        // The contents are set only after the edit part factory is in place, since creating the
        // tree's edit parts needs that factory.
        getViewer().setContents(editor.getModel());
        
        // Actions compute their enabled state from the current selection, so each tree selection
        // change refreshes every SelectionAction in the shared registry.
        addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event) {
                Iterator actions = editor.getActionRegistry().getActions();
                while (actions.hasNext()) {
                    IAction action = (IAction) actions.next();
                    if (action instanceof SelectionAction)
                        ((SelectionAction) action).update();
                }
            }
        });
    }

    public void dispose() {
        this.editor.getSelectionSynchronizer().removeViewer(getViewer());
        super.dispose();
    }

    public Control getControl() {
        return getViewer().getControl();
    }

    /**
     * Calling this again on the same site sets the handlers again. ScreenProgramContentOutline
     * relies on that when it switches between forms.
     */
    public void init(IPageSite site) {
        super.init(site);

        ActionRegistry registry = this.editor.getActionRegistry();
        IActionBars bars = site.getActionBars();
        String id = ActionFactory.DELETE.getId();
        bars.setGlobalActionHandler(id, registry.getAction(id));
        id = ActionFactory.UNDO.getId();
        bars.setGlobalActionHandler(id, registry.getAction(id));
        id = ActionFactory.REDO.getId();
        bars.setGlobalActionHandler(id, registry.getAction(id));
        id = ActionFactory.COPY.getId();
        bars.setGlobalActionHandler(id, registry.getAction(id));
        id = ActionFactory.CUT.getId();
        bars.setGlobalActionHandler(id, registry.getAction(id));
        id = ActionFactory.PASTE.getId();
        bars.setGlobalActionHandler(id, registry.getAction(id));
    }

    protected EditPartFactory createTreeEditPartFactory() {
        return new ComponentsTreeEditPartFactory();
    }

    /**
     * getSite must already be set at this point, which is why init has to come before
     * createControl.
     */
    protected ContextMenuProvider createContextMenuProvider(EditPartViewer viewer, ActionRegistry actionRegistry) {
        ContextMenuProvider provider = new FormEditorContextMenuProvider(viewer, actionRegistry);
        getViewer().setContextMenu(provider);

        getSite().registerContextMenu("com.veltera.screenpainter.outline.contextmenu", provider, getSite().getSelectionProvider());
        return provider;
    }
}
