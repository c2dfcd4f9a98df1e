// Stand-in for the maker's COBOL runtime (not served by any registry): the layout that scales component bounds and fonts with the container.
package com.veltera.gui.client;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Rectangle;

/**
 * Kinds that the spec does not name are scaled in full. Fonts grow and shrink from each
 * component's original font by the smaller of the two scale factors.
 */
public class ZoomLayout extends VelteraLayout {
	public static class ZoomLayoutData extends DefaultLayoutData {
		private Font origFont;

		public ZoomLayoutData(Rectangle origBounds, int flags, int maxWidth, int minWidth, int maxHeight,
				int minHeight, Font origFont) {
			super(origBounds, flags, maxWidth, minWidth, maxHeight, minHeight);
			this.origFont = origFont;
		}

		public void setOrigFont(Font origFont) {
			this.origFont = origFont;
		}
	}

	public ZoomLayout(Container container, String spec) {
		super(container, spec, "119");
	}

	@Override
	protected DefaultLayoutData newLayoutData(Component c, int flags, int maxWidth, int minWidth, int maxHeight,
			int minHeight) {
		return new ZoomLayoutData(c.getBounds(), flags, maxWidth, minWidth, maxHeight, minHeight, c.getFont());
	}

	@Override
	protected void scaled(Component c, DefaultLayoutData d, double sx, double sy) {
		Font orig = ((ZoomLayoutData) d).origFont;
		if (orig == null)
			return;
		Font f = orig.deriveFont((float) (orig.getSize2D() * Math.min(sx, sy)));
		// Setting an equal font again would only trigger another layout.
		if (!f.equals(c.getFont()))
			c.setFont(f);
	}
}
