/*
 * Adds a new page to a tab control in the form designer. The current selection is resolved to the
 * tab control edit part, and that part's component-role edit policy builds the new-page command.
 * The command then runs on the viewer's command stack. When the selection holds neither a tab
 * control nor a tab page, nothing happens and null is returned.
 */
package com.cymevel.wow.screendesigner.handlers;

import com.cymevel.wow.screendesigner.parts.ComponentEditPart;
import com.cymevel.wow.screendesigner.parts.TabControlEditPart;
import com.cymevel.wow.screendesigner.parts.TabPageEditPart;
import com.cymevel.wow.screendesigner.policies.TabControlEditPolicy;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Adds a {@link TabPageEditPart} to an existing {@link TabControlEditPart}.
 */
public class AddTabPageHandler extends AbstractHandler {

    public Object execute(ExecutionEvent event) throws ExecutionException {
        ISelection selection =  HandlerUtil.getCurrentSelection(event);
        ComponentEditPart tabControlEditPart = getSelectedTab(selection);
        if (tabControlEditPart != null) {
            // Running the command through the edit domain's command stack, rather than directly,
            // puts it on the same stack as the designer's other edits.
            TabControlEditPolicy tabControlEditPolicy = (TabControlEditPolicy)
                    tabControlEditPart.getEditPolicy(EditPolicy.COMPONENT_ROLE);
            CommandStack commandStack = 
                    tabControlEditPart.getViewer().getEditDomain().getCommandStack();
            commandStack.execute(tabControlEditPolicy.getCreateNewPageCommand());
        }
        return null;
    }

    private ComponentEditPart getSelectedTab(ISelection selection) {
        if (selection instanceof StructuredSelection) {
            // Only the first selected element counts, and a selected tab page stands for the tab
            // control that contains it.
            Object model = ((StructuredSelection) selection).getFirstElement();
            if (model instanceof TabControlEditPart) {
                return (ComponentEditPart) model;
            } else if (model instanceof TabPageEditPart) {
                return (ComponentEditPart) ((TabPageEditPart) model).getParent();
            }
        }
        return null;
    }

}
