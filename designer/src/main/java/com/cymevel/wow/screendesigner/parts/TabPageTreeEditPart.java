package com.cymevel.wow.screendesigner.parts;

import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.model.TabPageModel;
import com.cymevel.wow.screendesigner.policies.TabPageDeletionEditPolicy;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editparts.AbstractTreeEditPart;
import org.eclipse.swt.graphics.Image;

/**
 * TreeEditPart for a page of a tab control. Its children are the components of the page, in model
 * order. It is not a ComponentTreeEditPart, because its model is not a ComponentModel.
 */
public class TabPageTreeEditPart extends AbstractTreeEditPart implements PropertyChangeListener, WowScreenDesignerEditPart {

    /**
     * Constructor
     *
     * @param model TabPageModel
     */
    TabPageTreeEditPart(TabPageModel model) {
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
        ((ModelElement) getModel()).addPropertyChangeListener(this);
    }

    /**
     * @see org.eclipse.gef.EditPart#deactivate()
     */
    public void deactivate() {
        if (!isActive()) {
            return;
        }
        super.deactivate();
        ((ModelElement) getModel()).removePropertyChangeListener(this);
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractEditPart#createEditPolicies()
     */
    protected void createEditPolicies() {
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new TabPageDeletionEditPolicy());
    }

    private TabPageModel getCastedModel() {
        return (TabPageModel) getModel();
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractTreeEditPart#getImage()
     */
    protected Image getImage() {
        return getCastedModel().getIcon();
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractTreeEditPart#getText()
     */
    protected String getText() {
        return getCastedModel().toString();
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractEditPart#getModelChildren()
     */
    protected List getModelChildren() {
        return getCastedModel().getComponents();
    }

    /**
     * Adds, removes or refreshes the child nodes; any other change refreshes the label.
     *
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent evt) {
        String prop = evt.getPropertyName();
        if ("ComponentAdded".equals(prop)) {
            // Children are in model order, so the model index is the tree position.
            int index = getCastedModel().getComponents().indexOf(evt.getNewValue());
            addChild(createChild(evt.getNewValue()), index);
        } else if ("ComponentRemoved".equals(prop)) {
            removeChild((EditPart) getViewer().getEditPartRegistry().get(evt.getNewValue()));
        } else if ("UpdateStructure".equals(prop)) {
            refreshChildren();
        } else {
            refreshVisuals();
        }
    }
}
