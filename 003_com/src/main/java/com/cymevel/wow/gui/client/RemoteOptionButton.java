package com.cymevel.wow.gui.client;

import javax.swing.JComponent;

/**
 * The remote object model class for option buttons.
 * 
 */
public class RemoteOptionButton extends RemoteToggleButtonComponent {

	/**
	 * Only stored; the component is never told about this flag.
	 */
	private boolean autopress;
	
	public boolean isAutopress() {
		return autopress;
	}

	public void setAutopress(boolean autopress) {
		this.autopress = autopress;
	}

	/**
	 * Creates the GUI component.
	 * 
	 * @return the Swing component
	 */
	protected JComponent createGUIComponent() {
		return new WowOptionButton();
	}

	/**
	 * Gets the type of the remote widget.
	 * 
	 * @return the widget type
	 */
	public int getRemoteWidgetType() {
		return 6;
	}

	public String getLayoutDataKey() {
		return OPTIONBUTTON_KEY;
	}

}
