/*
 * Shared base for the layout handlers that move selected edit parts. A subclass calls getSelection
 * to collect a selection whose parts share one parent. It then calls addChangeBoundsRequestCommand
 * once per part, which asks the parent's XY layout policy for a change-constraint command and
 * chains it. executeCommands pushes the chain onto the edit domain's command stack, so the whole
 * move can be undone as one step. logMessage reports a rejected selection in a modal error box.
 */
package com.cymevel.wow.screendesigner.handlers;

import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.policies.ComponentXYLayoutEditPolicy;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

public abstract class ChangeBoundsHandler extends AbstractHandler {

    /**
     * Reports whether every part has the same parent as the first part, comparing by identity.
     * Fewer than two parts always pass.
     */
    protected boolean checkParent(EditPart [] parts) {
        if (parts.length < 2) {
            return true;
        }
        EditPart parent = parts[0].getParent();
        for(EditPart part:parts) {
            if (part.getParent() != parent) {
                return false;
            }
        }
        return true;
    }

    public EditPart [] getSelection(ExecutionEvent event) {

        ISelection selection =  HandlerUtil.getCurrentSelection(event);
        
        if (selection instanceof IStructuredSelection) {
            StructuredSelection structuredSelection = (StructuredSelection) selection;
            EditPart[] parts = new EditPart[structuredSelection.size()];
            // The array is sized to the selection, so toArray fills it in selection order.
            structuredSelection.toList().toArray(parts);
            // An empty selection, or one spread over several parents, yields null, and callers
            // treat null as an error.
            if (parts.length > 0 && checkParent(parts)) {
                return parts;
            }
        }
        return null;
    }

    /**
     * Returns the layout-role policy installed on the part's parent. If it is null,
     * addChangeBoundsRequestCommand builds no commands.
     */
    public ComponentXYLayoutEditPolicy getLayoutEditPolicy(EditPart part) {
        return (ComponentXYLayoutEditPolicy) 
        part.getParent().getEditPolicy(EditPolicy.LAYOUT_ROLE);
    }

    public void setActivePart(IAction action, IWorkbenchPart targetPart) {
    }

    /**
     * One move request is reused for every command this handler creates. Only its type is set
     * here; the new bounds are passed separately as the rectangle argument.
     */
    private final ChangeBoundsRequest request = new ChangeBoundsRequest(RequestConstants.REQ_MOVE);

    /**
     * Appends the policy's command for moving the part to rect onto the running chain and returns
     * the new chain. The first call starts the chain from null. With a null policy the chain is
     * returned unchanged.
     */
    protected Command addChangeBoundsRequestCommand(ComponentXYLayoutEditPolicy policy, Command command, EditPart selection, Rectangle rect) {
        if (policy != null) {
            Command addCmd =
            policy.createChangeConstraintCommand(request, selection, rect, false);
            if (command != null) {
                command =  command.chain(addCmd);                   
            } else {
                command =  addCmd;
            }
        }
        return command;
    }

    /**
     * A null chain, which results from no parts or no policy, runs nothing.
     */
    protected void executeCommands(EditPartViewer viewer, Command command) {
        if (command != null) {
            viewer.getEditDomain().getCommandStack().execute(command);                  
        }   
    }

    protected void logMessage(String message, Shell shell) {
        MessageBox messageBox = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
        messageBox.setText(Bundle.getString("error_lbl"));
        messageBox.setMessage(message);
        messageBox.open();
    }

}
