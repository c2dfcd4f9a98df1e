package com.cymevel.wow.gui.client;

/**
 * Listener for the selection changes of a combo box.
 */
public interface WowComboBoxListener {

	void selectionChanged(WowComboBoxEvent cbe);
}
