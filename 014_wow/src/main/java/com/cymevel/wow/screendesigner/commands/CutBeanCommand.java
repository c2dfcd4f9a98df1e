/*
 * Places PasteData on the GEF default clipboard, marked as a cut, then runs the delete commands
 * added to it. Undo reverses those deletions in reverse order. It can run or be undone only with
 * non-empty paste data.
 */
package com.cymevel.wow.screendesigner.commands;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.Clipboard;

/**
 * A command used to work with the clipboard.
 */
public class CutBeanCommand extends Command {
	
	private PasteData pasteData;
	
	private List<Command> deleteCommands;
	
	public CutBeanCommand() {
		this.setLabel("Cut");
		this.deleteCommands = new ArrayList<Command>();
	}	

	/** @see org.eclipse.gef.commands.Command#canExecute() */
	public boolean canExecute() {
		if (pasteData == null || pasteData.isEmpty()) {
			return false;
		}
		return true;
	}

	public void setPasteData(PasteData pasteData) {
		this.pasteData = pasteData;
		this.pasteData.setCopyCommand(false);
	}

	public PasteData getPasteData() {
		return pasteData;
	}

	/** @see org.eclipse.gef.commands.Command#canUndo() */
	public boolean canUndo() {
		return this.canExecute();
	}

	/** @see org.eclipse.gef.commands.Command#execute() */
	public void execute() {
		if (canExecute()) {
			Clipboard.getDefault().setContents(pasteData);
			// Delete commands run in the order they were added; a command whose canExecute is
			// false is skipped.
			for (int i=0 ; i< deleteCommands.size() ; i++) {
				Command deleteCommand = deleteCommands.get(i);
				if (deleteCommand.canExecute()) {
					deleteCommand.execute();
				}
			}
		}
	}
	
	public void undo() {
		if (canUndo()) {
			// Deletions are undone from last to first, so each removed item is restored in the
			// reverse order of removal.
			for (int i=deleteCommands.size()-1 ; i>=0 ; i--) {
				Command deleteCommand = deleteCommands.get(i);
				if (deleteCommand.canUndo()) {
					deleteCommand.undo();
				}
			}
		}
	}
	
	/**
	 * Delete commands must be added before execute; otherwise the cut only fills the clipboard.
	 */
	public void addDeleteCommand(Command deleteCommand) {
		deleteCommands.add(deleteCommand);
	}
}
