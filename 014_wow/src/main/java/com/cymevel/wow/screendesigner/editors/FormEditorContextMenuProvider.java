/*
 * Builds the viewer's right-click menu from the actions in the given registry. GEF's standard
 * groups are added first, then cut, copy, paste, delete and select-all go into the edit group, and
 * undo and redo into the undo group.
 */
package com.cymevel.wow.screendesigner.editors;

import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.actions.ActionFactory;

public class FormEditorContextMenuProvider extends ContextMenuProvider {
    private ActionRegistry actionRegistry;

    /**
     * A null registry is rejected at construction rather than when the menu is built.
     */
    public FormEditorContextMenuProvider(EditPartViewer viewer, ActionRegistry registry) {
        super(viewer);
        if (registry == null)
            throw new IllegalArgumentException();
        actionRegistry = registry;
    }

    public void buildContextMenu(IMenuManager menu) {
        GEFActionConstants.addStandardActionGroups(menu);

        // Actions are looked up by the workbench's standard ids, in the order they appear in the
        // menu.
        menu.appendToGroup(GEFActionConstants.GROUP_EDIT, getAction(ActionFactory.CUT.getId()));
        menu.appendToGroup(GEFActionConstants.GROUP_EDIT, getAction(ActionFactory.COPY.getId()));
        menu.appendToGroup(GEFActionConstants.GROUP_EDIT, getAction(ActionFactory.PASTE.getId()));
        menu.appendToGroup(GEFActionConstants.GROUP_EDIT, getAction(ActionFactory.DELETE.getId()));
        menu.appendToGroup(GEFActionConstants.GROUP_EDIT, getAction(ActionFactory.SELECT_ALL.getId()));
        
        menu.appendToGroup(GEFActionConstants.GROUP_UNDO, getAction(ActionFactory.UNDO.getId()));
        menu.appendToGroup(GEFActionConstants.GROUP_UNDO, getAction(ActionFactory.REDO.getId()));
    }
    /**
     * Returns whatever the registry holds under that id.
     */
    private IAction getAction(String actionId) {
        return actionRegistry.getAction(actionId);
    }
}
