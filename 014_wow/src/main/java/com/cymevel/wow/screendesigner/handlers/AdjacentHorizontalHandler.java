/*
 * Lines the selected components up in a row. They are sorted by right edge, the first stays where
 * it is, and each later one moves so its left edge sits one pixel past the right edge of the one
 * before. Y and size are unchanged. All moves are gathered into one command chain and executed
 * together, and fewer than two parts only shows a bundle message.
 */
package com.cymevel.wow.screendesigner.handlers;

import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.policies.ComponentXYLayoutEditPolicy;

import java.util.Arrays;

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
 * Places the selected components adjacent to each other horizontally, 
 * ordered by their right margins, after the component whose right margin 
 * is leftmost.
 */
public class AdjacentHorizontalHandler extends ChangeBoundsHandler {

    public Object execute(ExecutionEvent event) throws ExecutionException {
        EditPart[] selectedParts = getSelection(event);
        Shell shell = HandlerUtil.getActiveShell(event);
        if (selectedParts == null || selectedParts.length < 2) {
            logMessage(Bundle.getString("must_be_same_parent_msg"), shell);
        } else {
            Arrays.sort(selectedParts, (o1, o2) -> getRightMargin(o1) - getRightMargin(o2));
            // Example: a first part at x=10 that is 20 wide ends at 30, so the next part goes to
            // x=31; if that one is 40 wide, the part after it goes to x=72.
            int from = getRightMargin(selectedParts[0]) + 1;
            Command cmd = null;
            // The layout policy is looked up once from the first sorted part and used for every
            // move request.
            ComponentXYLayoutEditPolicy layoutPolicy = getLayoutEditPolicy(selectedParts[0]);
            for (int i = 1; i < selectedParts.length; i++) {
                ModelElement child = (ModelElement) selectedParts[i].getModel();
                Point loc = child.getLocation();
                Dimension siz = child.getSize();
                loc.x = from;
                Rectangle r = new Rectangle(loc, siz);
                // Each call receives the command built so far, and its result replaces it, so the
                // single execute after the loop applies every move.
                cmd = addChangeBoundsRequestCommand(layoutPolicy, cmd, 
                        selectedParts[i], r);
                from += siz.width + 1;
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
