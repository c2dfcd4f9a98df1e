// Stand-in for the maker's COBOL runtime (not served by any registry): a program-side image handle with its client-side peer.
package com.veltera.rts;

import com.veltera.gui.client.LocalImage;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** An image file loaded for the program; its pixels live in a LocalImage on the (in-process) client. */
public class FileImage {
	private final LocalImage peer;

	public FileImage(String fileName) throws IOException {
		BufferedImage image = ImageIO.read(new File(fileName));
		if (image == null)
			throw new IOException("not a readable image: " + fileName);
		peer = new LocalImage(image);
	}

	/** The client object id of the peer. */
	public int getImageId() {
		return peer.getTheObjectId();
	}
}
