package com.cymevel.wow.gui.client;

import java.util.EventObject;

/**
 * Event fired by a combo box on selection changes and when its popup is shown.
 */
public class WowComboBoxEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	public WowComboBoxEvent(Object source) {
		super(source);
	}
}
