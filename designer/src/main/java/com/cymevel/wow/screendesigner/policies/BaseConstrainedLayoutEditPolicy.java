package com.cymevel.wow.screendesigner.policies;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ConstrainedLayoutEditPolicy;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.requests.CreateRequest;

/**
 * Layout policy of a tab control. Its children, the pages, are placed by TabControlLayout, so they
 * can be selected but not created, moved or resized here.
 */
public class BaseConstrainedLayoutEditPolicy extends ConstrainedLayoutEditPolicy {

    /**
     * Pages show selection handles but cannot be dragged.
     */
    protected EditPolicy createChildEditPolicy(EditPart child) {
        NonResizableEditPolicy policy = new NonResizableEditPolicy();
        policy.setDragAllowed(false);
        return policy;
    }

    protected Command createChangeConstraintCommand(EditPart child, Object constraint) {
        return null;
    }

    protected Object getConstraintFor(Point point) {
        return null;
    }

    protected Object getConstraintFor(Rectangle rect) {
        return null;
    }

    protected Command getCreateCommand(CreateRequest request) {
        return null;
    }
}
