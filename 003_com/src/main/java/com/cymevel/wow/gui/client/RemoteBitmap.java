/*
 * Wraps a WowBitmap so that each setter stores its value and also pushes it to the component. The
 * bitmap name is resolved to an image through WowGuiFactoryImpl.getImage, while mode and offsets
 * are forwarded as given. The four border flags refresh the border through updateBorder, and no
 * listeners are registered here.
 */
package com.cymevel.wow.gui.client;

import javax.swing.JComponent;

public class RemoteBitmap extends RemoteStandardComponent implements Bordered {

	private String bitmap;
	private boolean border, clientedge, modalframe, staticedge;
	/**
	 * Stored copies of the values last passed to the component, returned by the getters.
	 */
	private int bitmapmode, xoffset, yoffset;

	public String getBitmap() {
		return bitmap;
	}

	public boolean isBorder() {
		return border;
	}

	public boolean isClientedge() {
		return clientedge;
	}

	public boolean isModalframe() {
		return modalframe;
	}

	public boolean isStaticedge() {
		return staticedge;
	}

	public int getBitmapmode() {
		return bitmapmode;
	}

	public int getXoffset() {
		return xoffset;
	}

	public int getYoffset() {
		return yoffset;
	}

	/**
	 * The cast holds because createGUIComponent always returns a WowBitmap.
	 */
	private WowBitmap getWBitmap() {
		return (WowBitmap) getGUIComponent();
	}

	public void setBitmap(String bitmap) {
		this.bitmap = bitmap;
		// The lookup result goes to the component unchecked, so an unknown name's outcome depends
		// on getImage and setImage.
		getWBitmap().setImage(WowGuiFactoryImpl.getImage(bitmap));
	}

	public void setBorder(boolean border) {
		this.border = border;
		updateBorder();
	}

	public void setClientedge(boolean clientedge) {
		this.clientedge = clientedge;
		updateBorder();
	}

	public void setModalframe(boolean modalframe) {
		this.modalframe = modalframe;
		updateBorder();
	}

	public void setStaticedge(boolean staticedge) {
		this.staticedge = staticedge;
		updateBorder();
	}

	public void setBitmapmode(int bitmapmode) {
		this.bitmapmode = bitmapmode;
		getWBitmap().setImageMode(bitmapmode);
	}

	public void setXoffset(int xoffset) {
		this.xoffset = xoffset;
		getWBitmap().setXOffs(xoffset);
	}

	public void setYoffset(int yoffset) {
		this.yoffset = yoffset;
		getWBitmap().setYOffs(yoffset);
	}

	protected JComponent createGUIComponent() {
		return new WowBitmap();
	}

	public int getRemoteWidgetType() {
		return 21;
	}

	public String getLayoutDataKey() {
		return BITMAP_KEY;
	}

	public boolean is3d() {
		return false;
	}
}
