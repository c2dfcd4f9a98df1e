/*
 * Spaces the selected edit parts so the horizontal gaps between neighbours are equal, keeping the
 * leftmost part fixed and every y and size unchanged. The parts are sorted by x, and the gap is
 * computed from the spanned width minus the summed widths. Each later part is then placed one gap
 * after the previous part's right edge, with its change-bounds request chained into one command
 * that runs once on the first part's viewer.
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

public class SpaceEvenlyAcrossHandler extends ChangeBoundsHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {

		EditPart[] editParts = getSelection(event);
		Shell shell = HandlerUtil.getActiveShell(event);

		if (editParts == null || editParts.length < 2) {

			logMessage(Bundle.getString("must_be_same_parent_msg"), shell);
			return null;
		}

		// Sorting by left edge makes array order match left-to-right order, which the placement
		// loop relies on.
		Arrays.sort(editParts, (o1, o2) -> getLeftMargin(o1) - getLeftMargin(o2));

		ModelElement element;
		Point cp;
		Dimension cd;

		int minX = Integer.MAX_VALUE;
		int maxX = 0;
		int totalX = 0;

		Command command = null;
		ComponentXYLayoutEditPolicy pol = getLayoutEditPolicy(editParts[0]);

		for (int i = 0; i < editParts.length; i++) {

            element = (ModelElement) editParts[i].getModel();

            cp = element.getLocation();
            cd = element.getSize();
            
            if (cp.x < minX) {
            	minX = cp.x;
        	}
        		
            if (cp.x + cd.width > maxX) {
            	maxX = cp.x + cd.width;
        	}
        		
            totalX += cd.width;
		}

		// The free width is split over the n-1 gaps between n parts; for example, x=0 w=10, x=30
		// w=10 and x=100 w=20 span 120 with widths of 40, giving 80/2 = 40. Integer division drops
		// any remainder, so the last part can end up to n-2 pixels short of the old right edge.
		int space = (maxX - minX - totalX) / (editParts.length - 1);
		
		// Overlapping parts make the free width negative, and clamping to 0 packs them edge to
		// edge instead.
		if (space < 0) {
			
			space = 0;
		}

		element = (ModelElement) editParts[0].getModel();

		cp = element.getLocation();
		cd = element.getSize();
		
		// x tracks the right edge of the last placed part, starting from the fixed first part; in
		// the example, the second part moves to 50 and the third to 100.
		int x = cp.x + cd.width;

		for (int i = 1;i < editParts.length; i++) {

			element = (ModelElement) editParts[i].getModel();

			cp = element.getLocation();
			cd = element.getSize();

			Rectangle rect;
			
			cp.x = x + space;
            rect = new Rectangle(cp, cd);

            x = cp.x + cd.width;

			command = addChangeBoundsRequestCommand(pol, command, editParts[i], rect);
		}

		executeCommands(editParts[0].getViewer(), command);
		return null;
	}

	/**
	 * Returns the left edge used as the sort key.
	 */
	private int getLeftMargin(EditPart parts) {

		ModelElement element = (ModelElement) parts.getModel();
		Point cp = element.getLocation();
		return cp.x;
	}

}
