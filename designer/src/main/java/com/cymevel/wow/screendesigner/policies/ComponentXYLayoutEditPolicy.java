package com.cymevel.wow.screendesigner.policies;

import com.cymevel.wow.screendesigner.beans.WowBeanConstants;
import com.cymevel.wow.screendesigner.commands.ComponentCreateCommand;
import com.cymevel.wow.screendesigner.commands.ComponentSetConstraintCommand;
import com.cymevel.wow.screendesigner.commands.StatusBarCreateCommand;
import com.cymevel.wow.screendesigner.commands.ToolBarCreateCommand;
import com.cymevel.wow.screendesigner.model.ComponentModel;
import com.cymevel.wow.screendesigner.model.ContainerModel;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.model.StatusBarModel;
import com.cymevel.wow.screendesigner.model.ToolBarModel;
import com.cymevel.wow.screendesigner.preferences.WowPreferenceInitializer;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;

/**
 * Layout policy of the containers (form, tab page, group box): creates components, status bar and
 * toolbars from the palette, and moves or resizes the children.
 */
public class ComponentXYLayoutEditPolicy extends XYLayoutEditPolicy {

    /** The size of a component made by a click on its container. */
    private static final Dimension CLICK_SIZE = new Dimension(100, 25);

    /**
     * Builds the move/resize command of a child. Mouse changes snap to the grid (when the
     * preference is on); the keyboard and the align handlers pass snap = false.
     *
     * @param request the move or resize request
     * @param child the child edit part
     * @param constraint the new bounds, a Rectangle
     * @param snap whether the bounds go through the grid
     * @return the command
     */
    public Command createChangeConstraintCommand(ChangeBoundsRequest request, EditPart child, Object constraint, boolean snap) {
        Rectangle bounds = (Rectangle) constraint;
        if (snap) {
            bounds = WowPreferenceInitializer.snapToGrid(bounds);
        }
        return new ComponentSetConstraintCommand((ModelElement) child.getModel(), request, bounds);
    }

    /**
     * @see org.eclipse.gef.editpolicies.ConstrainedLayoutEditPolicy#createChangeConstraintCommand(ChangeBoundsRequest, EditPart, Object)
     */
    protected Command createChangeConstraintCommand(ChangeBoundsRequest request, EditPart child, Object constraint) {
        return createChangeConstraintCommand(request, child, constraint, true);
    }

    /**
     * Not used: every change goes through the request form above.
     */
    protected Command createChangeConstraintCommand(EditPart child, Object constraint) {
        return null;
    }

    /**
     * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#getCreateCommand(CreateRequest)
     */
    protected Command getCreateCommand(CreateRequest request) {
        ModelElement host = (ModelElement) getHost().getModel();
        Rectangle bounds = WowPreferenceInitializer.snapToGrid((Rectangle) getConstraintFor(request));
        // A click without dragging gives no size; the new component gets a small visible one.
        if (bounds.width < 0 || bounds.height < 0) {
            bounds.setSize(CLICK_SIZE);
        }
        // The new ActiveX model opens the control chooser, so it is made when the command runs, not while GEF
        // shows the feedback of the pointer's moves.
        if (Integer.valueOf(WowBeanConstants.ACTIVEX).equals(request.getNewObjectType())) {
            return new ComponentCreateCommand(null, bounds, (ContainerModel) host) {
                public boolean canExecute() {
                    return parent != null;
                }

                public void execute() {
                    newComponent = (ComponentModel) request.getNewObject();
                    super.execute();
                }
            };
        }
        Object newObject = request.getNewObject();
        // The status bar and the toolbars always belong to the form, wherever they are dropped.
        if (newObject instanceof StatusBarModel) {
            return new StatusBarCreateCommand((StatusBarModel) newObject, host.getParentForm());
        }
        if (newObject instanceof ToolBarModel) {
            return new ToolBarCreateCommand((ToolBarModel) newObject, host.getParentForm());
        }
        if (newObject instanceof ComponentModel) {
            return new ComponentCreateCommand((ComponentModel) newObject, bounds, (ContainerModel) host);
        }
        return null;
    }
}
