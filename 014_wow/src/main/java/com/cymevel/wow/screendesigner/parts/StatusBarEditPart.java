/*
 * Shows the status bar bean as an image rendered from its AWT component. Deletion goes through
 * StatusBarDeletionEditPolicy, all other requests are ignored, and the bar never takes part in
 * alignment. UI updates and visual refreshes re-render the image. The layout constraint is resent
 * only when the model bounds change.
 */
package com.cymevel.wow.screendesigner.parts;

import com.cymevel.wow.screendesigner.beans.StatusBar;
import com.cymevel.wow.screendesigner.model.StatusBarModel;
import com.cymevel.wow.screendesigner.policies.StatusBarDeletionEditPolicy;

import java.awt.Component;

import javax.swing.SwingUtilities;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;

/**
 * @see org.eclipse.gef.EditPart
 */
public class StatusBarEditPart extends ComponentEditPart {

    /**
     * Constructor
     */
    public StatusBarEditPart() {
        super();
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractEditPart#createEditPolicies()
     */
    protected void createEditPolicies() {
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new StatusBarDeletionEditPolicy());
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#createFigure()
     */
    protected IFigure createFigure() {
        ((StatusBar) getControl()).refreshComponent();

        // The lock insets of 3 and 5 pixels match the offsets FormEditPart uses for its own lock
        // icon.
        ComponentImageFigure icf = new ComponentImageFigure();
        Point insets = new Point(3, 5);
        icf.setLockInsets(insets);
        setImage(icf, getAwtComponent());
        return icf;
    }

    /**
     * Returns the AWT component of the status bar.
     * @return Component
     */
    protected Component getAwtComponent() {
        return ((StatusBar) getControl()).getGUIComponent();
    }

    /**
     * Updates the UI of the status bar component and refreshes the image.
     * @param type UpdateUIType
     */
    void updateUI(UpdateUIType type) {

        StatusBar control = (StatusBar) getCastedModel().getTarget();
        switch (type) {
            // For a 3D border change, no Swing tree update is done; the image is only re-rendered
            // below.
            case BORDER3D:
                break;
            case TREEUI:
            default:
                // TREEUI and any other type re-apply the Swing look and feel to the whole
                // component tree before re-rendering.
                SwingUtilities.updateComponentTreeUI(control.getGUIComponent());
                break;
        }

        IFigure f = getFigure();
        // The image is set only when the figure is an ImageFigure, as the one from createFigure
        // is.
        if (f instanceof ImageFigure) {
            setImage((ImageFigure) f, getAwtComponent());
        }
    }

    /**
     * Requests are ignored.
     * @see org.eclipse.gef.EditPart#performRequest(org.eclipse.gef.Request)
     */
    public void performRequest(Request req) {
    }

    /**
     * Return the class-casted model element.
     *
     * @return StatusBarModel
     */
    private StatusBarModel getCastedModel() {
        return (StatusBarModel) getModel();
    }

    /**
     * The last bounds sent to the parent; null until the first refresh.
     */
    private Rectangle oldBounds;

    /**
     * @see org.eclipse.gef.editparts.AbstractEditPart#refreshVisuals()
     */
    public void refreshVisuals() {
        Component currentVisual = getAwtComponent();
        setImage((ImageFigure) getFigure(), currentVisual);

        // Update the figure location
        Rectangle r = new Rectangle(getCastedModel().getLocation(), getCastedModel().getSize());
        // The image is re-rendered on every call, but the constraint is sent only on the first
        // call or when location or size changed.
        if ((oldBounds == null) || (!oldBounds.equals(r))) {
            ((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), r);
            oldBounds = r;
        }
    }

    /**
     * Check if the model allow to align.
     * @return boolean
     */
    public boolean allowAlign() {
        // False keeps the status bar out of alignment actions.
        return false;
    }
}
