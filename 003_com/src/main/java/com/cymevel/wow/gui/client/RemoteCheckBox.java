/*
 * Check box on a WowCheckBox with toggle behaviour from the superclass; autocheck and threestate
 * are only stored here, never applied to the component.
 */
package com.cymevel.wow.gui.client;

import javax.swing.JComponent;

public class RemoteCheckBox extends RemoteToggleButtonComponent {

	private boolean autocheck, threestate;

	public boolean isAutocheck() {
		return autocheck;
	}

	public boolean isThreestate() {
		return threestate;
	}

	public void setAutocheck(boolean autocheck) {
		this.autocheck = autocheck;
	}

	public void setThreestate(boolean threestate) {
		this.threestate = threestate;
	}

	protected JComponent createGUIComponent() {
		return new WowCheckBox();
	}

	public int getRemoteWidgetType() {
		return 5;
	}

	public String getLayoutDataKey() {
		return CHECKBOX_KEY;
	}
}
