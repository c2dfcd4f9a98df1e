/*
 * Declares the window operations callers need, such as title, decoration, menu bar, icons and
 * close behaviour, so code can set up a window without depending on a concrete window class.
 */
package com.cymevel.wow.gui.client;

import java.awt.Container;
import java.awt.Image;
import java.util.List;

import javax.swing.JMenuBar;

public interface WowWindow {

	Container getContentPane();

	void setUndecorated(boolean b);

	void setTitle(String title);

	void setResizable(boolean b);

	void setJMenuBar(JMenuBar menubar);

	void setIconImages(List<? extends Image> images);

	void setDefaultCloseOperation(int operation);

}
