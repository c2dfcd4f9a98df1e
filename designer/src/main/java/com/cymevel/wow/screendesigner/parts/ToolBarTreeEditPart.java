package com.cymevel.wow.screendesigner.parts;

import com.cymevel.wow.screendesigner.model.ToolBarModel;
import com.cymevel.wow.screendesigner.policies.ToolBarDeletionEditPolicy;

import org.eclipse.gef.EditPolicy;

/**
 * TreeEditPart for the top or bottom toolbar of a form; a leaf of the outline.
 */
public class ToolBarTreeEditPart extends ComponentTreeEditPart {

    /**
     * Constructor
     *
     * @param model ToolBarModel
     */
    ToolBarTreeEditPart(ToolBarModel model) {
        super(model);
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractEditPart#createEditPolicies()
     */
    protected void createEditPolicies() {
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new ToolBarDeletionEditPolicy());
    }
}
