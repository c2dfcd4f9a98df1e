/*
 * Deletes a component model from its container and undoes that deletion. redo prunes the
 * component's resources, removes it, keeps the index removeComponent returns and clears its
 * parent. undo reattaches the model at that index, reapplies tab index and z-order for it and for
 * each component getAllComponents returns for it, then restores its resources. execute simply
 * calls redo.
 */
package com.cymevel.wow.screendesigner.commands;

import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.beans.Component;
import com.cymevel.wow.screendesigner.beans.ScreenElement;
import com.cymevel.wow.screendesigner.beans.WowBeanConstants;
import com.cymevel.wow.screendesigner.model.ComponentModel;
import com.cymevel.wow.screendesigner.model.ContainerModel;
import com.cymevel.wow.screendesigner.model.ModelElement;

import org.eclipse.gef.commands.Command;

public class ComponentDeleteCommand extends Command {

	private final ComponentModel child;

	private final ContainerModel parent;

	/**
	 * Holds the position returned by removeComponent and is used by undo to reinsert at the same
	 * place; a negative value disables undo.
	 */
	private int removedComponentIdx;

	/**
	 * Constructs a ComponentDeleteCommand which can remove the given child from
	 * the given parent instance.
	 * 
	 * @param parent The given parent ContainerModel.
	 * @param child The given child instance.
	 * 
	 * @throws IllegalArgumentException
	 *             if either parent or child is null
	 */
	public ComponentDeleteCommand(ContainerModel parent,
			ComponentModel child) {
		if ((parent == null) || (child == null)) {
			throw new IllegalArgumentException();
		}
		this.parent = parent;
		this.child = child;
		setLabel(Bundle.getString("delete_lbl") + " " + child.getName());
	}

	@Override
	public boolean canUndo() {
		return removedComponentIdx >= 0;
	}

	@Override
	public void execute() {
		redo();
	}

	@Override
	public void redo() {
		// Resources are pruned while the child is still attached, before it is removed and its
		// parent is cleared.
		child.getScreenProgram().pruneResources((ScreenElement) child.getTarget());
		removedComponentIdx = parent.removeComponent(child);
		child.setParent(null);
	}

	@Override
	public void undo() {
		ModelElement p = (ModelElement) parent;
		child.setParent(p);
		// The parent is set before the child is inserted back at its old position.
		parent.addComponent(removedComponentIdx, child);
		Component target = (Component)child.getTarget();
		Component[] allComponents = target.getParentForm().getAllComponents();
		// Each value is reapplied at its current value plus one, the same renumbering
		// ComponentCreateCommand.redo performs.
		int tabIndex = target.getTabIndex();
		WowBeanConstants.updateTabIndex(allComponents, target, tabIndex + 1);
		int zorder = target.getZOrder();
		WowBeanConstants.updateZorder(allComponents, target, zorder + 1);
		for (Component c: WowBeanConstants.getAllComponents(null, target)) {
			WowBeanConstants.updateTabIndex(allComponents, c, c.getTabIndex() + 1);
			WowBeanConstants.updateZorder(allComponents, c, c.getZOrder() + 1);
		}
		child.getScreenProgram().restoreResources(target);
	}
}
