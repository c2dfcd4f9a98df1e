// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): what a navigator node does for its context menu, keys and open.
package com.veltera.plugins.editor.views;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.swt.events.KeyEvent;

public interface VelteraNavigatorAdapter {

	/** Adds the node's actions; the menu has the anchor "org.eclipse.ui.PasteAction". */
	void fillContextMenu(IMenuManager menu, IStructuredSelection selection);

	/** @return true if the key was handled */
	boolean handleKeyPressed(KeyEvent event, IStructuredSelection selection);

	/** @return true if the open was handled */
	boolean handleOpen(OpenEvent event, IStructuredSelection selection);
}
