// Stand-in for the maker's COBOL runtime (not served by any registry): an image held by the client for the program.
package com.veltera.gui.client;

import java.awt.Image;

/** Registers itself in the client's table at construction. */
public class LocalImage {
	private final Image image;
	private final int id;

	public LocalImage(Image image) {
		this.image = image;
		id = Client.getLocal().setId(this);
	}

	public Image getImage() {
		return image;
	}

	public int getTheObjectId() {
		return id;
	}
}
