package com.cymevel.wow.gui.client;

import javax.swing.JComponent;

/**
 * Rounded rectangle whose corner roundness on each axis is both stored here and passed straight to
 * the WowRoundedRectangle component.
 */
public class RemoteRoundedRectangle extends RemoteShape {

	private int roundnessx;
	private int roundnessy;

	public int getRoundnessx() {
		return roundnessx;
	}

	public int getRoundnessy() {
		return roundnessy;
	}

	public void setRoundnessx(int roundnessx) {
		this.roundnessx = roundnessx;
		((WowRoundedRectangle)getGUIComponent()).setRoundX(roundnessx);
	}

	public void setRoundnessy(int roundnessy) {
		this.roundnessy = roundnessy;
		((WowRoundedRectangle)getGUIComponent()).setRoundY(roundnessy);
	}

	/**
	 * Creates the GUI component.
	 * 
	 * @return the Swing component
	 */
	protected JComponent createGUIComponent() {
		return new WowRoundedRectangle();
	}

	/**
	 * Gets the type of the remote widget.
	 * 
	 * @return the widget type
	 */
	public int getRemoteWidgetType() {
		return 24;
	}

	public String getLayoutDataKey() {
		return RRECTANGLE_KEY;
	}

}
