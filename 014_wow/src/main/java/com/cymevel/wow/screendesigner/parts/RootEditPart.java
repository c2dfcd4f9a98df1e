/*
 * Top of the graphical edit part tree: a freeform layer whose only child is the edit part for the
 * RootModel's FormModel. RootComponentEditPolicy keeps the root from being deleted, and
 * FormXYLayoutEditPolicy handles layout requests for the form placed inside it.
 */
package com.cymevel.wow.screendesigner.parts;

import com.cymevel.wow.screendesigner.model.RootModel;
import com.cymevel.wow.screendesigner.policies.FormXYLayoutEditPolicy;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.RootComponentEditPolicy;

/**
 * EditPart for RootModel.
 */
public class RootEditPart extends AbstractGraphicalEditPart {

    /**
     * Constructor
     */
    public RootEditPart() {
        super();
    }

    /**
     * @see org.eclipse.gef.EditPart#activate()
     */
    public void activate() {
        // Returning early avoids a second superclass activation.
        if (isActive()) {
            return;
        }

        super.activate();
    }

    /**
     * @see org.eclipse.gef.EditPart#createEditPolicies()
     */
    protected void createEditPolicies() {
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new RootComponentEditPolicy());	// not be deleted
        installEditPolicy(EditPolicy.LAYOUT_ROLE, new FormXYLayoutEditPolicy());
    }

    /**
     * This class/figure is a bootstrap structure, only a container for the form.
     * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#createFigure()
     */
    protected IFigure createFigure() {
        // With a freeform layer and freeform layout, the canvas extends to fit the form's bounds,
        // wherever the form is placed.
        Figure f = new FreeformLayer();
        f.setLayoutManager(new FreeformLayout());
        return f;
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
     * @see org.eclipse.gef.editparts.AbstractEditPart#getModelChildren()
     */
    protected List getModelChildren() {
        List modelsList = new ArrayList();
        // Always exactly one child, so the form edit part is always at index 0.
        modelsList.add(getCastedModel().getFormModel());

        return modelsList;
    }

    /**
     * @return FormEditPart
     */
    public FormEditPart getFormEditPart() {
        // Returns null until the children have been created, such as before the viewer has filled
        // in this part.
        List l = getChildren();
        if (!l.isEmpty()) {
            return ((FormEditPart) getChildren().get(0));
        }
        return null;
    }
}
