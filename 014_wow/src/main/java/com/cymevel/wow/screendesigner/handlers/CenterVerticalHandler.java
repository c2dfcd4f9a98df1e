/*
 * Centres the selected elements vertically inside their common parent, moving them as one block. A
 * first pass finds the topmost y and the lowest bottom edge over the selection. The block's height
 * is then centred in the parent's height. A second pass shifts every element by the same amount,
 * so their vertical spacing is kept. The moves are chained into one command and run on the
 * viewer's command stack.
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

public class CenterVerticalHandler extends ChangeBoundsHandler {
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        
        EditPart [] selection = getSelection(event);
        Shell shell = HandlerUtil.getActiveShell(event);
        
        // A single element is accepted here and is centred by itself.
        if (selection == null || selection.length < 1) {
            logMessage(Bundle.getString("must_be_same_parent_msg"), shell);
            return null;
        }
        
        int min = Integer.MAX_VALUE;
        int max = 0;
        
        for(int i = 0; i < selection.length; i++) {
            ModelElement model = (ModelElement) selection[i].getModel();
            Point position = model.getLocation();
            Dimension size = model.getSize();
            if (position.y < min) {
                min = position.y;
            }
            if (position.y + size.height > max) {
                max = position.y + size.height;
            }
        }
        
        ModelElement model = (ModelElement) selection[0].getModel();

        int height = max - min;
        // The first element's parent stands for all of them, because getSelection only returns
        // parts with one common parent.
        int containerHeight = model.getParent().getSize().height;
        // Example: elements at y=30 height 10 and y=60 height 40 give min 30, max 100 and height
        // 70. In a parent 150 high, zPos is (150-70)/2 = 40, so each element moves down by 40-30 =
        // 10.
        int zPos = (containerHeight - height) / 2;
        Command command = null;
        
        ComponentXYLayoutEditPolicy policy = getLayoutEditPolicy(selection[0]);

        for(int i = 0; i < selection.length; i++) {
            model = (ModelElement) selection[i].getModel();
            Point position = model.getLocation();
            Dimension size = model.getSize();
            // The same offset for all elements moves the block's top from min to zPos.
            position.y += zPos - min;
            Rectangle rect = new Rectangle(position, size); 
            command = addChangeBoundsRequestCommand(policy, command, selection[i], rect);
        }
        executeCommands(selection[0].getViewer(), command);
        return null;
    }
}
