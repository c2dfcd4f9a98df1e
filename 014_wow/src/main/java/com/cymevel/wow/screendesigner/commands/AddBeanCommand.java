/*
 * Undoable command that adds an item to a SettingsContentPane tree: either as a subitem of a
 * parent item, or before, after or at a target item. The pane returns the new TreeItem, and undo
 * passes that item back to the pane for removal.
 */
package com.cymevel.wow.screendesigner.commands;

import com.cymevel.wow.screendesigner.propertysheet.SettingsContentPane;

import org.eclipse.gef.commands.Command;
import org.eclipse.swt.widgets.TreeItem;

public class AddBeanCommand extends Command {

	private TreeItem targetItem;
	private TreeItem parentItem;
	private boolean addAfter;
	private boolean addBefore;

	private TreeItem added;

	private SettingsContentPane settingsContentPane;
	
	/**
	 * If both flags are true, addBefore wins. If both are false, execute calls addItem on the
	 * target.
	 */
	public AddBeanCommand(SettingsContentPane settingsContentPane, TreeItem forItem, boolean addBefore, boolean addAfter) {
		this.setLabel("Add item");
		this.settingsContentPane = settingsContentPane;
		targetItem = forItem;
		this.addBefore = addBefore;
		this.addAfter = addAfter;
	}

	/**
	 * Leaves targetItem and both flags unset; execute sees the parent and adds a subitem.
	 */
	public AddBeanCommand(SettingsContentPane settingsContentPane, TreeItem forItem) {
		this.setLabel("Add item");
		this.settingsContentPane = settingsContentPane;
		parentItem = forItem;
	}

	@Override
	public boolean canExecute() {
		return true;
	}

	@Override
	public boolean canUndo() {
		// Undo is possible only after execute has stored the item the pane returned.
		return added != null;
	}

	@Override
	public void execute() {
		if (canExecute()) {
			// A parent item takes precedence over the target item and its flags.
			if (parentItem != null) {
				added = settingsContentPane.addSubitem(parentItem);
			} else if (addBefore) {
				added = settingsContentPane.addItemBefore(targetItem);
			} else if (addAfter) {
				added = settingsContentPane.addItemAfter(targetItem);
			} else {
				added = settingsContentPane.addItem(targetItem);
			}
		}
	}

	@Override
	public void undo() {
		settingsContentPane.removeItem(added);
	}
}
