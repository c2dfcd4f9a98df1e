package com.cymevel.wow.screendesigner.parts;

import com.veltera.plugins.editor.VelteraEditorPlugin;
import com.veltera.plugins.editor.util.BeanSnapshoter;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;
import com.cymevel.wow.screendesigner.beans.Component;
import com.cymevel.wow.screendesigner.beans.Widget;
import com.cymevel.wow.screendesigner.beans.types.SettingItemList;
import com.cymevel.wow.screendesigner.dialogs.SettingsDialog;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.model.ComponentModel;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.policies.ComponentDeletionEditPolicy;
import com.cymevel.wow.screendesigner.propertysheet.PropertyDescriptorRegistry;

import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Generic EditPart hosting the snapshot of a component, used by default for most of the widgets.
 */
public class ComponentEditPart extends AbstractGraphicalEditPart implements PropertyChangeListener,
		WowScreenDesignerEditPart {
	
	/**
	 * A single static bold font is shared by every number badge. It needs the editor plugin to be
	 * initialised when this class loads.
	 */
	private static final Font orderFont = VelteraEditorPlugin.getDefault().getFontProvider().getFont(
			new FontData("Courier New", 11, SWT.BOLD)); //$NON-NLS-1$

	public void activate() { 
		// The guard keeps repeated calls from registering the property listener twice.
		if (!isActive()) {
			super.activate();
			((ModelElement) getModel()).addPropertyChangeListener(this);
		}
	}

	public void setParent(EditPart parent) {
		super.setParent(parent);
	}
	
	protected void createEditPolicies() {
		installEditPolicy( EditPolicy.COMPONENT_ROLE, new ComponentDeletionEditPolicy());
	}

	protected IFigure createFigure() {
		ImageFigure figure = new ComponentImageFigure();
		figure.setLayoutManager(new XYLayout());
		// The bean is refreshed before the first snapshot so the image shows its current
		// properties.
		Object component = getControl();
		if (component instanceof Component)
			((Component) component).refreshComponent();
		setImage(figure, getAwtComponent());
		return figure;
	}
	
	/**
	 * @return the target of the associated model
	 */
	protected Object getControl() {	
		return getCastedModel().getTarget();
	}
	
	protected java.awt.Component getAwtComponent() {
		Component component = (Component) getControl();
		return component.getGUIComponent();
	}
	
	/**
	 * Makes a snapshot of the component and assigns it to the image of the figure.
	 * 
	 * @param figure
	 * @param target
	 */
	protected void setImage(ImageFigure figure, java.awt.Component target) {
		// timer notifiers are shown as an icon
		if (getCastedModel().getType() == 21) {
			// The icon is set only once, and the early return skips the snapshot for this type.
			if (figure.getImage() == null) {
				Image image = WowScreenDesignerPlugin.getDefault().getImageProvider().getImage("/timer.png");
				figure.setImage(image);
				figure.setAlignment(PositionConstants.CENTER);
			}
			return;
		}

		target.setDropTarget(null);
		JComponent panel = new JPanel();
		panel.enableInputMethods(false);
		// A one-cell grid makes the target fill the whole panel.
		panel.setLayout(new GridLayout(1, 0));
		Dimension size = getCastedModel().getSize();
		// Bounds and preferred size both equal the model size, so the snapshot matches the
		// figure's bounds.
		panel.setBounds(0, 0, size.width, size.height);
		panel.setPreferredSize(new java.awt.Dimension(size.width, size.height));
		panel.add(target);
		// take the panel background from the target background
		panel.setBackground(target.getBackground());
		panel.doLayout();
		// The old snapshot is disposed before a new one is taken, because SWT images are not freed
		// by garbage collection.
		Image image = figure.getImage();
		if (image != null && !image.isDisposed())
			image.dispose();
		Object component = getCastedModel().getTarget();
		// A non-opaque component is snapshotted with transparency.
		image = BeanSnapshoter.takeSWTPictureOf(panel,
		        (component instanceof Component && !((Component) component).isOpaque()));
		figure.setImage(image);
	    // The lock overlay is re-evaluated after every new snapshot.
	    updateLock((ComponentImageFigure) figure);
	} 
	
	public void deactivate() {
		// The guard keeps a second deactivate from removing the listener again.
		if (isActive()) {
			super.deactivate();
			((ModelElement) getModel()).removePropertyChangeListener(this);
			if (getCastedModel().getType() != 21 && figure instanceof ImageFigure) {
				Image image = ((ImageFigure) figure).getImage();
				if (image != null && !image.isDisposed())
					image.dispose();
				((ImageFigure) figure).setImage(null);
			}
		}
	}
	
	private ModelElement getCastedModel() {
		return (ModelElement) getModel();
	}

	public void propertyChange(PropertyChangeEvent evt) {
		refreshVisuals();
	}
	
	public void performRequest(Request req) {
		// A double-click opens the source dialog, and the request still goes on to the superclass.
		if (req.getType() == RequestConstants.REQ_OPEN)
			getCastedModel().openCobolSourceDialog();
		super.performRequest(req);
	}
	
	private Rectangle oldBounds;
	/**
	 * Repaints the figure, including the snapshots of the component. 
	 * 
	 * @see org.eclipse.gef.EditPart#refreshVisuals()
	 */
	public void refreshVisuals() {
		ImageFigure figure = (ImageFigure) getFigure();
		setImage(figure, getAwtComponent());
		ComponentModel model = (ComponentModel) getCastedModel();
		Rectangle r = new Rectangle(model.getLocation(), model.getSize());
		// The layout constraint is pushed to the parent only when the bounds actually change;
		// oldBounds caches the last value sent.
		if (oldBounds == null || !oldBounds.equals(r)) {
			((GraphicalEditPart)getParent()).setLayoutConstraint(this, getFigure(), r);
			oldBounds = r;
		}
	}
	
	/**
	 * Refreshes the target component and the snapshot of the figure
	 */
	void updateUI(UpdateUIType type) {
		Component bean = (Component) ((ComponentModel) getCastedModel()).getTarget();
		bean.refreshComponent();
		// BORDER3D only needs the bean refresh. Every other type also re-applies the look and feel
		// to the whole Swing tree.
		switch (type) {
			case BORDER3D:
				break;
			default:
				SwingUtilities.updateComponentTreeUI(bean.getGUIComponent());
				break;
		}
		IFigure figure = getFigure();
		if (figure instanceof ImageFigure) {
			// perform a new snapshot of the widget
			setImage((ImageFigure) figure, getAwtComponent());
		}
	}
	

	/**
	 * If the given part is selected, parent tab page(s) are activated to permit to be 
	 * viewed on screen preview.
	 */
	public void setSelected(int value) {
		// Only primary selection reveals enclosing tab pages. They are made visible outermost
		// first, so each inner page is shown inside an already visible outer page.
		if (value == EditPart.SELECTED_PRIMARY) {
			TabPageEditPart[] tabPageEditParts = getAncestorTabPages(this);
			for (int i = 0; i < tabPageEditParts.length; i++)
				tabPageEditParts[i].makePageVisible();
		}
		super.setSelected(value);
	}
	
	/**
	 * @param ep a given edit part
	 * @return the first parent TabPageEditPart of the component; <code>null</code>
	 *	if no tab page was found
	 */
	static TabPageEditPart getAncestorTabPage(EditPart ep) {
		// The search starts at the parent, so ep itself is never returned. It yields null once the
		// root is passed.
		EditPart parent = ep.getParent();
		while (parent != null && !(parent instanceof TabPageEditPart)) 
			parent = parent.getParent();
		return (TabPageEditPart) parent;
	}
	
	/**
	 * For the given component, returns an array of parent TabPage edit parts.
	 * The first element in the array is the uppermost ancestor tab page.
	 * The array is <code>length == 0</code> if no ancestor tab page found.
	 * @param ep the given part
	 * @return the array of ancestor tab pages.
	 */
	static TabPageEditPart[] getAncestorTabPages(EditPart ep) {
		java.util.List<TabPageEditPart >result = new ArrayList<TabPageEditPart >();
		TabPageEditPart tp;
		while ((tp = getAncestorTabPage(ep)) != null) {
			// Inserting at index 0 keeps the outermost page first. Example: page A holding page B
			// holding ep gives [A, B].
			result.add(0, tp);
			ep = tp;
		}
		return result.toArray(new TabPageEditPart [result.size()]);
	}
	
	public void setDisplayedZOrder(int z) {
		((ComponentImageFigure) getFigure()).setDisplayedZOrder(z);
	}
	
	public void setDisplayedTabIndex(int index) {
		((ComponentImageFigure) getFigure()).setDisplayedTabIndex(index);
	}
	
	/**
	 * Adds a tab-index or z-order badge and an optional lock icon on top of the component
	 * snapshot.
	 */
	class ComponentImageFigure extends ImageFigure {
		private Dimension origSize;
		private int displayedTabIndex;
		private int displayedZOrder;
		private boolean showLock;
		private Point lockInsets = new Point(1, 1);
		
		ComponentImageFigure() {
			setAlignment(PositionConstants.LEFT);
		}
		
		void setShowLock(boolean showLock) {
		    this.showLock = showLock;
		    repaint();
		}
		
		void setDisplayedTabIndex(int index) {
			displayedTabIndex = index;
			redraw();
		}
		
		void setDisplayedZOrder(int z) {
			displayedZOrder = z;
			redraw();
		}
		
		private void redraw() {
			// Remembers the size before paintNumber can enlarge the figure, and restores it once
			// both numbers are back to zero.
			if (displayedTabIndex > 0 || displayedZOrder > 0) {
				if (origSize == null)
					origSize = getSize();
			} else if (origSize != null) {
				setSize(origSize);
				origSize = null;
			}
			repaint();
		}
		
		public void paintFigure(Graphics graphics) {
			super.paintFigure(graphics);
			// When both numbers are positive, the tab index wins; zero or negative means no badge.
			if (displayedTabIndex > 0 || displayedZOrder > 0)
				paintNumber(graphics);
			if (showLock)
			    paintLock(graphics);
		}

		private void paintLock(Graphics graphics) {
		    Point p = getLocation();
		    Dimension size = getSize();
		    Image lockImage = WowScreenDesignerPlugin.getDefault().getImageProvider().lockedImage;
		    // The lock is drawn at the bottom-left corner, offset by lockInsets (1, 1 by default).
		    graphics.drawImage(lockImage, p.x + lockInsets.x, p.y + size.height - lockImage.getBounds().height - lockInsets.y);
		}
		
		public void setLockInsets(Point insets) {
		    lockInsets = insets;
		}
		
		private void paintNumber(Graphics graphics) {
			int number;
			Color background;
			if (displayedTabIndex > 0) {
				number = displayedTabIndex;
				background = Display.getDefault().getSystemColor(SWT.COLOR_BLUE);
			} else if (displayedZOrder > 0) {
				number = displayedZOrder;
				background = Display.getDefault().getSystemColor(SWT.COLOR_RED); 
			} else {
				number = 0;
				background = null;
			}
			if (number > 0) {
				String s = Integer.toString(number);
				graphics.setFont(orderFont);
				FontMetrics fm = graphics.getFontMetrics();
				// Example: "12" with an average character width of 7 gives 14, so the badge is 24
				// wide with the text at x + 5.
				int width = (int) Math.round(s.length() * fm.getAverageCharacterWidth());
				graphics.setBackgroundColor(background);
				graphics.setForegroundColor(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
				Point point = getLocation();
				
				// resize component if width is to small
				Dimension d = getSize();
				// The figure grows so the badge always fits; redraw restores the original size
				// later.
				d.width = Math.max(width + 10, d.width);
				d.height = Math.max(fm.getHeight(), d.height);
				setSize(d);
				
				graphics.fillRectangle(point.x, point.y, width + 10, fm.getHeight());
				graphics.drawString(s, point.x + 5, point.y);
			}
		}
	}
	
	public String toString() {
		return getCastedModel().toString();
	}
	
	/**
	 * Whether align tools should respect this type of widget 
	 */
	public boolean allowAlign() {
		return true;
	}

    /**
     * Opens the settings dialog, initialized with prevValues, and sets the selection to selIndices and selectedItem.
     * If the dialog is canceled, nothing is changed; 
     * otherwise the new settings value is assigned to the given component with setPropertyValue() method 
     * 
     * @param model
     * @param propertyName
     * @param prevValues
     * @param shell
     * @param selIndices
     * @param selectedItem
     */
    public void openSettingsDialog(ComponentModel model, String propertyName, SettingItemList prevValues, Shell shell, int[] selIndices, String selectedItem) {
        ModelElement element = (ModelElement) model;
        SettingsDialog dialog = new SettingsDialog(shell, prevValues);
        dialog.setSelection(selIndices, selectedItem);
        // A null result means the dialog was cancelled, so the model and the editor's dirty state
        // are left untouched.
        SettingItemList value = dialog.openDialog();
        if (value != null) {
            element.setPropertyValue(propertyName, value);
            ScreenProgramEditor editor = PropertyDescriptorRegistry.getCurrentScreenProgramEditor();
            if (editor != null)
                editor.setDirty(true);
        }
    }

    /**
     * Updates possible decorations by this EditPart, mainly in response
     * to a property change in the preferences store. For example,
     * the lock icon may or may not be shown.
     * 
     * @param propertyName
     */
    void updateControlDecorations(String propertyName) {
        // Only the lock-icon preference is handled; any other key is ignored.
        if ("wowscreendesigner.showlockedicon".equals(propertyName)) {
            updateLock((ComponentImageFigure) getFigure());
        }
        
    }

    void updateLock(ComponentImageFigure figure) {
        Object component = getControl();
        // Targets that are not a Widget never have their lock state changed here.
        if (component  instanceof Widget) {
            Widget widget = (Widget) component;
            figure.setShowLock(widget.isLocked() && WowScreenDesignerPlugin.getBooleanFromStore("wowscreendesigner.showlockedicon"));
        }
    }
}
