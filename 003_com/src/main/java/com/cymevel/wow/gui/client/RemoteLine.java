/*
 * Remote shape that draws a line through a WowLine; setBackward stores its flag and passes it on
 * to that component.
 */
package com.cymevel.wow.gui.client;

import javax.swing.JComponent;

public class RemoteLine extends RemoteShape {
	private boolean backward;

	public boolean isBackward() {
		return backward;
	}

	public void setBackward(boolean backward) {
		// The field is stored before the GUI component is updated, so isBackward matches what was
		// last set.
		this.backward = backward;
		((WowLine) getGUIComponent()).setBackward(backward);
	}

	/**
	 * @see RemoteStandardComponent#createGUIComponent()
	 */
	protected JComponent createGUIComponent() {
		return new WowLine();
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteComponent#getRemoteWidgetType()
	 */
	public int getRemoteWidgetType() {
		return 26;
	}

	public String getLayoutDataKey() {
		return LINE_KEY;
	}
}
