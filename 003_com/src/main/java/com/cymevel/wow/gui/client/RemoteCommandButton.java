/*
 * Command button on a WowCommandButton that adds a bitmap icon and stores cancel and default flags
 * without applying them.
 */
package com.cymevel.wow.gui.client;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

public class RemoteCommandButton extends RemoteButtonComponent {

	private String bitmap;
	private boolean cancel, _default;

	public String getBitmap() {
		return bitmap;
	}

	public boolean isCancel() {
		return cancel;
	}

	public boolean isDefault() {
		return _default;
	}

	public void setBitmap(String bitmap) {
		this.bitmap = bitmap;
	    // A name that getImage cannot resolve gives null, which clears any icon instead of
	    // wrapping a null image.
	    Image im = WowGuiFactoryImpl.getImage(bitmap);
		((WowCommandButton) getGUIComponent()).setIcon(im != null ? new ImageIcon(im) : null);
	}

	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}

	public void setDefault(boolean _default) {
		this._default = _default;
	}

	protected JComponent createGUIComponent() {
		return new WowCommandButton();
	}

	public int getRemoteWidgetType() {
		return 4;
	}

	public String getLayoutDataKey() {
		return COMMANDBUTTON_KEY;
	}
}
