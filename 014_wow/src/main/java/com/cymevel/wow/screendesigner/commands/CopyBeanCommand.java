/*
 * Places PasteData on the GEF default clipboard, marked as a copy. It can run only with non-empty
 * paste data and cannot be undone.
 */
package com.cymevel.wow.screendesigner.commands;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.Clipboard;

/**
 * A command used to work with the clipboard.
 */
public class CopyBeanCommand extends Command {
	
	private PasteData pasteData;
	
	public CopyBeanCommand() {
		this.setLabel("Copy");
	}	

	/** @see org.eclipse.gef.commands.Command#canExecute() */
	public boolean canExecute() {
		if (pasteData == null || pasteData.isEmpty()) {
			return false;
		}
		return true;
	}

	public PasteData getPasteData() {
		return pasteData;
	}

	public void setPasteData(PasteData pasteData) {
		this.pasteData = pasteData;
		// The flag is set to true here and to false in CutBeanCommand; pasteData must not be null.
		this.pasteData.setCopyCommand(true);
	}
	
	public boolean canUndo(){
		return false;
	}

	/** @see org.eclipse.gef.commands.Command#execute() */
	public void execute() {
		if (canExecute()) {
			Clipboard.getDefault().setContents(pasteData);
		}
	}
}
