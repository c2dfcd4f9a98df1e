package com.cymevel.wow.gui.client;

/**
 * Listener notified when the popup list of a combo box becomes visible.
 */
public interface WowPopupListener {

	void popupVisible();
}
