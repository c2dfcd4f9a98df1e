package com.cymevel.wow.gui.client;

import com.cymevel.wow.WowSystem;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Group box peer. It is also the container of its children, which are placed at absolute
 * positions (or by the layout the form installs). The frame is the border made from the border
 * flags, or the look-and-feel's etched line without one, with the title set into its top edge.
 */
public class WowGroupBox extends JPanel {

	private String title = "";
	private boolean rightAligned;
	private Border frame;

	public WowGroupBox() {
		super(null);
		setBorder(null);
	}

	/**
	 * The '&' mnemonic marker is removed from the shown title.
	 */
	public void setTitle(String title) {
		this.title = title != null ? WowSystem.getCaption(title)[0] : "";
		setBorder(frame);
	}

	public void setRightAligned(boolean rightAligned) {
		this.rightAligned = rightAligned;
		setBorder(frame);
	}

	/**
	 * Keeps the given border as the frame and draws the title into it, in the box's own font and
	 * foreground colour.
	 */
	public void setBorder(Border border) {
		frame = border;
		super.setBorder(new TitledBorder(border, title,
				rightAligned ? TitledBorder.RIGHT : TitledBorder.LEFT, TitledBorder.TOP) {
			public Font getTitleFont() {
				return WowGroupBox.this.getFont();
			}

			public Color getTitleColor() {
				return WowGroupBox.this.getForeground();
			}
		});
	}
}
