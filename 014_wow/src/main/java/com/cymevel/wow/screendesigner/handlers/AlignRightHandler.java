/*
 * Moves every selected component except the last element of the selection array, so that its right
 * edge (x plus width) matches that last element's right edge. Y and size are kept. The moves are
 * chained and executed together, and fewer than two parts only shows a bundle message.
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
 * Aligns the right margins of the selected components to the right margin
 * of the last selected component.
 */
public class AlignRightHandler extends ChangeBoundsHandler {

    public Object execute(ExecutionEvent event) throws ExecutionException {
        EditPart[] selectedParts = getSelection(event);        
        Shell shell = HandlerUtil.getActiveShell(event);
        if (selectedParts == null || selectedParts.length < 2) {
            logMessage(Bundle.getString("must_be_same_parent_msg"), shell);
        } else {
            // The last element supplies the target right edge and is left out of the loop below.
            int to = getRightMargin(selectedParts[selectedParts.length - 1]);
            Command cmd = null;
            ComponentXYLayoutEditPolicy layoutPolicy;
            // Taken from the first part and used for every move request.
            layoutPolicy = getLayoutEditPolicy(selectedParts[0]);
            for (int i = 0; i < selectedParts.length - 1; i++) {
                ModelElement child = (ModelElement) selectedParts[i].getModel();
                Point loc = child.getLocation();
                Dimension siz = child.getSize();
                // Sets x to the target right edge minus the width: with a target of 200 and a part
                // at x=10 that is 60 wide, x becomes 140.
                loc.x += to - loc.x - siz.width;
                Rectangle r = new Rectangle(loc, siz);
                // Each call gets the chain built so far, and its result replaces it, so the final
                // execute applies all moves.
                cmd = addChangeBoundsRequestCommand(layoutPolicy, cmd, 
                        selectedParts[i], r);
            }
            executeCommands(selectedParts[0].getViewer(), cmd);
        }
        return null;
    }

    private int getRightMargin(EditPart part) {
        ModelElement child = (ModelElement) part.getModel();
        Point loc = child.getLocation();
        Dimension siz = child.getSize();
        return loc.x + siz.width;
    }

}
