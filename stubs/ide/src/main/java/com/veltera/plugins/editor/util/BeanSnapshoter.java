// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): paints a Swing component off screen into an SWT image.
package com.veltera.plugins.editor.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.widgets.Display;

public class BeanSnapshoter {

	public static Image takeSWTPictureOf(JComponent component) {
		return takeSWTPictureOf(component, false);
	}

	/**
	 * Lays the component out and paints it (at its size, else its preferred size) into an image.
	 * With transparent the component's background is left out and the image keeps the alpha.
	 */
	public static Image takeSWTPictureOf(JComponent component, boolean transparent) {
		int w = component.getWidth() > 0 ? component.getWidth() : component.getPreferredSize().width;
		int h = component.getHeight() > 0 ? component.getHeight() : component.getPreferredSize().height;
		w = Math.max(w, 1);
		h = Math.max(h, 1);
		component.setSize(w, h);
		layout(component);
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		boolean opaque = component.isOpaque();
		if (transparent) component.setOpaque(false);
		Graphics2D g = image.createGraphics();
		try {
			component.printAll(g);
		} finally {
			g.dispose();
			component.setOpaque(opaque);
		}
		ImageData data = new ImageData(w, h, 24, new PaletteData(0xFF0000, 0x00FF00, 0x0000FF));
		int[] row = new int[w];
		for (int y = 0; y < h; y++) {
			image.getRGB(0, y, w, 1, row, 0, w);
			for (int x = 0; x < w; x++) {
				data.setPixel(x, y, row[x] & 0xFFFFFF);
				if (transparent) data.setAlpha(x, y, row[x] >>> 24);
			}
		}
		return new Image(Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault(), data);
	}

	private static void layout(Component c) {
		if (c instanceof Container) {
			((Container) c).doLayout();
			for (Component child : ((Container) c).getComponents()) {
				layout(child);
			}
		}
	}
}
