package com.cymevel.wow.gui.client;

import javax.swing.JComponent;

/**
 * The remote object model class for rectangles.
 * 
 */
public class RemoteRectangle extends RemoteShape {

	/**
	 * Creates the GUI component.
	 * 
	 * @return the Swing component
	 */
	protected JComponent createGUIComponent() {
		// Plain rectangle with no properties of its own; all of its state comes from RemoteShape.
		return new WowRectangle();
	}

	/**
	 * Gets the type of the remote widget.
	 * 
	 * @return the widget type
	 */
	public int getRemoteWidgetType() {
		return 23;
	}

	public String getLayoutDataKey() {
		return RECTANGLE_KEY;
	}

}
