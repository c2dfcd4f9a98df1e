package com.cymevel.wow.screendesigner.policies;

import com.cymevel.wow.screendesigner.commands.FormSetConstraintCommand;
import com.cymevel.wow.screendesigner.model.FormModel;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;

/**
 * Layout policy of the root part: resizes the form. Nothing can be created on the root.
 */
public class FormXYLayoutEditPolicy extends XYLayoutEditPolicy {

    /**
     * @see org.eclipse.gef.editpolicies.ConstrainedLayoutEditPolicy#createChangeConstraintCommand(ChangeBoundsRequest, EditPart, Object)
     */
    protected Command createChangeConstraintCommand(ChangeBoundsRequest request, EditPart child, Object constraint) {
        return new FormSetConstraintCommand((FormModel) child.getModel(), request, (Rectangle) constraint);
    }

    /**
     * Not used: every change goes through the request form above.
     */
    protected Command createChangeConstraintCommand(EditPart child, Object constraint) {
        return null;
    }

    protected Command getCreateCommand(CreateRequest request) {
        return null;
    }
}
