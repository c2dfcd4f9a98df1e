package com.cymevel.wow.screendesigner.parts;

import com.cymevel.wow.screendesigner.model.GroupBoxModel;
import com.cymevel.wow.screendesigner.policies.ComponentDeletionEditPolicy;

import java.beans.PropertyChangeEvent;
import java.util.List;
import java.util.Map;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;

/**
 * This class represents the TreeEditPart for GroupBoxModel. It can contain children.
 *
 */
public class GroupBoxTreeEditPart extends ComponentTreeEditPart {

    /**
     * Constructor for GroupBoxTreeEditPart.
     *
     * @param model GroupBoxModel
     */
    GroupBoxTreeEditPart(GroupBoxModel model) {
        super(model);
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractEditPart#createEditPolicies()
     */
    protected void createEditPolicies() {
        // Allows removal of container model
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new ComponentDeletionEditPolicy());
    }

    /**
     * Return the class-casted model element.
     */
    private GroupBoxModel getCastedModel() {
        return (GroupBoxModel) getModel();
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractTreeEditPart#getModelChildren()
     */
    protected List getModelChildren() {
        GroupBoxModel groupModel = getCastedModel();
        // Children come in model order, so a component's index in getComponents is also its tree
        // position.
        return groupModel.getComponents();
    }

    /**
     * Returns the editpart corresponding to the child model object (the
     * value passed into addChild)
     * @param child Object
     * @return EditPart
     */
    private EditPart getEditPartForChild(Object child) {
        Map epr = getViewer().getEditPartRegistry();
        return (EditPart) epr.get(child);
    }

    /**
     * Responds to property changes of the model element by adding, removing or
     * refreshing the children; other changes go to the superclass.
     * @param evt PropertyChangeEvent
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent evt) {
        String prop = evt.getPropertyName();
        if ("ComponentAdded".equals(prop)) {
            // A group box has no toolbars, so the model index is used directly as the insert
            // position.
            int index = getCastedModel().getComponents().indexOf(evt.getNewValue());
            addChild(createChild(evt.getNewValue()), index);
        } else if ("ComponentRemoved".equals(prop)) {
            // The edit part is looked up in the viewer registry by the removed model object.
            removeChild(getEditPartForChild(evt.getNewValue()));
        } else if ("UpdateStructure".equals(prop)) {
            refreshChildren();
        } else {
            // Changes that are not structural get the component's default handling.
            super.propertyChange(evt);
        }
    }
}
