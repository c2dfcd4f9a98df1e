/*
 * Draws the form being designed as a FormFigure framed by a FrameBorder that carries the form
 * title, plus a TitleBarBorder listing the menu item texts when the form has a menu. Once active,
 * the part listens to its model element and maps each property name to a step: re-syncing
 * children, resizing, rebuilding the border, recolouring, updating the lock icon, or pushing a UI
 * update down to child ComponentEditParts. The inner FormFigure reads the grid preferences and
 * registers with the plugin preference store when it is built, and deactivate unregisters it. The
 * part's bounds are handed to the parent edit part as a layout constraint.
 */
package com.cymevel.wow.screendesigner.parts;

import com.veltera.plugins.editor.VelteraEditorPlugin;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;
import com.cymevel.wow.screendesigner.beans.Form;
import com.cymevel.wow.screendesigner.beans.types.ColorType;
import com.cymevel.wow.screendesigner.beans.types.MenuItemSettingList;
import com.cymevel.wow.screendesigner.model.FormModel;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.policies.ComponentXYLayoutEditPolicy;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.CompoundBorder;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FrameBorder;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.TitleBarBorder;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * @see org.eclipse.gef.EditPart
 * @see org.eclipse.draw2d.IFigure
 */
public class FormEditPart extends AbstractGraphicalEditPart implements PropertyChangeListener, WowScreenDesignerEditPart {

    /**
     * The frame border
     */
    FrameBorder frameBorder = new FrameBorder();

    /**
     * The border for the menu
     */
    TitleBarBorder menuBorder = new TitleBarBorder();

    /**
     * Constructor
     */
    public FormEditPart() {
        super();
        // Font and text colour of the menu border are set only here, so they stay fixed;
        // refreshBorder and setBackground change only its label and background.
        menuBorder.setFont(Display.getDefault().getSystemFont());
        menuBorder.setTextColor(Display.getDefault().getSystemColor(SWT.COLOR_BLACK));
    }

    /**
     * @see org.eclipse.gef.EditPart#activate()
     */
    public void activate() {
        // Returning early keeps a second activate call from registering this part twice as a model
        // listener, which would make every model event run twice.
        if (isActive()) {
            return;
        }

        // The model listener is added only after the superclass has activated, so events reach an
        // already active part.
        super.activate();
        ((ModelElement) getModel()).addPropertyChangeListener(this);

    }

    /**
     * @see org.eclipse.gef.EditPart#createEditPolicies()
     */
    protected void createEditPolicies() {
        // Under LAYOUT_ROLE, GEF sends layout requests aimed at this part's children to this
        // policy.
        installEditPolicy(EditPolicy.LAYOUT_ROLE, new ComponentXYLayoutEditPolicy());
    }

    /**
     * @see org.eclipse.gef.EditPart#deactivate()
     */
    public void deactivate() {
        // Without this guard, a second deactivate would remove the listeners again and call
        // super.deactivate on a part that is already inactive.
        if (!isActive()) {
            return;
        }

        super.deactivate();
        ((ModelElement) getModel()).removePropertyChangeListener(this);
        // Balances the addPropertyChangeListener in the FormFigure constructor; otherwise the
        // preference store would keep the figure and keep sending it grid changes after the part
        // is gone.
        WowScreenDesignerPlugin.getDefault().getPreferenceStore().removePropertyChangeListener((FormFigure) getFigure());
    }

    /**
     * Returns a marquee drag tracker; a double click opens the COBOL source dialog.
     * @param request select request for RequestConstants.REQ_SELECTION
     * @return drag tracker
     * @see org.eclipse.gef.EditPart#getDragTracker(org.eclipse.gef.Request)
     */
    public DragTracker getDragTracker(Request request) {
        // A new tracker is built for every request, so the double-click listener is attached again
        // each time.
        final WowMarqueeDragTracker tracker = new WowMarqueeDragTracker(this);
        tracker.setDoubleClickListener(event -> {
            FormModel model = getCastedModel();
            model.openCobolSourceDialog();
            return true;
        });
        return tracker;
    }

    /**
     * Returns the form bean targeted by the model.
     * @return Form
     */
    protected Form getControl() {
        // Assumes the model's target is a Form bean; any other target throws a ClassCastException
        // here.
        return (Form) ((FormModel) getModel()).getTarget();
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#createFigure()
     */
    protected IFigure createFigure() {
        // The figure must be in the field before refreshBorder, setBackground and updateLock run,
        // because all three call getFigure(), and GEF's getFigure() calls createFigure() again
        // while the field is null.
        FormFigure f = new FormFigure();
        figure = f;
        refreshBorder();
        setBackground();
        updateLock(f);
        return f;
    }

    /**
     * The border is refreshed each time the menu configuration changes.
     * The compound border adds a menu to the form.
     */
    protected void refreshBorder() {
        // Rebuilds both borders from the bean. With menu settings "File" and "Edit" the figure
        // gets a compound of frame and menu border, labelled "File Edit". With no settings it gets
        // the frame border alone and the menu label becomes empty.
        Form form = getControl();
        MenuItemSettingList menu = form.getMenu();

        FormFigure f = (FormFigure) getFigure();

        // A null title shows as an empty frame label.
        frameBorder.setLabel(form.getTitle() != null ? form.getTitle() : "");
        ColorType colorType = form.getBackground();
        Color color = VelteraEditorPlugin.getDefault().getColorProvider().getColor(new RGB(colorType.getRed(), colorType.getGreen(), colorType.getBlue()));
        // setBackground sets the same colour, so the menu bar always matches the form background,
        // whichever path runs last.
        menuBorder.setBackgroundColor(color);

        StringBuilder sb = new StringBuilder();
        if (menu.getSettingCount() > 0) {
            f.setBorder(new CompoundBorder(frameBorder, menuBorder));
            for (int i = 0; i < menu.getSettingCount(); i++) {
                if (sb.length() > 0) {
                    // Puts a single space between menu texts and none before the first.
                    sb.append(' ');
                }

                sb.append(menu.getSettingAt(i).getText());
            }
        } else {
            f.setBorder(frameBorder);
        }
        menuBorder.setLabel(sb.toString());
        f.repaint();
    }

    /**
     * @return FormModel
     */
    public FormModel getCastedModel() {
        return (FormModel) getModel();
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#getModelChildren()
     */
    protected List getModelChildren() {
        // Child order is top toolbar, components in z-order, bottom toolbar, status bar. Draw2d
        // paints children in list order, so later entries are drawn over earlier ones.
        List modelsList = new ArrayList();
        FormModel form = getCastedModel();

        if (form.getTopToolBar() != null) {
            modelsList.add(form.getTopToolBar());
        }

        modelsList.addAll(ModelElement.getSortedByZOrderComponents(form));

        if (form.getBottomToolBar() != null) {
            modelsList.add(form.getBottomToolBar());
        }

        if (form.getStatusBar() != null) {
            modelsList.add(form.getStatusBar());
        }

        return modelsList;
    }

    /**
     * Responds to property changes of the model element by refreshing the
     * children, the visuals, the border or the background.
     * @param evt PropertyChangeEvent
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent evt) {
        String prop = evt.getPropertyName();
        // Adding or removing a component changes the children and can change the size, so both are
        // refreshed.
        if ("ComponentAdded".equals(prop) || "ComponentRemoved".equals(prop)) {
            refreshChildren();
            refreshVisuals();
        } else if ("UpdateStructure".equals(prop)) {
            refreshChildren();
        } else if ("UpdateUI".equals(prop)) {
            // UpdateUI sends a TREEUI update to the children, then recomputes the bounds and
            // rebuilds the border.
            updateUI(UpdateUIType.TREEUI);
            refreshVisuals();
            refreshBorder();
        } else if ("3d".equals(prop)) {
            // A 3d change is handled only by the children; the form's own size and border are left
            // as they are.
            updateUI(UpdateUIType.BORDER3D);
        } else if ("background".equals(prop)) {
            setBackground();
        } else if ("wowscreendesigner.showlockedicon".equals(prop)) {
            // The lock-icon preference goes to the form's lock flag and to every child.
            updateControlDecorations(prop);
        } else {
            // Any other property name, such as a title, menu, size or location change, refreshes
            // both the bounds and the border.
            refreshVisuals();
            refreshBorder();
        }
    }

    /**
     * Updates the control decoration.
     * @param propertyName the property name
     */
    void updateControlDecorations(String propertyName) {
        // The form's own lock icon is recomputed only for the lock-icon property, but children
        // receive every property name.
        if ("wowscreendesigner.showlockedicon".equals(propertyName)) {
            updateLock((FormFigure) getFigure());
        }
        ListIterator li = getChildren().listIterator();
        while (li.hasNext()) {
            EditPart ep = (EditPart) li.next();
            // Only ComponentEditPart children receive the call. Deeper parts are reached through
            // children that forward it, as GroupBoxEditPart does.
            if (ep instanceof ComponentEditPart) {
                ((ComponentEditPart) ep).updateControlDecorations(propertyName);
            }
        }
    }

    /**
     * @param f the form figure.
     */
    private void updateLock(FormFigure f) {
        // The icon shows only when the bean is locked and the lock-icon preference is true; if
        // either is false, it is hidden.
        f.setShowLock(getControl().isLocked() && WowScreenDesignerPlugin.getBooleanFromStore("wowscreendesigner.showlockedicon"));
    }

    /**
     * Recursive call the children editparts to updateUI their awt
     * components.
     * @param type UpdateUIType
     */
    void updateUI(UpdateUIType type) {
        // Visits direct children only; container children such as GroupBoxEditPart pass the update
        // on to their own children.
        ListIterator li = getChildren().listIterator();
        while (li.hasNext()) {
            EditPart ep = (EditPart) li.next();
            if (ep instanceof ComponentEditPart) {
                ((ComponentEditPart) ep).updateUI(type);
            }
        }
    }

    /**
     * Sets the form's background
     */
    protected void setBackground() {
        Form form = (Form) getCastedModel().getTarget();
        ColorType bgc = form.getBackground();
        Color c = VelteraEditorPlugin.getDefault().getColorProvider().getColor(new RGB(bgc.getRed(), bgc.getGreen(), bgc.getBlue()));
        // Because the FormFigure is opaque, this colour fills its whole area behind the grid and
        // the children.
        getFigure().setBackgroundColor(c);
        menuBorder.setBackgroundColor(c);
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractEditPart#refreshVisuals()
     */
    protected void refreshVisuals() {
        // Example: content pane 300x200, height inset 30, width inset 8, with a menu: the size
        // becomes 308 wide and 200+30+25 = 255 tall.
        updateLock((FormFigure) getFigure());
        FormModel form = getCastedModel();
        Dimension contentSize = form.getContentPaneSize();

        // The insets are added to the Dimension returned by getContentPaneSize.
        contentSize.height += form.getHeightInset();
        if (form.getForm().getMenu().getSettingCount() > 0) {
            // room for the menu bar
            contentSize.height += 25;
        }
        contentSize.width += form.getWidthInset();

        // The parent, a RootEditPart with a FreeformLayout, places the form at the model location
        // with the computed size.
        Rectangle r = new Rectangle(form.getLocation(), contentSize);
        ((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), r);
    }

    /**
     * This class is the figure for the form part under the border.
     */
    class FormFigure extends Figure implements IPropertyChangeListener {
        /**
         * Grid settings are cached from the preference store and kept current by propertyChange
         * below.
         */
        boolean showGrid;
        int gridWidth;
        int gridHeight;

        /**
         * Reads the grid settings and listens for their changes in the preference store.
         */
        FormFigure() {
            super();
            // Opaque, so the background colour set by setBackground is actually painted.
            setOpaque(true);
            // The frame border set here is only a starting value; refreshBorder replaces it,
            // possibly with a compound border.
            setBorder(FormEditPart.this.frameBorder);
            setLayoutManager(new XYLayout());
            showGrid = WowScreenDesignerPlugin.getBooleanFromStore("wowscreendesigner.showgrid");
            gridWidth = WowScreenDesignerPlugin.getIntFromStore("wowscreendesigner.gridwidth");
            gridHeight = WowScreenDesignerPlugin.getIntFromStore("wowscreendesigner.gridheight");

            // This registration is undone in FormEditPart.deactivate.
            WowScreenDesignerPlugin.getDefault().getPreferenceStore().addPropertyChangeListener(this);

        }

        /**
         * @param showLock the show lock
         */
        void setShowLock(boolean showLock) {
            this.showLock = showLock;
            // Repaints so the lock icon appears or disappears at once.
            this.repaint();
        }

        boolean showLock;

        /**
         * @see org.eclipse.draw2d.Figure#paintClientArea(org.eclipse.draw2d.Graphics)
         */
        protected void paintClientArea(Graphics graphics) {
            Rectangle rect = getClientArea();

            if (this.showGrid) {
                graphics.setForegroundColor(ColorConstants.black);
                // A grid size of 0 falls back to 10 pixels, which keeps the loops from never
                // advancing.
                int gridh = this.gridHeight == 0 ? 10 : this.gridHeight;
                int gridw = this.gridWidth == 0 ? 10 : this.gridWidth;
                // Dots start one step in from the client area's top-left corner. Example: client
                // area at (5,25), size 40x30, step 10: y = 35 and 45, x = 15, 25 and 35, giving
                // six dots.
                for (int y = gridh + rect.y; y < rect.height + rect.y; y += gridh) {
                    for (int x = gridw + rect.x; x < rect.x + rect.width; x += gridw) {
                        graphics.drawPoint(x, y);
                    }
                }
                for (int x = gridw + rect.x; x < rect.width + rect.x; x += gridw) {
                    for (int y = gridh + rect.y; y < rect.y + rect.height; y += gridh) {
                        graphics.drawPoint(x, y);
                    }
                }
            }
            if (showLock) {
                Point p = this.getLocation();
                Dimension s = this.getSize();

                Image lockedImage = WowScreenDesignerPlugin.getDefault().getImageProvider().lockedImage;
                // The lock icon sits 3 pixels from the figure's left edge and 5 pixels above its
                // bottom edge, measured from the figure bounds and not the client area.
                graphics.drawImage(lockedImage, p.x + 3, p.y + s.height - lockedImage.getBounds().height - 5);
            }
            // Child figures are painted after the grid and the lock icon, so the components cover
            // both.
            super.paintClientArea(graphics);
        }

        /**
         * @see org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse.jface.util.PropertyChangeEvent)
         */
        public void propertyChange(org.eclipse.jface.util.PropertyChangeEvent event) {
            if ("wowscreendesigner.showgrid".equals(event.getProperty())) {
                // Parsing toString() accepts the new value whether the store sends it as a Boolean
                // or as a String.
                this.showGrid = Boolean.parseBoolean(event.getNewValue().toString());
                this.repaint();
            } else if ("wowscreendesigner.gridwidth".equals(event.getProperty())) {
                this.gridWidth = (Integer) event.getNewValue();
                this.repaint();
            } else if ("wowscreendesigner.gridheight".equals(event.getProperty())) {
                this.gridHeight = (Integer) event.getNewValue();
                this.repaint();
            }
        }
    }

}
