package com.cymevel.wow.screendesigner.parts;

import com.cymevel.wow.screendesigner.model.GroupBoxModel;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.policies.ComponentDeletionEditPolicy;
import com.cymevel.wow.screendesigner.policies.GroupBoxXYLayoutEditPolicy;

import java.beans.PropertyChangeEvent;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.swt.graphics.Font;

/**
 * @see org.eclipse.gef.EditPart
 * @see org.eclipse.draw2d.IFigure
 */

public class GroupBoxEditPart extends ComponentEditPart {

    /**
     * GroupBoxEditPart default constructor.
     */
    public GroupBoxEditPart() {
        super();
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#createEditPolicies()
     */
    protected void createEditPolicies() {
        installEditPolicy(EditPolicy.LAYOUT_ROLE, new GroupBoxXYLayoutEditPolicy());
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new ComponentDeletionEditPolicy());
    }

    private Font lastFont;

    /**
     * Return the class-casted model element.
     */
    private GroupBoxModel getCastedModel() {
        return (GroupBoxModel) getModel();
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractEditPart#deactivate()
     */
    public void deactivate() {
        super.deactivate();
        // The font is released when the part deactivates; null means there is nothing to dispose.
        if (lastFont != null) {
            lastFont.dispose();
        }
    }

    /**
     * @param request the req
     * @return DragTracker
     * @see org.eclipse.gef.EditPart#getDragTracker(org.eclipse.gef.Request)
     */
    public DragTracker getDragTracker(Request request) {
        // A selected group box gets the normal tracker so it can be moved. An unselected one gets
        // a marquee so a drag inside it selects its children.
        if (this.getSelected() != SELECTED_NONE) {
            return super.getDragTracker(request);
        }

        return new WowMarqueeDragTracker(this);
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#getModelChildren()
     */
    protected List getModelChildren() {
        GroupBoxModel componentModel = getCastedModel();
        // Children are ordered by z-order, so later components paint on top.
        return ModelElement.getSortedByZOrderComponents(componentModel);
    }

    /**
     * Responds to property changes of the model element by refreshing the
     * children or the visuals.
     *
     * @param evt PropertyChangeEvent
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent evt) {
        String prop = evt.getPropertyName();
        // Structural events rebuild the child parts; anything else redraws the group box itself.
        if ("ComponentAdded".equals(prop) || "ComponentRemoved".equals(prop) || "UpdateStructure".equals(prop)) {
            refreshChildren();
        } else {
            refreshVisuals();
            getFigure().repaint();
        }
    }

    /**
     * Recursive call the children editparts to update their awt
     * components.
     *
     * @param type UpdateUIType
     */
    void updateUI(UpdateUIType type) {
        super.updateUI(type);

        // Every child is cast to ComponentEditPart, so a group box may hold only component parts.
        ListIterator li = getChildren().listIterator();
        while (li.hasNext()) {
            ((ComponentEditPart) li.next()).updateUI(type);
        }
        // The repaint runs after the children have updated, so the box shows their new images.
        getFigure().repaint();
    }

    /**
     * Updates the control decoration.
     *
     * @param propertyName the property name
     */
    void updateControlDecorations(String propertyName) {
        super.updateControlDecorations(propertyName);

        ListIterator li = getChildren().listIterator();
        while (li.hasNext()) {
            ((ComponentEditPart) li.next()).updateControlDecorations(propertyName);
        }
        getFigure().repaint();
    }
}
