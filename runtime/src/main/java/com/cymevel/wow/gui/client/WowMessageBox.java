package com.cymevel.wow.gui.client;

import java.awt.Window;

import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * Modal message box with an icon and a row of buttons.
 */
public class WowMessageBox {

	/**
	 * Shows the box and waits until it is closed.
	 *
	 * @return the index of the pressed button, or -1 when the box was closed without one
	 */
	public static int showMessageDialog(Window owner, String title, String message, Icon icon,
			String[] buttonLabels, int defaultIndex) {
		return JOptionPane.showOptionDialog(owner, message, title, JOptionPane.DEFAULT_OPTION,
				JOptionPane.PLAIN_MESSAGE, icon, buttonLabels, buttonLabels[defaultIndex]);
	}
}
