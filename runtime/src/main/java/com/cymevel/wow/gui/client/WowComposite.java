package com.cymevel.wow.gui.client;

import java.awt.Component;

/**
 * A GUI component made of several Swing components, one of which actually takes the focus.
 */
public interface WowComposite {

	/**
	 * @return the inner component that takes the focus
	 */
	Component getFocusOwner();
}
