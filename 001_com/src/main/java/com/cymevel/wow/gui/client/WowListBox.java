package com.cymevel.wow.gui.client;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

/**
 * Scroll pane around a JList; listener, focus, colour, enabled and visibility calls are forwarded
 * to the inner list. Items are expected to be Strings.
 */
public class WowListBox extends JScrollPane implements WowComposite {
	/**
	 * One instance paints every row: it keeps only the colours and text of the row last prepared,
	 * then fills the background and draws one line of text.
	 */
	private class FastCellRenderer extends JPanel implements ListCellRenderer {
		private static final long serialVersionUID = 1L;
		private String item;
		private boolean firstPaint = true;
		/*
		 * (non-Javadoc)
		 * 
		 * @see javax.swing.JComponent#getPreferredSize()
		 */
		@Override
		public Dimension getPreferredSize() {
			/*
			 * Once the font metrics are known only the row height matters.
			 */
			if (fm != null) {
				return new Dimension(0, getRowHeight());
			} else {
				return super.getPreferredSize();
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see javax.swing.JComponent#paint(java.awt.Graphics)
		 */
		@Override
		public void paint(Graphics g) {
			// Runs once. The list takes its fixed cell size from this renderer's preferred size
			// for the prototype value.
			if (firstPaint) {
				setPrototypeCellValue(item);
				firstPaint = false;
			}
			/*
			 * Anti aliasing
			 */
			Toolkit tlk = Toolkit.getDefaultToolkit();
			@SuppressWarnings("unchecked")
			Map map = (Map) tlk.getDesktopProperty("awt.font.desktophints");
			Graphics2D g2 = (Graphics2D) g;
			if (map != null) {
				g2.addRenderingHints(map);
			}
			/*
			 * Fill the row background and draw the item text
			 */
			Font fontSave = g.getFont();
			g.setFont(listbox.getFont());
			// Scroll pane width less one inset on each side, e.g. width 200 gives 198.
			int colWidth = (WowListBox.this.getWidth() - DIVIDER_INSET) - DIVIDER_INSET;
			g.setColor(this.getBackground());
			g.fillRect(0, 0, colWidth, getRowHeight());
			g.setColor(this.getForeground());
			// Drawing at the ascent puts the glyph tops at the top of the row.
			g.drawString(item, DIVIDER_INSET, fm.getAscent());
			g.setFont(fontSave);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList,
		 * java.lang.Object, int, boolean, boolean)
		 */
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			Color bg;
			Color fg;
			if (isSelected) {
				bg = list.getSelectionBackground();
				fg = list.getSelectionForeground();
			} else {
				bg = list.getBackground();
				fg = list.getForeground();
			}
			// A disabled list darkens both the selected and the unselected colours.
			if (!list.isEnabled()) {
				bg = bg.darker();
				fg = fg.darker();
			}
			setBackground(bg);
			setForeground(fg);
			item = (String) value;
			return this;
		}
	}

	/*
	 * Set the prototype cell value of the JList.
	 */
	private void setPrototypeCellValue(Object o) {
		listbox.setPrototypeCellValue(o);
	}

	@Override
	public Component getFocusOwner() {
		return listbox;
	}

	protected static final int DIVIDER_INSET = 1;
	public static final int UNALIGNED = 0;
	public static final int CENTER = 1;
	public static final int RIGHT = 2;
	public static final int LEFT = 3;
	private boolean extendedsel;
	private boolean multiplesel;
	/**
	 * Overridden setters can run during the superclass constructor, before these initializers, so
	 * they check listbox and renderer for null.
	 */
	private JList listbox = new JList();
	private DefaultListModel listmodel = new DefaultListModel();
	private FastCellRenderer renderer;
	private int itemheight;
	private FontMetrics fm;

	public WowListBox() {
		super();
		listbox.setModel(listmodel);
		listbox.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setViewportView(listbox);
		setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		listbox.setCellRenderer(renderer = new FastCellRenderer());
		// Rows follow the list's own font until setFont sets another.
		fm = listbox.getFontMetrics(listbox.getFont());
		MouseAdapter ml = new MouseAdapter() {
			// Anchor of a drag selection; -1 means no drag in progress. The first drag event
			// records it, and later ones select from it to the row under the mouse.
			int startDragIdx = -1;

			@Override
			public void mouseDragged(MouseEvent e) {
				if (listbox.getSelectionMode() != ListSelectionModel.SINGLE_SELECTION) {
					Point p = e.getPoint();
					if (startDragIdx >= 0) {
						int endDragIdx = listbox.locationToIndex(p);
						// locationToIndex gives -1 when there is no row to hit, e.g. an empty
						// list.
						if (endDragIdx >= 0) {
							listbox.setSelectionInterval(startDragIdx, endDragIdx);
						}
					} else {
						startDragIdx = listbox.locationToIndex(p);
					}
				}
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				if (startDragIdx >= 0) {
					startDragIdx = -1;
				}
			}
		};
		listbox.addMouseListener(ml);
		listbox.addMouseMotionListener(ml);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Component#addKeyListener(java.awt.event.KeyListener)
	 */
	@Override
	public void addKeyListener(KeyListener kl) {
		// The listener is attached to the inner list, so its events have the list as source.
		if (listbox != null) {
			listbox.addKeyListener(kl);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Component#removeKeyListener(java.awt.event.KeyListener)
	 */
	@Override
	public void removeKeyListener(KeyListener kl) {
		if (listbox != null) {
			listbox.removeKeyListener(kl);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Component#addMouseListener(java.awt.event.MouseListener)
	 */
	@Override
	public void addMouseListener(MouseListener ml) {
		if (listbox != null) {
			listbox.addMouseListener(ml);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Component#removeMouseListener(java.awt.event.MouseListener)
	 */
	@Override
	public void removeMouseListener(MouseListener ml) {
		if (listbox != null) {
			listbox.removeMouseListener(ml);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Component#addMouseMotionListener(java.awt.event.MouseMotionListener)
	 */
	@Override
	public void addMouseMotionListener(MouseMotionListener ml) {
		if (listbox != null) {
			listbox.addMouseMotionListener(ml);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Component#removeMouseMotionListener(java.awt.event.MouseMotionListener)
	 */
	@Override
	public void removeMouseMotionListener(MouseMotionListener ml) {
		if (listbox != null) {
			listbox.removeMouseMotionListener(ml);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Component#addFocusListener(java.awt.event.FocusListener)
	 */
	@Override
	public void addFocusListener(FocusListener fl) {
		if (listbox != null) {
			listbox.addFocusListener(fl);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Component#removeFocusListener(java.awt.event.FocusListener)
	 */
	@Override
	public void removeFocusListener(FocusListener fl) {
		if (listbox != null) {
			listbox.removeFocusListener(fl);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JComponent#setFont(java.awt.Font)
	 */
	@Override
	public void setFont(Font f) {
		super.setFont(f);
		if (listbox != null) {
			fm = listbox.getFontMetrics(f);
			listbox.setFont(f);
			// An explicit item height takes precedence; otherwise rows follow the font height.
			if (itemheight == 0) {
				listbox.setFixedCellHeight(fm.getHeight());
			}
		}
		if (renderer != null) {
			/*
			 * Repaint so the rows are drawn with the new font.
			 */
			listbox.repaint();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JComponent#setBackground(java.awt.Color)
	 */
	@Override
	public void setBackground(Color bg) {
		super.setBackground(bg);
		if (listbox != null) {
			listbox.setBackground(bg);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JComponent#setForeground(java.awt.Color)
	 */
	@Override
	public void setForeground(Color fg) {
		super.setForeground(fg);
		if (listbox != null) {
			listbox.setForeground(fg);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Component#setEnabled(boolean)
	 */
	@Override
	public void setEnabled(boolean e) {
		super.setEnabled(e);
		if (listbox != null) {
			listbox.setEnabled(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Component#setVisible(boolean)
	 */
	@Override
	public void setVisible(boolean v) {
		super.setVisible(v);
		if (listbox != null) {
			listbox.setVisible(v);
		}
	}

	/**
	 * The mode depends on both flags: extendedsel gives multiple intervals, multiplesel alone
	 * gives a single interval, and neither gives single selection.
	 */
	public void setExtendedsel(boolean extendedsel) {
		this.extendedsel = extendedsel;
		if (this.extendedsel) {
			listbox.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		} else {
			if (multiplesel) {
				listbox.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			} else {
				listbox.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			}
		}
	}

	public void setMultiplesel(boolean multiplesel) {
		this.multiplesel = multiplesel;
		if (this.multiplesel && !extendedsel) {
			listbox.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		} else {
			if (extendedsel) {
				listbox.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			} else {
				listbox.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			}
		}
	}

	/**
	 * Adds an item to the list.
	 * 
	 * @param idx
	 *            Index of item, if not valid, is added the last one
	 * @param item
	 *            Item to add
	 */
	protected void intAddItem(int idx, String item) {
		// Any index outside 0..size-1, including size itself or a negative one, appends the item.
		if (idx >= 0 && idx < listmodel.getSize()) {
			listmodel.add(idx, item);
		} else {
			listmodel.addElement(item);
		}
	}

	/**
	 * Removes an item from the list.
	 * 
	 * @param idx
	 *            Index of item to remove
	 */
	protected void intRemoveItem(int idx) {
		// Out-of-range indices are ignored.
		if (idx >= 0 && idx < listmodel.size()) {
			listmodel.remove(idx);
		}
	}

	/**
	 * Removes all items from the list.
	 */
	protected void intRemoveAllItems() {
		listmodel.removeAllElements();
	}

	/**
	 * Horizontal extent is not supported; the value is ignored.
	 * 
	 * @param ext
	 *            horizontal extent
	 */
	public void setHorizontalextent(int ext) {
	}

	/**
	 * Horizontal extent is not supported.
	 * 
	 * @return always 0
	 */
	public int getHorizontalextent() {
		return 0;
	}

	public int getTopindex() {
		int Return = 0;

		int y1 = listbox.getVisibleRect().y;
		int lineHeight = getRowHeight();
		// A partly scrolled row counts as the next one: y 25 with rows of 10 gives 3.
		Return = (int) Math.ceil((double) y1 / lineHeight);

		return Return;
	}

	public void setTopindex(int idx) {
		int lineHeight = getRowHeight();
		int offsH = idx * lineHeight;
		// A viewport-high area starting at the row is made visible, so the row becomes the top one
		// where the list allows. For example, idx 4 with rows of 16 targets y 64.
		listbox.scrollRectToVisible(new Rectangle(0, offsH, 1, listbox.getVisibleRect().height));
	}

	public int getItemheight() {
		return itemheight;
	}

	private int getRowHeight() {
		return (itemheight > 0) ? itemheight : fm.getHeight();
	}

	public void setItemheight(int itemheight) {
		this.itemheight = itemheight;
		// Zero or less keeps the current fixed cell height; the next setFont then applies the font
		// height.
		if (this.itemheight > 0) {
			listbox.setFixedCellHeight(this.itemheight);
		}
		if (renderer != null) {
			/*
			 * Repaint so the rows are drawn with the new height.
			 */
			listbox.repaint();
		}
	}

	/**
	 * Returns the list's cell bounds for a valid item index,
	 * otherwise an empty rectangle.
	 */
	public Rectangle getItemBounds(int idx) {
		if (idx >= 0 && idx < listmodel.size()) {
			Rectangle r = listbox.getCellBounds(idx, idx);
			if (r != null) {
				return r;
			}
		}
		return new Rectangle();
	}

	public boolean isItemSelected(int idx) {
		return listbox.isSelectedIndex(idx);
	}

	public int getSelectionCount() {
		int[] sels = listbox.getSelectedIndices();
		if (sels != null) {
			return sels.length;
		} else {
			return 0;
		}
	}

	public int[] getSelectionIndices() {
		return listbox.getSelectedIndices();
	}

	public int getCursel() {
		return listbox.getSelectedIndex();
	}

	/**
	 * Select or unselect items in the range from the first to the second index,
	 * including the indices themselves.
	 * 
	 * @param startIdx
	 *            Start index
	 * @param endIdx
	 *            End index
	 * @param selected
	 *            flag for selection/unselection
	 */
	public void setItemSelected(int startIdx, int endIdx, boolean selected) {
		// The sorted set merges the current selection with the range without duplicates. If endIdx
		// is less than startIdx, the selection is reapplied unchanged.
		Set<Integer> s = new TreeSet<Integer>();
		for (int i : listbox.getSelectedIndices()) {
			s.add(i);
		}

		for (int i = startIdx; i <= endIdx; i++) {
			if (selected) {
				s.add(i);
			} else {
				s.remove(i);
			}
		}
		int[] newIdxs = new int[s.size()];
		int i = 0;
		for (Integer I : s.toArray(new Integer[s.size()])) {
			newIdxs[i++] = I.intValue();
		}
		listbox.setSelectedIndices(newIdxs);
	}

	public void setItemSelected(int idx, boolean selected) {
		if (idx >= 0) {
			setItemSelected(idx, idx, selected);
		} else {// index - This property's value can be -1. Selects or
			// deselects every item.
			if (selected) {
				setItemSelected(0, listbox.getModel().getSize(), true);
			} else {
				listbox.setSelectedIndices(new int[] {});
			}
		}
	}

	public void setCursel(int cursel) {
		listbox.setSelectedIndex(cursel);
	}

	public void ensureVisible(int idx) {
		listbox.ensureIndexIsVisible(idx);
	}

	private int getIndexOfExactItem(Object[] items, String str) {
		for (int i = 0; i < items.length; i++) {
			if (items[i].toString().equals(str)) {
				return i;
			}
		}
		return -1;
	}

	private int getIndexOfExactItemIgnoreCase(Object[] items, String str) {
		for (int i = 0; i < items.length; i++) {
			if (items[i].toString().equalsIgnoreCase(str)) {
				return i;
			}
		}
		return -1;
	}

	private int getIndexOfItemStartingWith(Object[] items, String str) {
		// The first item in list order that starts with str, ignoring case, wins.
		str = str.toLowerCase();
		for (int i = 0; i < items.length; i++) {
			if (items[i].toString().toLowerCase().startsWith(str)) {
				return i;
			}
		}
		return -1;
	}

	/*
	 * Tries an exact match first, then a case-insensitive match, then a
	 * case-insensitive prefix match.
	 */
	private int getIndexOfItem(Object[] items, String str) {
		int i;
		// The order matters: with items "abc" and "ABC", searching "ABC" gives 1 rather than 0.
		if ((i = getIndexOfExactItem(items, str)) >= 0) {
			return i;
		}
		if ((i = getIndexOfExactItemIgnoreCase(items, str)) >= 0) {
			return i;
		}
		return getIndexOfItemStartingWith(items, str);
	}

	public void setSeltext(String s) {
		String[] items = new String[0];
		int index, lmsize = -1;
		// s must not be null, because the prefix pass lowercases it.
		if (listmodel != null && (lmsize = listmodel.getSize()) > 0) {
			items = new String[lmsize];
			for (int i = 0; i < lmsize; i++) {
				items[i] = (String) listmodel.getElementAt(i);
			}
		}
		index = getIndexOfItem(items, s);
		// An item that is already selected is not set again.
		if (index != listbox.getSelectedIndex()) {
			listbox.setSelectedIndex(index);
		}
	}

	public String getSeltext() {
		// With no selection a single space is returned, not null.
		String Return = " ";
		if (listbox.getSelectedIndex() >= 0) {
			Return = (String) listbox.getSelectedValue();
		}
		return Return;
	}

	public JList getList() {
		return listbox;
	}

	@Override
	public void requestFocus() {
		listbox.requestFocus();
	}

	@Override
	public boolean requestFocusInWindow() {
		return listbox.requestFocusInWindow();
	}
}
