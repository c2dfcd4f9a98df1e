// Stand-in for the maker's COBOL runtime (not served by any registry): a layout that scales each component's original bounds with its container.
package com.veltera.gui.client;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

/**
 * Each component keeps the bounds it had when its layout data was made. Laying out scales them by
 * the container's size against its original size, as the component's layout data says. The data
 * is a number of flags, four for each direction (bits 0-3 across, 4-7 down): SIZE scales the
 * width or height (kept within the component's minimum and maximum, 0 meaning none), POSITION
 * scales the position, and CENTRE with it scales the centre rather than the left or top edge.
 * 119, for instance, scales everything; 102 only moves the component.
 */
public abstract class VelteraLayout implements LayoutManager {
	public static final int SIZE = 1, POSITION = 2, CENTRE = 4;

	public interface LayoutData {
	}

	public static class DefaultLayoutData implements LayoutData {
		private Rectangle origBounds;
		private final int flags, maxWidth, minWidth, maxHeight, minHeight;

		public DefaultLayoutData(Rectangle origBounds, int flags, int maxWidth, int minWidth, int maxHeight,
				int minHeight) {
			this.origBounds = origBounds;
			this.flags = flags;
			this.maxWidth = maxWidth;
			this.minWidth = minWidth;
			this.maxHeight = maxHeight;
			this.minHeight = minHeight;
		}

		public Rectangle getOrigBounds() {
			return origBounds;
		}

		public void setOrigBounds(Rectangle origBounds) {
			this.origBounds = origBounds;
		}
	}

	private final Map<String, String> defaults = new HashMap<String, String>();
	private final String defaultData;
	private final Map<Component, LayoutData> data = new HashMap<Component, LayoutData>();
	private Dimension origSize;

	/**
	 * spec gives the default layout data per component kind, as "key=data key=data ...";
	 * defaultData serves the kinds it does not name. The container (one per layout) is the one
	 * laid out.
	 */
	protected VelteraLayout(Container container, String spec, String defaultData) {
		for (String entry : spec.trim().split("\\s+")) {
			int eq = entry.indexOf('=');
			if (eq > 0)
				defaults.put(entry.substring(0, eq), entry.substring(eq + 1));
		}
		this.defaultData = defaultData;
	}

	public String getDefaultLayoutDataString(String key) {
		String s = defaults.get(key);
		return s != null ? s : defaultData;
	}

	/** Layout data for the component as it is now; bad or missing data falls back to key's default. */
	public LayoutData createLayoutData(Component c, int maxWidth, int minWidth, int maxHeight, int minHeight,
			String layoutData, String key) {
		int flags;
		try {
			flags = Integer.parseInt(layoutData.trim());
		} catch (RuntimeException e) {
			flags = Integer.parseInt(getDefaultLayoutDataString(key));
		}
		return newLayoutData(c, flags, maxWidth, minWidth, maxHeight, minHeight);
	}

	protected DefaultLayoutData newLayoutData(Component c, int flags, int maxWidth, int minWidth, int maxHeight,
			int minHeight) {
		return new DefaultLayoutData(c.getBounds(), flags, maxWidth, minWidth, maxHeight, minHeight);
	}

	public void addLayoutComponent(Component c, LayoutData d) {
		data.put(c, d);
	}

	public LayoutData getLayoutData(Component c) {
		return data.get(c);
	}

	public void setOriginalContainerSize(Dimension d) {
		origSize = new Dimension(d);
	}

	public void addLayoutComponent(String name, Component c) {
	}

	public void removeLayoutComponent(Component c) {
		data.remove(c);
	}

	public Dimension preferredLayoutSize(Container parent) {
		return origSize != null ? new Dimension(origSize) : parent.getSize();
	}

	public Dimension minimumLayoutSize(Container parent) {
		return new Dimension(0, 0);
	}

	/** Without an original size, the first non-empty size of the container becomes it. */
	public void layoutContainer(Container parent) {
		Dimension size = parent.getSize();
		if (origSize == null) {
			if (size.width <= 0 || size.height <= 0)
				return;
			origSize = size;
		}
		double sx = (double) size.width / origSize.width;
		double sy = (double) size.height / origSize.height;
		for (Component c : parent.getComponents()) {
			LayoutData ld = data.get(c);
			if (!(ld instanceof DefaultLayoutData) || ((DefaultLayoutData) ld).origBounds == null)
				continue;
			DefaultLayoutData d = (DefaultLayoutData) ld;
			Rectangle o = d.origBounds;
			int[] h = place(o.x, o.width, sx, d.flags, d.minWidth, d.maxWidth);
			int[] v = place(o.y, o.height, sy, d.flags >> 4, d.minHeight, d.maxHeight);
			c.setBounds(h[0], v[0], h[1], v[1]);
			scaled(c, d, sx, sy);
		}
	}

	/** Called after a component got its scaled bounds. */
	protected void scaled(Component c, DefaultLayoutData d, double sx, double sy) {
	}

	private static int[] place(int pos, int len, double s, int flags, int min, int max) {
		int newLen = len;
		if ((flags & SIZE) != 0) {
			newLen = (int) Math.round(len * s);
			if (min > 0 && newLen < min)
				newLen = min;
			if (max > 0 && newLen > max)
				newLen = max;
		}
		int newPos = pos;
		if ((flags & POSITION) != 0)
			newPos = (flags & CENTRE) != 0 ? (int) Math.round((pos + len / 2.0) * s - newLen / 2.0)
					: (int) Math.round(pos * s);
		return new int[] { newPos, newLen };
	}
}
