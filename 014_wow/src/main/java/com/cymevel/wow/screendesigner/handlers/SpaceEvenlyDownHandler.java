/*
 * Spaces the selected edit parts so the vertical gaps between neighbours are equal, keeping the
 * topmost part fixed and every x and size unchanged. The parts are sorted by y, and the gap is
 * computed from the spanned height minus the summed heights. Each later part is then placed one
 * gap below the previous part's bottom edge, with its change-bounds request chained into one
 * command that runs once on the first part's viewer.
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

public class SpaceEvenlyDownHandler extends ChangeBoundsHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {

		EditPart[] editParts = getSelection(event);
		Shell shell = HandlerUtil.getActiveShell(event);

		if (editParts == null || editParts.length < 2) {

			logMessage(Bundle.getString("must_be_same_parent_msg"), shell);
			return null;
		}

		// Sorting by top edge makes array order match top-to-bottom order, which the placement
		// loop relies on.
		Arrays.sort(editParts, (o1, o2) -> getTopMargin(o1) - getTopMargin(o2));

		ModelElement element;
		Point cp;
		Dimension cd;

		int minY = Integer.MAX_VALUE;
		int maxY = 0;
		int totalY = 0;

		Command command = null;
		ComponentXYLayoutEditPolicy pol = getLayoutEditPolicy(editParts[0]);

		for (int i = 0; i < editParts.length; i++) {

            element = (ModelElement) editParts[i].getModel();

            cp = element.getLocation();
            cd = element.getSize();
            
            if (cp.y < minY) {
            	minY = cp.y;
        	}
        		
            if (cp.y + cd.height > maxY) {
            	maxY = cp.y + cd.height;
        	}
        		
            totalY += cd.height;
		}

		// The free height is split over the n-1 gaps between n parts; for example, y=0 h=10, y=30
		// h=10 and y=100 h=20 span 120 with heights of 40, giving 80/2 = 40. Integer division
		// drops any remainder, so the last part can end up to n-2 pixels short of the old bottom
		// edge.
		int space = (maxY - minY - totalY) / (editParts.length - 1);
		
		// Overlapping parts make the free height negative, and clamping to 0 stacks them edge to
		// edge instead.
		if (space < 0) {
			
			space = 0;
		}

		element = (ModelElement) editParts[0].getModel();

		cp = element.getLocation();
		cd = element.getSize();
		
		// y tracks the bottom edge of the last placed part, starting from the fixed first part; in
		// the example, the second part moves to 50 and the third to 100.
		int y = cp.y + cd.height;

		for (int i = 1;i < editParts.length; i++) {

			element = (ModelElement) editParts[i].getModel();

			cp = element.getLocation();
			cd = element.getSize();

			Rectangle rect;
			
			cp.y = y + space;
            rect = new Rectangle(cp, cd);

            y = cp.y + cd.height;

			command = addChangeBoundsRequestCommand(pol, command, editParts[i], rect);
		}

		executeCommands(editParts[0].getViewer(), command);
		return null;
	}

	/**
	 * Returns the top edge used as the sort key.
	 */
	private int getTopMargin(EditPart parts) {

		ModelElement element = (ModelElement) parts.getModel();
		Point cp = element.getLocation();
		return cp.y;
	}

}
