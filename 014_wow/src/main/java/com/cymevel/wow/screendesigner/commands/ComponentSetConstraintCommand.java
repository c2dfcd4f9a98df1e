/*
 * Moves or resizes a model element to a fixed new rectangle. execute records the element's current
 * bounds first, so undo can put back its size and location. canExecute refuses locked widgets,
 * status bars, tool bars and request types other than move and resize. The resize request types
 * are also refused for elements of type 21.
 */
package com.cymevel.wow.screendesigner.commands;

import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.beans.Widget;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.model.StatusBarModel;
import com.cymevel.wow.screendesigner.model.ToolBarModel;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ChangeBoundsRequest;

public class ComponentSetConstraintCommand extends Command {

	private final Rectangle newBounds;
	private Rectangle oldBounds;

	private final ModelElement component;

	private final ChangeBoundsRequest request;

	public ComponentSetConstraintCommand(ModelElement modelCompoment, ChangeBoundsRequest request,
			Rectangle newBounds) {

		if ((modelCompoment == null) || (request == null) || (newBounds == null)) {
			throw new IllegalArgumentException();
		}

		this.component = modelCompoment;
		this.request = request;
		// The command keeps a copy, so later changes to the caller's rectangle do not change what
		// the command applies.
		this.newBounds = newBounds.getCopy();

		setLabel(Bundle.getString("change_bounds_lbl") + " "
				+ (modelCompoment != null ? modelCompoment.getName() : ""));
	}
	
	/**
	 * The element's target must be a Widget, because the cast fails otherwise.
	 */
	private boolean isLock() {
    	return ((Widget) component.getTarget()).isLocked();
    }

	@Override
	public boolean canExecute() {
		Object type = request.getType();
		// Because && binds tighter than ||, the type-21 test applies only to the two resize
		// request types; moves are allowed for any element type that passes the first three
		// checks.
		return !isLock() && !(component instanceof StatusBarModel) && !(component instanceof ToolBarModel) && (RequestConstants.REQ_MOVE
				.equals(type) || RequestConstants.REQ_MOVE_CHILDREN.equals(type) || RequestConstants.REQ_RESIZE.equals(type)
				&& component.getType() != 21
				|| RequestConstants.REQ_RESIZE_CHILDREN.equals(type) && component.getType() != 21);
	}

	@Override
	public void execute() {
		// The old bounds are taken when execute runs, not at construction, so undo restores the
		// state from just before the change.
		oldBounds = new Rectangle(component.getLocation(), component.getSize());
		redo();
	}

	@Override
	public void redo() {
		final Rectangle c = newBounds;
		// Size is applied before location, here and in undo.
		component.setSize(c.getSize());
		component.setLocation(c.getLocation());
	}

	@Override
	public void undo() {
		component.setSize(oldBounds.getSize());
		component.setLocation(oldBounds.getLocation());
	}
}
