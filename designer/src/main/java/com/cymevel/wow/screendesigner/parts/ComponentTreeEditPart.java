package com.cymevel.wow.screendesigner.parts;

import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.policies.ComponentDeletionEditPolicy;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.List;

import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editparts.AbstractTreeEditPart;
import org.eclipse.swt.graphics.Image;

/**
 * TreeEditPart for a component of the form. A plain component is a leaf; containers override
 * getModelChildren and propertyChange.
 */
public class ComponentTreeEditPart extends AbstractTreeEditPart implements PropertyChangeListener, WowScreenDesignerEditPart {

    /**
     * Constructor
     *
     * @param model the component, status bar or toolbar model
     */
    public ComponentTreeEditPart(ModelElement model) {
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
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new ComponentDeletionEditPolicy());
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractTreeEditPart#getImage()
     */
    protected Image getImage() {
        return ((ModelElement) getModel()).getIcon();
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractTreeEditPart#getText()
     */
    protected String getText() {
        return getModel().toString();
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractEditPart#getModelChildren()
     */
    protected List getModelChildren() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Any change of the model may change the name shown in the tree, so the label is refreshed.
     *
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent evt) {
        refreshVisuals();
    }
}
