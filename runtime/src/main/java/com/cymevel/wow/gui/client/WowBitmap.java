package com.cymevel.wow.gui.client;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.JComponent;

/**
 * Bitmap peer. It paints its image inside the border. Modes: 0 original size, 1 stretched to fit,
 * 2 tiled, 3 original size with the control sized to the image. The x/y offsets move the image's
 * origin inside the control (and the tiling start).
 */
public class WowBitmap extends JComponent {

	private Image image;
	private int imageMode;
	private int xOffs;
	private int yOffs;

	public void setImage(Image image) {
		this.image = image;
		sizeToImage();
		repaint();
	}

	public void setImageMode(int imageMode) {
		this.imageMode = imageMode;
		sizeToImage();
		repaint();
	}

	public void setXOffs(int xOffs) {
		this.xOffs = xOffs;
		sizeToImage();
		repaint();
	}

	public void setYOffs(int yOffs) {
		this.yOffs = yOffs;
		sizeToImage();
		repaint();
	}

	/**
	 * In mode 3 the control takes the size of the image plus offsets and border. An image still
	 * loading reports no size and is skipped.
	 */
	private void sizeToImage() {
		if (imageMode == 3 && image != null) {
			int w = image.getWidth(this), h = image.getHeight(this);
			if (w > 0 && h > 0) {
				Insets in = getInsets();
				setSize(w + xOffs + in.left + in.right, h + yOffs + in.top + in.bottom);
			}
		}
	}

	protected void paintComponent(Graphics g) {
		if (image == null)
			return;
		Insets in = getInsets();
		int w = getWidth() - in.left - in.right, h = getHeight() - in.top - in.bottom;
		int iw = image.getWidth(this), ih = image.getHeight(this);
		// Until the image is loaded its size is unknown; imageUpdate repaints when it is.
		if (iw <= 0 || ih <= 0 || w <= 0 || h <= 0)
			return;
		Graphics g2 = g.create(in.left, in.top, w, h);
		switch (imageMode) {
		case 1:
			g2.drawImage(image, 0, 0, w, h, this);
			break;
		case 2:
			// The first tile starts at or before the edge, so the offset only shifts the pattern.
			for (int y = yOffs % ih - (yOffs % ih > 0 ? ih : 0); y < h; y += ih)
				for (int x = xOffs % iw - (xOffs % iw > 0 ? iw : 0); x < w; x += iw)
					g2.drawImage(image, x, y, this);
			break;
		default:
			g2.drawImage(image, xOffs, yOffs, this);
			break;
		}
		g2.dispose();
	}
}
