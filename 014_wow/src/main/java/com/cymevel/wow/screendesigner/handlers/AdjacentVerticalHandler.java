/*
 * Stacks the selected components in a column. They are sorted by bottom edge, the first stays put,
 * and each later one moves so its top sits one pixel below the bottom of the one before. X and
 * size are unchanged. All moves are chained into one command executed at the end, and fewer than
 * two parts only shows a bundle message.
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
 * Places the selected components adjacent to each other vertically, 
 * ordered by their bottom margins, below the component whose bottom margin 
 * is topmost.
 */
public class AdjacentVerticalHandler extends ChangeBoundsHandler {

    public Object execute(ExecutionEvent event) throws ExecutionException {
        EditPart[] selectedParts = getSelection(event);
        Shell shell = HandlerUtil.getActiveShell(event);
        if (selectedParts == null || selectedParts.length < 2) {
            logMessage(Bundle.getString("must_be_same_parent_msg"), shell);
        } else {
            Arrays.sort(selectedParts, (o1, o2) -> getBottomMargin(o1) - getBottomMargin(o2));
            // Example: a first part at y=5 that is 15 high ends at 20, so the next part goes to
            // y=21; if that one is 10 high, the part after it goes to y=32.
            int from = getBottomMargin(selectedParts[0]) + 1;
            Command cmd = null;
            ComponentXYLayoutEditPolicy layoutPolicy;
            // Taken once from the first sorted part and used for every move request below.
            layoutPolicy = getLayoutEditPolicy(selectedParts[0]);
            for (int i = 1; i < selectedParts.length; i++) {
                ModelElement child = (ModelElement) selectedParts[i].getModel();
                Point loc = child.getLocation();
                Dimension siz = child.getSize();
                loc.y = from;
                Rectangle r = new Rectangle(loc, siz);
                // Each call receives the command built so far and returns the extended chain,
                // which replaces it for the next part.
                cmd = addChangeBoundsRequestCommand(layoutPolicy, cmd, 
                        selectedParts[i], r);
                from += siz.height + 1;
            }
            executeCommands(selectedParts[0].getViewer(), cmd);
        }
        return null;
    }

    private int getBottomMargin(EditPart part) {
        ModelElement child = (ModelElement) part.getModel();
        Point loc = child.getLocation();
        Dimension siz = child.getSize();
        return loc.y + siz.height;
    }

}
