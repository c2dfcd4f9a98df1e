package com.cymevel.wow.screendesigner.parts;

import com.cymevel.wow.screendesigner.model.StatusBarModel;
import com.cymevel.wow.screendesigner.policies.StatusBarDeletionEditPolicy;

import org.eclipse.gef.EditPolicy;

/**
 * TreeEditPart for the status bar of a form; a leaf of the outline.
 */
public class StatusBarTreeEditPart extends ComponentTreeEditPart {

    /**
     * Constructor
     *
     * @param model StatusBarModel
     */
    StatusBarTreeEditPart(StatusBarModel model) {
        super(model);
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractEditPart#createEditPolicies()
     */
    protected void createEditPolicies() {
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new StatusBarDeletionEditPolicy());
    }
}
