/*
 * Places a new ComponentModel into a container with the given bounds. execute gives the component
 * a default name registered with its form, sets its location and size, puts it after all existing
 * components in tab and z order, adds it to the container, and clears the property sheet's
 * remembered selection. undo and redo go through static package-level helpers. The redo helper
 * re-adds the model and renumbers tab index and z-order for the component and for each component
 * WowBeanConstants.getAllComponents returns for it. The undo helper prunes the component's
 * resources and detaches it; redo restores them.
 */
package com.cymevel.wow.screendesigner.commands;

import com.cymevel.wow.screendesigner.beans.Component;
import com.cymevel.wow.screendesigner.beans.Form;
import com.cymevel.wow.screendesigner.beans.ScreenElement;
import com.cymevel.wow.screendesigner.beans.Timer;
import com.cymevel.wow.screendesigner.beans.WowBeanConstants;
import com.cymevel.wow.screendesigner.model.ComponentModel;
import com.cymevel.wow.screendesigner.model.ContainerModel;
import com.cymevel.wow.screendesigner.model.FormModel;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.propertysheet.PropertyDescriptorRegistry;
import com.cymevel.wow.screendesigner.propertysheet.pages.TabbedPropertySheetPage;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ComponentCreateCommand extends Command {

	protected ComponentModel newComponent;
	protected ContainerModel parent;
	protected Rectangle bounds;

	public ComponentCreateCommand(ComponentModel newComponent, Rectangle bounds, ContainerModel parent) {
		this.newComponent = newComponent;
		this.bounds = bounds;
		this.parent = parent;
	}

	public void setBounds(Rectangle newBounds) {
		this.bounds = newBounds;
	}

	public Rectangle getBounds() {
		return bounds;
	}

	public void setParent(ContainerModel parent) {
		this.parent = parent;
	}

	@Override
	public boolean canExecute() {
		// All three of the component, the parent and the bounds must be set before the command can
		// run.
		return newComponent != null && parent != null && bounds != null;
	}

	@Override
	public void redo() {
		redo(newComponent, parent);
	}

	@Override
	public void undo() {
		undo(newComponent, parent);
	}

	/**
	 * @see org.eclipse.gef.commands.Command#execute()
	 */
	@Override
	public void execute() {
		// The parent must be a ModelElement, because the cast fails otherwise; its form supplies
		// the name and the component count.
		ModelElement p = (ModelElement) parent;
		FormModel container = p.getParentForm();
		Rectangle bounds = this.bounds;
		Component target = (Component)newComponent.getTarget();
		// A Timer always takes its own width and height, whatever size was dragged. The local
		// variable refers to the same Rectangle as the field, so the field's bounds change too.
		if (target instanceof Timer) {
			bounds.width = ((Timer) target).getWidth();
			bounds.height = ((Timer) target).getHeight();
		}
		Point location = bounds.getLocation();
		Dimension size = bounds.getSize();
		IWorkbenchWindow active = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		String newName = container.getDefaultName(target.getType());
		target.setName(newName);
		container.registerControlName(newName);
		newComponent.setParent(p);
		newComponent.setLocation(location);
		newComponent.setSize(size);
		// The count is taken before the add, so the new component comes after every existing one:
		// with 5 components it gets tab index and z-order 6.
		int i = ((Form)container.getTarget()).getAllComponentCount();
		target.setTabIndex(i + 1);
		target.setZOrder(i + 1);
		parent.addComponent(newComponent);
		// The sheet's last edit part model and property name are reset to null after the add.
		TabbedPropertySheetPage sheetPage = PropertyDescriptorRegistry
				.getTabbedPropertySheetPage(active);
		if (sheetPage != null) {
			sheetPage.setLastEditPartModel(null);
			sheetPage.setLastSelectedPropertyName(null);
		}
	}

	/**
	 * Does nothing for a null model. Tab index and z-order are reapplied at their current value
	 * plus one, first for the target and then for each component getAllComponents(null, target)
	 * returns; resources are restored last.
	 */
	static void redo(ComponentModel model, ContainerModel container) {
		if (model == null) {
			return;
		}
		model.setParent((ModelElement) container);
		container.addComponent(model);
		Component target = (Component)model.getTarget();
		Component[] allComponents = target.getParentForm().getAllComponents();
		int tabIndex = target.getTabIndex();
		WowBeanConstants.updateTabIndex(allComponents, target, tabIndex + 1);
		int zorder = target.getZOrder();
		WowBeanConstants.updateZorder(allComponents, target, zorder + 1);
		for (Component c: WowBeanConstants.getAllComponents(null, target)) {
			WowBeanConstants.updateTabIndex(allComponents, c, c.getTabIndex() + 1);
			WowBeanConstants.updateZorder(allComponents, c, c.getZOrder() + 1);
		}
		model.getScreenProgram().restoreResources(target);
	}

	/**
	 * Does nothing for a null model. Resources are pruned before the model is removed from the
	 * container and its parent is cleared.
	 */
	static void undo(ComponentModel model, ContainerModel container) {
		if (model == null) {
			return;
		}
		model.getScreenProgram().pruneResources((ScreenElement) model.getTarget());
		container.removeComponent(model);
		model.setParent(null);
	}
}
