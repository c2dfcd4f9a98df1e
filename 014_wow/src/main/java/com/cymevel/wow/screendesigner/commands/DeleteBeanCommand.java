/*
 * Removes a tree item through SettingsContentPane.cut and keeps the returned SettingItem together
 * with the item's parent and index. undo hands these to undoCut, which puts the item back and
 * returns the recreated TreeItem.
 */
package com.cymevel.wow.screendesigner.commands;

import com.cymevel.wow.screendesigner.beans.types.SettingItem;
import com.cymevel.wow.screendesigner.propertysheet.SettingsContentPane;

import org.eclipse.gef.commands.Command;
import org.eclipse.swt.widgets.TreeItem;

public class DeleteBeanCommand extends Command {

	private TreeItem itemToDelete;
	private TreeItem parent;
	private int index;

	private SettingItem deleted;

	private SettingsContentPane settingsContentPane;
	
	public DeleteBeanCommand(SettingsContentPane settingsContentPane, TreeItem item) {
		this.setLabel("Delete '" + item.getText() + "'");
		this.settingsContentPane = settingsContentPane;
		setItemToDelete(item);
	}

	@Override
	public boolean canExecute() {
		return itemToDelete != null;
	}

	/**
	 * The parent stays null for a top-level item, whose index comes from the tree itself.
	 */
	private void setItemToDelete(TreeItem dItem) {
		itemToDelete = dItem;
		// remember the location in the tree of the item so undo() work
		// properly.
		if (itemToDelete.getParentItem() != null) {
			index = itemToDelete.getParentItem().indexOf(itemToDelete);
			parent = itemToDelete.getParentItem();
		} else {
			index = itemToDelete.getParent().indexOf(itemToDelete);
		}
	}

	@Override
	public boolean canUndo() {
		return deleted != null;
	}

	@Override
	public void execute() {
		if (canExecute()) {
			// cut reports the item's index through the one-element array, which replaces the index
			// recorded at construction.
			int[] i = new int[1];
			deleted = settingsContentPane.cut(itemToDelete, i);
			index  = i[0];
		}
	}

	@Override
	public void undo() {
		// The recreated TreeItem replaces the deleted one, so running execute again acts on the
		// restored item.
		itemToDelete = settingsContentPane.undoCut(deleted, parent, index);
	}
}
