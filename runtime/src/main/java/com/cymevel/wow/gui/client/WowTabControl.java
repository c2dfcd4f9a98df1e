package com.cymevel.wow.gui.client;

import java.awt.Rectangle;
import java.util.EventListener;
import java.util.EventObject;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Tabbed pane whose pages are containers with absolute positioning. A change of the selected tab
 * is announced to the listener before and after it happens.
 */
@SuppressWarnings("serial")
public class WowTabControl extends JTabbedPane {

	static class WowTabControlEvent extends EventObject {

		int tabIndex;

		WowTabControlEvent(Object source, int tabIndex) {
			super(source);
			this.tabIndex = tabIndex;
		}
	}

	interface WowTabControlListener extends EventListener {

		public void tabWillChange(WowTabControlEvent evt);

		public void tabChanged(WowTabControlEvent evt);
	}

	private WowTabControlListener listener;

	/**
	 * Growing appends untitled pages, shrinking removes the last ones.
	 */
	public void setTabCount(int count) {
		while (getTabCount() < count)
			addTab("", new JPanel(null));
		while (getTabCount() > count)
			removeTabAt(getTabCount() - 1);
	}

	/**
	 * Both events carry the index of the tab being selected. Selecting the current tab again
	 * fires nothing.
	 */
	@Override
	public void setSelectedIndex(int index) {
		if (index == getSelectedIndex()) {
			super.setSelectedIndex(index);
			return;
		}
		if (listener != null)
			listener.tabWillChange(new WowTabControlEvent(this, index));
		super.setSelectedIndex(index);
		if (listener != null)
			listener.tabChanged(new WowTabControlEvent(this, index));
	}

	/**
	 * The thickness of a horizontal tab strip: the distance from the tabs' edge to the pages.
	 */
	public int getTabHeight() {
		Rectangle r = getPageBounds();
		return getTabPlacement() == BOTTOM ? getHeight() - r.y - r.height : r.y;
	}

	/**
	 * The thickness of a vertical tab strip: the distance from the tabs' edge to the pages.
	 */
	public int getTabWidth() {
		Rectangle r = getPageBounds();
		return getTabPlacement() == RIGHT ? getWidth() - r.x - r.width : r.x;
	}

	/**
	 * Lays the pane out first, so the bounds match the current size, placement, font and tabs.
	 */
	private Rectangle getPageBounds() {
		if (getTabCount() == 0)
			return new Rectangle(0, 0, getWidth(), getHeight());
		doLayout();
		return getComponentAt(0).getBounds();
	}

	void setListener(WowTabControlListener listener) {
		this.listener = listener;
	}
}
