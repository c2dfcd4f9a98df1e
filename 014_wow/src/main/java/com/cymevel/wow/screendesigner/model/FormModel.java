package com.cymevel.wow.screendesigner.model;

import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.beans.Component;
import com.cymevel.wow.screendesigner.beans.Form;
import com.cymevel.wow.screendesigner.beans.GroupBox;
import com.cymevel.wow.screendesigner.beans.StatusBar;
import com.cymevel.wow.screendesigner.beans.ToolBar;
import com.cymevel.wow.screendesigner.beans.WowBeanConstants;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;

/**
 * Model for a whole form. Its size is the form bean's size plus fixed insets, and it owns the
 * top-level components, both tool bars and the status bar.
 */
public class FormModel extends ModelElement implements ContainerModel {
	public static final String UPDATE_UI_PROP = "UpdateUI";

	private Form form;
	private ScreenProgram screenProgram;
	protected List<ComponentModel> components = new ArrayList<ComponentModel>();
	private ToolBarModel topToolBar, bottomToolBar;
	private StatusBarModel statusBar;
	
	public FormModel(Form form, ScreenProgram screenProgram) {
		super();
		this.form = form;
		this.screenProgram = screenProgram;
		// Setting default size
		initSize();
		// Set form position
		location = new Point(1, 1);
		addChildren(components, this.form.getComponents(), this);
		if (form.getTopToolBar() != null) {
			topToolBar = new ToolBarModel(form.getTopToolBar(), true, this);
		}
		if (form.getStatusBar() != null) {
			statusBar = new StatusBarModel(form.getStatusBar(), this);
		}
		if (form.getBottomToolBar() != null) {
			bottomToolBar = new ToolBarModel(form.getBottomToolBar(), false, this);
		}
	}
	
	/**
	 * Sets the status bar for this form object.
	 * 
	 * @param statusBar the status bar to be set, can be <code>null</code> if the status bar needs to be removed.
	 */
	public boolean setStatusBar(StatusBarModel statusBar) {
		return setStatusBar(statusBar, true);
	}

	/**
	 * Sets the status bar for this form object.
	 * 
	 * @param statusBar the status bar to be set, can be <code>null</code> if the status bar needs to be removed.
	 */
	public boolean setStatusBar(StatusBarModel statusBar, boolean fireEvent) {
		// Returns true only when the state changed. Setting a status bar while one exists, or
		// clearing when none exists, does nothing and returns false.
		boolean retv = false;
		
		if (statusBar != null) {
			if (this.statusBar == null) {
				this.statusBar = statusBar;
				form.setStatusBar((StatusBar) statusBar.getTarget());
				// adjust the bottom toolbar if any
				if (getBottomToolBar() != null) {
					Point low = getBottomToolBar().getLocation();
					// Make room above the status bar. A bottom tool bar at y 400 with a 20-pixel
					// status bar moves to 380, and removing the bar moves it back.
					low.y -= this.statusBar.getStatusBarHeight();
					getBottomToolBar().setLocation(low);
				}
				if (fireEvent) {
					firePropertyChange(ContainerModel.COMPONENT_ADDED_PROP, null, this.statusBar);
				}
				retv = true;
			}
		} else {
			if (this.statusBar != null) {
				// Remove the status bar
				StatusBarModel oldStatusBar = this.statusBar;
				this.statusBar = null;
				form.setStatusBar(null);
				// adjust the bottom toolbar if any
				if (getBottomToolBar() != null) {
					Point low = getBottomToolBar().getLocation();
					low.y += oldStatusBar.getStatusBarHeight();
					getBottomToolBar().setLocation(low);
				}
				if (fireEvent) {
					firePropertyChange(ContainerModel.COMPONENT_REMOVED_PROP, null, oldStatusBar);
				}
				retv = true;
			}
		}
		return retv;
	}

	/**
	 * Gets the status bar.
	 * @return The status bar, or <code>null</code> if none was set.
	 */
	public StatusBarModel getStatusBar() {
		return statusBar;
	}

	/**
	 * Sets the top tool bar for this form object.
	 * 
	 * @param topToolBar the top tool bar to be set, can be <code>null</code> if the top tool bar needs to be removed.
	 */
	public void setTopToolBar(ToolBarModel topToolBar) {
		// The one-argument tool bar setters discard the changed flag.
		setTopToolBar(topToolBar, true);
	}

	/**
	 * Sets the top tool bar for this form object.
	 * 
	 * @param topToolBar the top tool bar to be set, can be <code>null</code> if the top tool bar needs to be removed.
	 */
	public boolean setTopToolBar(ToolBarModel topToolBar, boolean fireEvent) {
		boolean retv = false;
		if (topToolBar != null) {
			if (this.topToolBar == null) {
				this.topToolBar = topToolBar;
				form.setTopToolBar((ToolBar) topToolBar.getTarget());
				if (fireEvent) {
					firePropertyChange(ContainerModel.COMPONENT_ADDED_PROP, null, this.topToolBar);
				}
				retv = true;
			}
		} else {
			if (this.topToolBar != null) {
				ToolBarModel oldtb = this.topToolBar;
				this.topToolBar = null;
				form.setTopToolBar(null);
				if (fireEvent) {
					firePropertyChange(ContainerModel.COMPONENT_REMOVED_PROP, null, oldtb);
				}
				retv = true;
			}
		}
		// Runs even when nothing changed and the method returns false.
		screenProgram.setCodeSourceChanged(true);
		return retv;
	}
	
	/**
	 * Gets the top tool bar.
	 * @return The top tool bar, or <code>null</code> if none was set.
	 */
	public ToolBarModel getTopToolBar() {
		return topToolBar;
	}

	/**
	 * Sets the bottom tool bar for this form object.
	 * 
	 * @param bottomToolBar the bottom tool bar to be set, can be <code>null</code> if the bottom tool bar needs to be removed.
	 */
	public void setBottomToolBar(ToolBarModel bottomToolBar) {
		setBottomToolBar(bottomToolBar, true);
	}

	/**
	 * Sets the bottom tool bar for this form object.
	 * 
	 * @param bottomToolBar the bottom tool bar to be set, can be <code>null</code> if the bottom tool bar needs to be removed.
	 */
	public boolean setBottomToolBar(ToolBarModel bottomToolBar, boolean fireEvent) {
		boolean retv =  false;
		
		if (bottomToolBar != null) {
			if (this.bottomToolBar == null) {
				this.bottomToolBar = bottomToolBar;
				form.setBottomToolBar((ToolBar) bottomToolBar.getTarget());
				if (fireEvent) {
					firePropertyChange(ContainerModel.COMPONENT_ADDED_PROP, null, this.bottomToolBar);
				}
				retv = true;
			}
		} else {
			if (this.bottomToolBar != null) {
				ToolBarModel oldtb = this.bottomToolBar;
				this.bottomToolBar = null;
				form.setBottomToolBar(null);
				if (fireEvent) {
					firePropertyChange(ContainerModel.COMPONENT_REMOVED_PROP, null, oldtb);
				}
				retv = true;
			}
		}
		screenProgram.setCodeSourceChanged(true);
		return retv;
	}

	/**
	 * Gets the bottom tool bar.
	 * @return The bottom tool bar, or <code>null</code> if none was set.
	 */
	public ToolBarModel getBottomToolBar() {
		return bottomToolBar;
	}
	
	/**
	 * Adds a {@link ComponentModel} model to this form. The component target
	 * will be added to the form target at the specified index.
	 * 
	 * @param index The component index (must be less than the number of components in this form).
	 * @param component The component
	 */
	public void addComponent(int index, ComponentModel component, boolean fireEvent) {
		if (component == null) return;
		// Out-of-range indexes, including -1 and size(), append to the model list. The form bean
		// still receives the original index.
		if (index >= 0 && index < components.size()) {
			components.add(index, component);
		} else {
			components.add(component);
		}
		Component comp = (Component) component.getTarget();
		
		form.addComponent(index, comp);
		// The code source is marked changed only for components with events and for group boxes.
		if (comp.hasEvents() || comp instanceof GroupBox) {
			screenProgram.setCodeSourceChanged(true);
		}
		if (fireEvent) {
			firePropertyChange(ContainerModel.COMPONENT_ADDED_PROP, null, component);
		}
	}
	
	public void addComponent(int index, ComponentModel component) {
		addComponent(index, component, true);
	}
	
	public void addComponent(ComponentModel component) {
		addComponent(-1, component, true);
	}
	
	public int removeComponent(ComponentModel component) {
		return removeComponent(component, true);
	}
	
	public int removeComponent(ComponentModel component, boolean fireEvent) {
		// Returns the former index; a null or unknown component changes nothing and returns -1.
		if (component == null) return -1;
		int index = components.indexOf(component);
		if (index >= 0) {
			components.remove(index);
			Component comp = (Component) component.getTarget();
			
			form.removeComponent(comp);
			if (comp.hasEvents() || comp instanceof GroupBox) {
				screenProgram.setCodeSourceChanged(true);
			}
			if (fireEvent) {
				firePropertyChange(ContainerModel.COMPONENT_REMOVED_PROP, null, component);
			}
		}
		return index;
	}
	
	public List<ComponentModel> getComponents() {
		// Returns the internal list itself, so changes made through it skip the form bean and the
		// events.
		return components;
	}
	
	public int getComponentCount() {
		return components.size();
	}
	
	/**
	 * Model size is the form size plus insets: 600x400 becomes 606x425.
	 */
	private void initSize() {
		size = new Dimension(form.getWidth(), form.getHeight());
		size.height += getHeightInset();
		size.width += getWidthInset();
	}
	
	public int getWidthInset() {
		return 6;
	}
	
	public int getHeightInset() {
		return 25;
	}
	
	/**
	 * Get the wow Form object associated with this model
	 */
	public Form getForm() {
		return form;
	}
	
	public ScreenProgram getScreenProgram() {
		return screenProgram;
	}

	@Override
	public String getName() {
		return form != null ? form.getName() : "<null>";
	}
	
	/**
	 * Marks this form as requiring a UI update
	 */
	public void updateUI() {
		firePropertyChange(UPDATE_UI_PROP, "old", "new");
	}
	
	@Override
	public Object getTarget() {
		return form;
	}
	
	/**
	 * Gets a default name for a screen object element.
	 * 
	 * @param type The element type (see {@link WowBeanConstants}.
	 * @return The default name.
	 */
	public String getDefaultName(int type) {
		return screenProgram.getDefaultFormElementName(form.getName(), type);
	}

	/**
	 * Registers a control name.
	 * 
	 * @param name The name to be registered.
	 */
	public void registerControlName(String name) {
		screenProgram.registerControlName(name);
	}

	/**
	 * Gets the form element type.
	 * 
	 * @return The form type code.
	 */
	public int getType() {
		return 101;
	}
		
	public FormModel getParentForm() {
		return this;
	}
	
	/**
	 * Sets the form size.
	 */
	public void setSize(Dimension newSize) {
		// A null size, or one equal to the current size, is a no-op. The bean receives the size
		// minus insets. initSize then rebuilds the model size from the bean, and the bars are
		// re-laid out to the new size.
		if (newSize != null && !newSize.equals(size)) {
			form.setWidth(newSize.width - getWidthInset());
			form.setHeight(newSize.height - getHeightInset());
			initSize();
			firePropertyChange("Component.Size", null, size);
			
			if (getTopToolBar() != null) {
				getTopToolBar().initBounds();
				getTopToolBar().firePropertyChange("Component.Size", null, size);
			}
			
			if (getBottomToolBar() != null) {
				getBottomToolBar().initBounds();
				getBottomToolBar().firePropertyChange("Component.Size", null, size);
			}
			
			if (getStatusBar() != null) {
				getStatusBar().initBounds();
				getStatusBar().firePropertyChange("Component.Size", null, size);
			}
		}
	}
	
	@Override
	public String toString() {
		return form.getName() + " (" + WowBeanConstants.getTypeName(getType()) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Gets the content pane size, in pixels.
	 * 
	 * @return The size.
	 */
	public Dimension getContentPaneSize() {
		// Content size is the model size minus insets: 606x425 gives 600x400.
		Dimension retSize = getSize();
		retSize.width -= getWidthInset();
		retSize.height -= getHeightInset();
		return retSize;
	}

	@Override
	public void updateStructure() {
		firePropertyChange(ContainerModel.UPDATE_STRUCTURE_PROP, null, components);
	}
	
	@Override
	public void setPropertyValue(Object property, Object value) {
		if ("height".equals(property)) {
			if (isLocked()) return;
			// The property value is the bean height. The inset is added because setSize takes the
			// model size: 400 becomes 425, and the bean stays 400.
			int v = Integer.parseInt(value.toString());
			setSize(new Dimension(getSize().width, v + getHeightInset()));
		} else if ("width".equals(property)) {
			if (isLocked()) return;
			int v = Integer.parseInt(value.toString());
			setSize(new Dimension(v + getWidthInset(), getSize().height));
		} else {
			if ("menu".equals(property)) {
				// Undo and redo swap whole menus, so the names of the menu replaced leave the registry
				// and those of the new one enter it.
				Set<String> names = new TreeSet<>(PluginUtilities.ignoreCaseComparator);
				form.getMenu().getControlNames(names);
				screenProgram.getControlNameRegistry().removeAll(names);
			}
			super.setPropertyValue(property, value);
			// The value is stored first; a menu change also marks the code source changed.
			if ("menu".equals(property)) {
				screenProgram.setCodeSourceChanged(true);
				form.getMenu().getControlNames(screenProgram.getControlNameRegistry());
			}
		}
	}

	public void updateControlDecorations(String propertyName) {
		firePropertyChange(propertyName, "old", "new");
	}
	
}
