/*
 * Aligns the top edges of the selected designer elements, which must share a parent, to the top of
 * the last element in the selection. The y value is read from the last edit part. One
 * change-constraint command is built for each other element through the parent's layout policy.
 * The commands are chained and run on the viewer's command stack, so a single undo reverts the
 * whole alignment.
 */
package com.cymevel.wow.screendesigner.handlers;

import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.policies.ComponentXYLayoutEditPolicy;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class AlignTopHandler extends ChangeBoundsHandler {

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        
        EditPart [] selection = getSelection(event);
        Shell shell = HandlerUtil.getActiveShell(event);
        
        // A null selection means it was empty, not structured, or spread over several parents. A
        // single element has nothing to align to. Both cases show the error box and change
        // nothing.
        if (selection == null || selection.length <= 1) {
            logMessage(Bundle.getString("must_be_same_parent_msg"), shell);
            return null;
        }
        
        // The last selected element is the anchor and stays where it is, which is why the loop
        // below stops before it.
        int top = getTopMargin(selection[selection.length - 1]);
        
        Command command = null;
        
        ComponentXYLayoutEditPolicy policy = getLayoutEditPolicy(selection[0]);
        
        for(int i = 0; i < selection.length - 1; i++) {
            ModelElement model = (ModelElement) selection[i].getModel();
            Point position = model.getLocation();
            Dimension size = model.getSize();
            // This sets y to top. For example, y=40 and top=12 give 40+(12-40)=12. Only y changes,
            // so x and the size are kept.
            position.y += top - position.y;
            
            Rectangle rect = new Rectangle(position, size); 
            command = addChangeBoundsRequestCommand(policy, command, selection[i], rect);
        }
        executeCommands(selection[0].getViewer(), command);

        return null;
    }

    private int getTopMargin(EditPart lastPart) {
        ModelElement model = (ModelElement) lastPart.getModel();
        Point position = model.getLocation();
        return position.y;
    }

}
