package com.cymevel.wow.gui.client;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.border.Border;

/**
 * The button peers (command, check and option buttons). Apart from the two defaults, everything
 * here is implemented by AbstractButton.
 */
public interface WowButton {
	void setText(String text);

	void setMnemonic(char mnemonic);

	void setDisplayedMnemonicIndex(int index);

	/**
	 * @return the look-and-feel border, restored when no border flag is set
	 */
	Border getDefaultBorder();

	void addActionListener(ActionListener l);

	void removeActionListener(ActionListener l);

	boolean isSelected();

	void setSelected(boolean b);

	void setHorizontalTextPosition(int textPosition);

	void setHorizontalAlignment(int alignment);

	/**
	 * @return the icon-text gap the button starts with
	 */
	int getDefaultIconTextGap();

	void setIconTextGap(int iconTextGap);

	Dimension getPreferredSize();

	Dimension getSize();
}
