/*
 * Property sheet page bound to a FormEditor's command stack. Its root entry is an
 * UndoablePropertySheetEntry on that stack, so property edits run through it. The page refreshes
 * before an undo or redo runs, and the editor's undo, redo, copy, cut and paste actions become
 * global handlers in the page's action bars. setGraphicalEditor can be called again to move the
 * page to another editor.
 */
package com.cymevel.wow.screendesigner.propertysheet.pages;

import com.veltera.plugins.editor.util.PropertyEditListener;
import com.cymevel.wow.screendesigner.editors.FormEditor;

import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.CommandStackEventListener;
import org.eclipse.gef.ui.properties.UndoablePropertySheetEntry;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TypedListener;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.views.properties.PropertySheetPage;

public class UndoablePropertySheetPage extends PropertySheetPage {

    private static final String[] actionIds = {
            ActionFactory.UNDO.getId(),
            ActionFactory.REDO.getId(),
            ActionFactory.COPY.getId(),
            ActionFactory.CUT.getId(),
            ActionFactory.PASTE.getId(),
    };
    
    /**
     * Reacts only to the PRE_UNDO and PRE_REDO details, which the stack reports before it runs the
     * command.
     */
    private final CommandStackEventListener commandStackEventListener = event -> {
        if (event.getDetail() == CommandStack.PRE_UNDO ||
            event.getDetail() == CommandStack.PRE_REDO) {
            refresh();
        }
    };
    
    private FormEditor editor;
    private IActionBars actionBars;
    
    public UndoablePropertySheetPage(FormEditor graphicalEditor) {
        setGraphicalEditor(graphicalEditor);
    }

    public void setGraphicalEditor(FormEditor graphicalEditor) {
        // Detaches from the old stack first, so a replaced editor no longer triggers refreshes of
        // this page.
        if (editor != null) {
            editor.getCommandStack().removeCommandStackEventListener(commandStackEventListener);
        }
        editor = graphicalEditor;
        if (editor != null) {
            CommandStack stack = editor.getCommandStack();
            stack.addCommandStackEventListener(commandStackEventListener);
            // A new root entry is made for each stack, so property changes become commands on the
            // current editor's stack.
            setRootEntry(new UndoablePropertySheetEntry(stack));
        }
        // Does nothing until both the action bars and the editor are set, so either setter may be
        // called first.
        updateActionBars();
    }
    
    public FormEditor getGraphicalEditor() {
        return editor;
    }
    
    /**
     * @see org.eclipse.ui.part.IPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
        super.createControl(parent);
        //Makes the single click edit mode working with the CellEditor.
        Control control = getControl();
        // If the first mouse-down listener wraps a MouseListener, it is replaced by one built with
        // PropertyEditListener.mouseEdit that forwards to the original mouseDown; in any other
        // case the control is left as it is.
        if(control != null) {
            Listener[] listeners = control.getListeners(SWT.MouseDown);
            if(listeners.length > 0 && listeners[0] instanceof TypedListener) {
                TypedListener tl = (TypedListener)listeners[0];
                if(tl.getEventListener() instanceof MouseListener) {
                    final MouseListener ml = (MouseListener)tl.getEventListener();
                    control.removeMouseListener(ml);
                    MouseListener lis = PropertyEditListener.mouseEdit(event -> {
                        ml.mouseDown(event);
                    });
                    control.addMouseListener(lis);
                }
            }
        }
    }
    
    /**
     * Disposes this page and removes the command stack listener.
     * 
     * @see org.eclipse.ui.part.IPage#dispose()
     */
    public void dispose() {
        // Removes the listener so the stack stops calling refresh on a disposed page.
        if (editor != null) {
            editor.getCommandStack().removeCommandStackEventListener(commandStackEventListener);
        }
        super.dispose();
    }    
    
    /**
     * Sets this page's action bars. The global actions (undo, redo, copy,
     * cut, paste) are extracted from the GEF ActionRegistry
     * then added to the <code>actionBars</code>.
     * 
     * @param actionBars The actionBars of the view containing this page
     */
    public void setActionBars(IActionBars actionBars){
        this.actionBars = actionBars;
        updateActionBars();
    }

    /**
     * Populate the <code>IActionBars</code> for this view.
     */
    private void updateActionBars() {
        if (actionBars == null || editor == null) {
            return;
        }
        // Each id is looked up in the editor's action registry; an id with no registered action
        // gets a null handler.
        for (int i = 0; i < actionIds.length; i++) {
            IAction action = editor.getActionRegistry().getAction(actionIds[i]);
            actionBars.setGlobalActionHandler(actionIds[i], action);
        }
        // Makes the workbench pick up the new handlers.
        actionBars.updateActionBars();
    }
    
}
