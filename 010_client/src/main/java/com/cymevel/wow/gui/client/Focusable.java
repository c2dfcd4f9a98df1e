package com.cymevel.wow.gui.client;

/**
 * A focusable GUI component
 *
 */
public interface Focusable {

	/**
	 * @return <code>true</code> if the component is tabstop
	 */
	boolean isTabstop();

	/**
	 * Set the tab-able attribute to <code>flag</code>
	 */
	void setTabstop(boolean flag);

	/**
	 * Handle the case component just gained focus
	 * @param fireEvent specifies whether to fire the focus gained event to COBOL
	 */
	void handleFocusGained(boolean fireEvent);

	/**
	 * Handle the case component just lost focus
	 */
	void handleFocusLost();

	/**
	 * Request focus on this component to its parent form
	 */
	void requestFocus();

	/**
	 * @return the COBOL handle (hwnd)
	 */
	int getRemoteWidgetId();

	/**
	 * @return <code>true</code> if the component is enabled
	 */
	boolean isEnabled();

	/**
	 * @return <code>true</code> if the component is visible
	 */
	boolean isVisible();
}
