package com.cymevel.wow.gui.client;

import javax.swing.DefaultButtonModel;
import javax.swing.JCheckBoxMenuItem;

/**
 * Menu item that can show a check mark. The mark is set only by the program, never toggled by a
 * click.
 */
@SuppressWarnings("serial")
public class WowMenuItem extends JCheckBoxMenuItem {

	public WowMenuItem(String text) {
		super(text);
		// A plain model keeps the selection unchanged when the item is clicked.
		setModel(new DefaultButtonModel());
	}

	public void setChecked(boolean checked) {
		setSelected(checked);
	}
}
