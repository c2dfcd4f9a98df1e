/*
 * Gives every selected edit part except the last the same width as the last one, keeping each
 * part's location and height. One change-bounds request per part is chained into a single command,
 * which runs once on the first part's viewer.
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

public class MakeSameWidthHandler extends ChangeBoundsHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {

		EditPart[] editParts = getSelection(event);
		Shell shell = HandlerUtil.getActiveShell(event);

		// With fewer than two parts there is no reference and no target, so a message is shown
		// instead.
		if (editParts == null || editParts.length < 2) {

			logMessage(Bundle.getString("must_be_same_parent_msg"), shell);
			return null;
		}

		// The last selected part is the reference and is not changed itself; for example, widths
		// 60, 80 and 120 all become 120.
		ModelElement element = (ModelElement) editParts[editParts.length - 1].getModel();
		int w = element.getSize().width;

		Command command = null;
		// The first part's layout policy builds the requests for all the parts.
		ComponentXYLayoutEditPolicy pol = getLayoutEditPolicy(editParts[0]);
		for (int i = 0; i < editParts.length - 1; i++) {

			element = (ModelElement) editParts[i].getModel();
			Point cp = element.getLocation();
			Dimension cd = element.getSize();
			
			cd.width = w;
			Rectangle rect = new Rectangle(cp, cd);

			// Each call receives the command built so far and returns the one to keep chaining.
			command = addChangeBoundsRequestCommand(pol, command, editParts[i], rect);
		}

		executeCommands(editParts[0].getViewer(), command);
		return null;
	}

}
