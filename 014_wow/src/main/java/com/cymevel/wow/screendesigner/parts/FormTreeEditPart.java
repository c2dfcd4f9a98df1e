/*
 * Shows the form in the outline tree, with children ordered as top toolbar, components in model
 * order (not z-order), bottom toolbar, status bar. On model events it inserts or removes a single
 * child edit part at the index that keeps this order, and rebuilds the whole child list only for
 * UpdateStructure. Its label and icon come from the FormModel.
 */
package com.cymevel.wow.screendesigner.parts;

import com.cymevel.wow.screendesigner.model.FormModel;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.model.StatusBarModel;
import com.cymevel.wow.screendesigner.model.ToolBarModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.editparts.AbstractTreeEditPart;
import org.eclipse.swt.graphics.Image;

/**
 * TreeEditPart for FormModel.
 */
public class FormTreeEditPart extends AbstractTreeEditPart implements PropertyChangeListener, WowScreenDesignerEditPart {

    /**
     * Constructor
     *
     * @param model FormModel
     */
    public FormTreeEditPart(FormModel model) {
        super(model);
    }

    /**
     * @see org.eclipse.gef.EditPart#activate()
     */
    public void activate() {
        // Guards against registering twice as a model listener.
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
        // A second deactivate returns at once instead of removing the listener again.
        if (!isActive()) {
            return;
        }
        super.deactivate();
        ((ModelElement) getModel()).removePropertyChangeListener(this);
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
    public String getText() {
        // The tree label is the FormModel's own toString text.
        return toString();
    }

    /**
     * @return FormModel
     */
    private FormModel getCastedModel() {
        return (FormModel) getModel();
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractTreeEditPart#getModelChildren()
     */
    protected List getModelChildren() {
        // Unlike the graphical part, components are listed in model order, not sorted by z-order.
        List modelsList = new ArrayList();
        FormModel form = getCastedModel();

        if (form.getTopToolBar() != null) {
            modelsList.add(form.getTopToolBar());
        }

        modelsList.addAll(form.getComponents());

        if (form.getBottomToolBar() != null) {
            modelsList.add(form.getBottomToolBar());
        }

        if (form.getStatusBar() != null) {
            modelsList.add(form.getStatusBar());
        }

        return modelsList;
    }

    /**
     * Returns the editpart corresponding to the child model object (the
     * value passed into addChild)
     *
     * @param child Object
     * @return EditPart
     */
    private EditPart getEditPartForChild(Object child) {
        // The viewer registry maps model objects to their edit parts and gives null for an
        // unregistered model.
        Map epr = getViewer().getEditPartRegistry();
        return (EditPart) epr.get(child);
    }

    /**
     * Responds to property changes of the model element by adding, removing or
     * refreshing the children, or refreshing the visuals.
     *
     * @param evt PropertyChangeEvent
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent evt) {
        String prop = evt.getPropertyName();
        Object o = evt.getNewValue();
        int index = -1;
        FormModel root = getCastedModel();

        // Index examples with a top toolbar and 3 components: a new bottom toolbar goes to 3+1 =
        // 4, a status bar with both toolbars present goes to 3+1+1 = 5, and the component at list
        // position 1 goes to 2.
        if ("ComponentAdded".equals(prop)) {
            if (o instanceof ToolBarModel) {
                if (((ToolBarModel) o).isTopToolBar()) {
                    // A top toolbar is always inserted first.
                    index = 0;
                } else {
                    index = root.getComponentCount();
                    if (root.getTopToolBar() != null) {
                        ++index;
                    }
                }
            } else if (o instanceof StatusBarModel) {
                index = root.getComponentCount();
                if (root.getTopToolBar() != null) {
                    ++index;
                }
                if (root.getBottomToolBar() != null) {
                    ++index;
                }
            } else {
                index = root.getComponents().indexOf(o);
                if (root.getTopToolBar() != null) {
                    ++index;
                }
            }

            addChild(createChild(o), index);
        } else if ("ComponentRemoved".equals(prop)) {
            // The removed model comes in the event's new value and is mapped to its edit part
            // through the registry.
            removeChild(getEditPartForChild(evt.getNewValue()));
        } else if ("UpdateStructure".equals(prop)) {
            refreshChildren();
        } else {
            // Any other property changes only the label or icon, so only the visuals are
            // refreshed.
            refreshVisuals();
        }
    }

    /**
     * @return the text of the model
     * @see org.eclipse.gef.editparts.AbstractEditPart#toString()
     */
    public String toString() {
        return getCastedModel().toString();
    }
}
