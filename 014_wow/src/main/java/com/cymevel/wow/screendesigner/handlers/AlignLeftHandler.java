/*
 * Moves every selected component except the last element of the selection array, so that its x
 * matches that last element's x. Y and size stay as they are. All moves are chained and run in one
 * execute call, and fewer than two parts only shows a bundle message.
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

/**
 * Aligns the left margins of the selected components to the left margin
 * of the last selected component.
 */
public class AlignLeftHandler extends ChangeBoundsHandler {
       
    public Object execute(ExecutionEvent event) throws ExecutionException {
        EditPart[] selectedParts = getSelection(event);        
        Shell shell = HandlerUtil.getActiveShell(event);
        if (selectedParts == null || selectedParts.length < 2) {
            logMessage(Bundle.getString("must_be_same_parent_msg"), shell);
        } else {
            // The last element supplies the target x and is excluded from the loop, so it keeps
            // its place.
            int to = getLeftMargin(selectedParts[selectedParts.length - 1]);
            Command cmd = null;
            ComponentXYLayoutEditPolicy layoutPolicy;
            // Taken from the first part and used for every move request.
            layoutPolicy = getLayoutEditPolicy(selectedParts[0]);
            for (int i = 0; i < selectedParts.length - 1; i++) {
                ModelElement child = (ModelElement) selectedParts[i].getModel();
                Point loc = child.getLocation();
                Dimension siz = child.getSize();
                // Adding the difference just sets x to the target: a part at x=35 with a target of
                // 12 gets x=12.
                loc.x += to - loc.x;
                // The chain built so far goes in and the extended chain comes back for the next
                // part.
                cmd = addChangeBoundsRequestCommand(layoutPolicy, cmd, 
                        selectedParts[i], new Rectangle(loc, siz));
            }
            executeCommands(selectedParts[0].getViewer(), cmd);
        }
        return null;
    }

    private int getLeftMargin(EditPart part) {
        ModelElement child = (ModelElement) part.getModel();
        return child.getLocation().x;
    }

}
