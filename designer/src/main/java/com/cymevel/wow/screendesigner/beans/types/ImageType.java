package com.cymevel.wow.screendesigner.beans.types;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * The value of an image property. It is kept as the Base64 text of a PNG file: that text is what
 * the screen program saves and what the generated code passes to the runtime.
 */
public class ImageType {
	private final String base64;
	private Image awtImage;

	/**
	 * A null image gives a null Base64 text.
	 */
	public ImageType(Image image) {
		this.awtImage = image;
		this.base64 = image != null ? encode(image) : null;
	}

	/**
	 * Used when a screen program is loaded; the image is decoded on first use.
	 */
	public ImageType(String base64) {
		this.base64 = base64;
	}

	public String getBase64() {
		return base64;
	}

	/**
	 * Returns null when there is no image or the text is not a readable image.
	 */
	public Image getAwtImage() {
		if (awtImage == null && base64 != null) {
			try {
				awtImage = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
			} catch (IOException | IllegalArgumentException e) {
				return null;
			}
		}
		return awtImage;
	}

	private static String encode(Image image) {
		BufferedImage buffered;
		if (image instanceof BufferedImage) {
			buffered = (BufferedImage) image;
		} else {
			// ImageIcon waits until a toolkit image is loaded, so its size is known.
			Image loaded = new ImageIcon(image).getImage();
			buffered = new BufferedImage(Math.max(1, loaded.getWidth(null)), Math.max(1, loaded.getHeight(null)),
					BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = buffered.createGraphics();
			g.drawImage(loaded, 0, 0, null);
			g.dispose();
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(buffered, "png", out);
		} catch (IOException e) {
			return null;
		}
		return Base64.getEncoder().encodeToString(out.toByteArray());
	}

	@Override
	public String toString() {
		// Like CobolSource, the property sheet shows a placeholder instead of the long text.
		return "...";
	}
}
