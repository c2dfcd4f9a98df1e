/*
 * Root of the outline tree, holding one child: the RootModel's FormModel. Deletion is blocked only
 * when this part sits directly under GEF's root edit part.
 */
package com.cymevel.wow.screendesigner.parts;

import com.cymevel.wow.screendesigner.model.RootModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editparts.AbstractTreeEditPart;
import org.eclipse.gef.editpolicies.RootComponentEditPolicy;

/**
 * TreeEditPart for RootModel.
 */
public class RootTreeEditPart extends AbstractTreeEditPart {

    /**
     * Constructor
     * @param model RootModel
     */
    RootTreeEditPart(RootModel model) {
        super(model);
    }

    /**
     * @see org.eclipse.gef.EditPart#activate()
     */
    public void activate() {
        if (isActive()) {
            return;
        }

        super.activate();
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractTreeEditPart#createEditPolicies()
     */
    protected void createEditPolicies() {
        // The root model can not be deleted
        if (getParent() instanceof org.eclipse.gef.RootEditPart) {
            // The fully qualified name tells GEF's RootEditPart apart from this package's class of
            // the same name; the policy is installed only when this part is the viewer's top-level
            // content.
            installEditPolicy(EditPolicy.COMPONENT_ROLE, new RootComponentEditPolicy());
        }
    }

    /**
     * @see org.eclipse.gef.EditPart#deactivate()
     */
    public void deactivate() {
        if (!isActive()) {
            return;
        }

        super.deactivate();
    }

    /**
     * @return RootModel
     */
    private RootModel getCastedModel() {
        return (RootModel) getModel();
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractTreeEditPart#getModelChildren()
     */
    protected List getModelChildren() {
        List modelsList = new ArrayList();
        // The single child is the FormModel, which FormTreeEditPart presents.
        modelsList.add(getCastedModel().getFormModel());

        return modelsList;
    }
}
