package com.cymevel.wow.gui.client;

/**
 * Listener for the text changes of edit boxes and combo boxes.
 */
public interface WowTextListener {

	/**
	 * The text has changed.
	 */
	void textChanged();

	/**
	 * The input was terminated (e.g. by the enter key) with the text <code>input</code>.
	 */
	void inputTerminated(String input);

	/**
	 * The mouse was clicked on a scroll bar; <code>vorh</code> is true for the vertical one.
	 */
	void mouseClickedOnScroll(boolean vorh);
}
