/*
 * Shows a list of strings in a scroll pane by wrapping a JList backed by a DefaultListModel, and
 * passes listeners, font, colours, enabled and visible state on to that inner list. Rows are
 * painted by the inner renderer, which walks the column array, drawing each column's background
 * and its aligned, clipped text. Selection-mode setters combine the extended and multiple flags,
 * and text lookups try an exact match, then a case-insensitive one, then a prefix match. The
 * constructor must assign listbox before it creates the renderer, because the renderer reads the
 * list's font.
 */
package com.cymevel.wow.gui.client;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;

public class WowListBox extends JScrollPane {
	/**
	 * Taken off every column's usable width, and taken off the first column a second time, so text
	 * starts one pixel in from the left edge.
	 */
	protected final static int DIVIDER_INSET = 1;

	// Alignment
	public final static int UNALIGNED = 0;
	public final static int CENTER = 1;
	public final static int RIGHT = 2;
	public final static int LEFT = 3;

	private int columnwidth;
	/**
	 * setExtendedsel and setMultiplesel both read this flag and multiplesel to choose the JList
	 * selection mode.
	 */
	private boolean extendedsel; // extended selection
	private boolean multiplesel; // multiple selection
	private boolean standard = true;
	private boolean wantkeyboard;
	private JList listbox;
	private DefaultListModel listmodel;
	/**
	 * Columns the renderer paints from left to right; the constructor creates exactly one, and
	 * setSize keeps its width in step with the component.
	 */
	private Column column[];
	private FastCellRenderer renderer;
	/**
	 * Holds the last value given to setItemheight; the renderer's own height is what getItemheight
	 * reports.
	 */
	private int itemheight = 0;

	// Column class, stores the information of one column
	static class Column {
		int alignment; // alignment (UNALIGNED, CENTER, RIGHT, LEFT)
		int divider; // size of the divider
		int separator; // size of the separator
		int width; // width of column (includes divider size)
	}

	// The renderer takes care of drawing the items
	private class FastCellRenderer extends JPanel implements ListCellRenderer {
		private static final long serialVersionUID = 1L;

		/**
		 * Last value passed to getListCellRendererComponent; paint draws this string, so the two
		 * calls must come in that order for each cell.
		 */
		private String item;
		/**
		 * Row height reported by getPreferredSize; it starts as the font height and is replaced by
		 * setItemHeight.
		 */
		private int height;
		private FontMetrics fm;
		/**
		 * The font ascent, used as the text y so that glyph tops line up with the top of the row.
		 */
		private int baseline;
		private boolean firstPaint = true;
		private Border border;

		/**
		 * Measures the list's font through a temporary Label, so listbox must already exist when
		 * this renderer is built.
		 */
		public FastCellRenderer() {
			fm = new Label().getFontMetrics(listbox.getFont());
			height = fm.getHeight();
			baseline = fm.getAscent();
		}

		public void setItemHeight(int height) {
			this.height = height;
		}

		public int getItemHeight() {
			return this.height;
		}

		@Override
		public Dimension getPreferredSize() {
			// The width is zero and only the height carries information; the list asks for this
			// size when it measures rows.
			return new Dimension(0, height);
		}

		/**
		 * Drops characters from the end, subtracting each one's width, until the rest fits.
		 * Example with 8-pixel characters: "Hello" is 40 wide; at maxWidth 25 it drops 'o' (32)
		 * and 'l' (24) and returns "Hel". It returns "" when no prefix fits.
		 */
		private String cutString(String orig, int maxWidth) {
			final int origWidth = fm.stringWidth(orig);
			if (origWidth <= maxWidth) {
				return orig;
			}
			int i, origw = origWidth;
			for (i = orig.length() - 1; i >= 0
					&& origw > maxWidth; origw -= fm.charWidth(orig.charAt(i--))) {
				// do nothing
			}
			if (i < 0) {
				return "";
			}
			return orig.substring(0, i + 1);
		}

		@Override
		public void paint(Graphics g) {
			synchronized (WowListBox.this) {
				// Makes the first painted item the list's prototype, so from then on the list
				// takes one fixed cell size from this renderer instead of measuring every item.
				if (firstPaint) {
					setPrototypeCellValue(item);
					firstPaint = false;
				}
				String[] tokens = buildTokens(item);
				// x is the left edge of the current column's text area; it advances by each
				// column's width and divider.
				int x = 1;
				int w;
				Column c;
				Font fontSave;

				// Save the original font and set the component's font
				fontSave = g.getFont();
				g.setFont(listbox.getFont());

				for (int i = 0; i < column.length; i++) {
					String tk = "";
					int sw = 0; // string width
					c = column[i];
					// Example: a single column 200 wide gives w = 200 - 1 - 1 = 198, and its
					// background fills 199 pixels from x = 0.
					w = c.width - DIVIDER_INSET;
					if (i == 0) {
						w -= DIVIDER_INSET;
					}

					// Draw the background
					g.setColor(getBackground());
					g.fillRect(x - DIVIDER_INSET, 0, w + DIVIDER_INSET, height);

					// Draw the text
					if (i < tokens.length && tokens[i] != null) {
						tk = tokens[i].trim();
						sw = fm.stringWidth(tk);
						g.setColor(getForeground());
						int pos = x;
						// Free space left after the text and the fade strip. Example: w 198,
						// separator 0 and text 60 wide give diff 138, so CENTER draws at x 70,
						// RIGHT at 139, and LEFT or UNALIGNED at 1; when the text does not fit
						// (diff ≤ 0) it starts at x whatever the alignment.
						int diff = w - (c.separator) - sw;
						if (diff > 0) {
							if (c.alignment == CENTER) {
								pos += diff / 2;
							} else if (c.alignment == RIGHT) {
								pos += diff;
							}
						}
						// Clipped to the whole column width; when a separator is set, the strip
						// painted next covers the tail of the text.
						g.drawString(cutString(tk, w), pos, baseline);

						// Draw the fading
						if (c.separator > 0) {
							g.setColor(getBackground());
							g.fillRect(x + w - c.separator, 0, c.separator,
									height);
						}
					}
					// Moves to the next column's start, past this column's width and its divider.
					x += w + c.divider;
				}

				// Restore the original font
				g.setFont(fontSave);
			}
		}

		/**
		 * Picks the selection or normal colours, darkens both when the list is disabled, and
		 * returns this same panel for every cell. The value is cast to String; intAddItem is the
		 * only method here that adds to the model, and it adds Strings.
		 */
		@Override
		public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus) {
			Color bg, fg;
			if (isSelected) {
				bg = list.getSelectionBackground();
				fg = list.getSelectionForeground();
			} else {
				bg = list.getBackground();
				fg = list.getForeground();
			}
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

	private String[] buildTokens(String item) {
		// TODO: implement populating multiple columns functionality
		String[] tokens = { item };
		return tokens;
	}

	private void setPrototypeCellValue(Object o) {
		listbox.setPrototypeCellValue(o);
	}

	/**
	 * Returns the inner list, because it is the inner list, not the scroll pane, that takes
	 * keyboard input.
	 */
	public Component getFocusOwner() {
		return listbox;
	}

	/**
	 * Starts in single-selection mode. The component has no size yet, so the default column's
	 * width starts at getWidth(), which is 0, until setSize is called.
	 */
	public WowListBox() {
		super();
		listbox = new JList<>();
		listmodel = new DefaultListModel<>();
		listbox.setModel(listmodel);
		listbox.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setViewportView(listbox);
		setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

		// Create the only default column
		column = new Column[1];
		column[0] = new Column();
		column[0].alignment = LEFT;
		column[0].divider = 0;
		column[0].width = getWidth();
		column[0].separator = 0;

		// Set list cell renderer to this
		listbox.setCellRenderer(renderer = new FastCellRenderer());
	}

	/**
	 * The listener and property overrides below pass each call to the inner list, which is the
	 * component that receives the events. The null check covers calls made before the constructor
	 * has assigned listbox, for example from the superclass constructor; such listener
	 * registrations are dropped, while property values still reach super.
	 */
	@Override
	public void addKeyListener(KeyListener kl) {
		if (listbox != null) {
			listbox.addKeyListener(kl);
		}
	}

	@Override
	public void removeKeyListener(KeyListener kl) {
		if (listbox != null) {
			listbox.removeKeyListener(kl);
		}
	}

	@Override
	public void addMouseListener(MouseListener ml) {
		if (listbox != null) {
			listbox.addMouseListener(ml);
		}
	}

	@Override
	public void removeMouseListener(MouseListener ml) {
		if (listbox != null) {
			listbox.removeMouseListener(ml);
		}
	}

	@Override
	public void addMouseMotionListener(MouseMotionListener ml) {
		if (listbox != null) {
			listbox.addMouseMotionListener(ml);
		}
	}

	@Override
	public void removeMouseMotionListener(MouseMotionListener ml) {
		if (listbox != null) {
			listbox.removeMouseMotionListener(ml);
		}
	}

	@Override
	public void addFocusListener(FocusListener fl) {
		if (listbox != null) {
			listbox.addFocusListener(fl);
		}
	}

	@Override
	public void removeFocusListener(FocusListener fl) {
		if (listbox != null) {
			listbox.removeFocusListener(fl);
		}
	}

	@Override
	public void setFont(Font f) {
		super.setFont(f);
		if (listbox != null) {
			listbox.setFont(f);
		}
	}

	@Override
	public void setBackground(Color bg) {
		super.setBackground(bg);
		if (listbox != null) {
			listbox.setBackground(bg);
		}
	}

	@Override
	public void setForeground(Color fg) {
		super.setForeground(fg);
		if (listbox != null) {
			listbox.setForeground(fg);
		}
	}

	@Override
	public void setEnabled(boolean e) {
		super.setEnabled(e);
		if (listbox != null) {
			listbox.setEnabled(e);
		}
	}

	@Override
	public void setVisible(boolean v) {
		super.setVisible(v);
		if (listbox != null) {
			listbox.setVisible(v);
		}
	}

	@Override
	public void setSize(int width, int height) {
		// Only the single default column follows the size; column[0].width is set nowhere else
		// except in the constructor.
		super.setSize(width, height);
		if (column != null && column.length == 1 && column[0] != null) {
			column[0].width = width;
		}
	}

	/* Properties */
	public void setColumnwidth(int columnwidth) {
		this.columnwidth = columnwidth;
	}

	/**
	 * Extended selection wins over multiple here, while setMultiplesel gives multiple priority, so
	 * with both flags true the later call decides: extended then multiple gives SINGLE_INTERVAL,
	 * and the reverse order gives MULTIPLE_INTERVAL.
	 */
	public void setExtendedsel(boolean extendedsel) {
		this.extendedsel = extendedsel;
		if (this.extendedsel) {
			listbox.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		} else if (multiplesel) {
			listbox.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		} else {
			listbox.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
	}

	public void setMultiplesel(boolean multiplesel) {
		this.multiplesel = multiplesel;
		if (this.multiplesel) {
			listbox.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		} else if (extendedsel) {
			listbox.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		} else {
			listbox.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
	}

	public void setStandard(boolean standard) {
		this.standard = standard;
	}

	public void setWantkeyboard(boolean wantkeyboard) {
		this.wantkeyboard = wantkeyboard;
	}

	/**
	 * Any index outside 0..size-1 appends. Example with 3 items: idx -1 or 3 appends at the end,
	 * and idx 1 inserts before the current second item.
	 */
	@SuppressWarnings("unchecked")
	protected void intAddItem(int idx, String item) {
		if (idx < 0 || idx >= listmodel.getSize()) {
			listmodel.addElement(item);
		} else {
			listmodel.add(idx, item);
		}
	}

	/**
	 * Indexes out of range are ignored, not reported.
	 */
	protected void intRemoveItem(int idx) {
		if (idx >= 0 && idx < listmodel.size()) {
			listmodel.remove(idx);
		}
	}

	protected void intRemoveAllItems() {
		listmodel.removeAllElements();
	}

	public void setHorizontalextent(int ext) {
		// TODO: implement
	}

	public int getHorizontalextent() {
		// TODO: implement
		return 0;
	}

	/**
	 * Divides the viewport's top pixel by the font height and rounds up, so a row that is partly
	 * scrolled off counts as hidden. Example: y 45 with a height of 16 gives ceil(2.8125) = 3. The
	 * renderer's item height is not used here.
	 */
	public int getTopindex() {
		int Return = 0;
		int y1 = listbox.getVisibleRect().y;
		int lineHeight = listbox.getFontMetrics(listbox.getFont()).getHeight();
		Return = (int) Math.ceil((double) y1 / lineHeight);
		return Return;
	}

	/**
	 * Converts the row index to a pixel offset with the same font height, e.g. idx 4 at 16 pixels
	 * gives 64, and asks the list to scroll a 1×1 rectangle there into view.
	 */
	public void setTopindex(int idx) {
		int lineHeight = listbox.getFontMetrics(listbox.getFont()).getHeight();
		int offsH = (int) Math.ceil((double) idx * lineHeight);
		listbox.scrollRectToVisible(new Rectangle(0, offsH, 1, 1));
	}

	/**
	 * The renderer exists from the end of the constructor onward; the font-height branch covers
	 * the time before that.
	 */
	public int getItemheight() {
		if (renderer != null) {
			return renderer.getItemHeight();
		} else {
			return listbox.getFontMetrics(listbox.getFont()).getHeight();
		}
	}

	public void setItemheight(int itemheight) {
		this.itemheight = itemheight;
		if (renderer != null) {
			renderer.setItemHeight(itemheight);
			listbox.repaint();
		}
	}

	/**
	 * Returns an empty Rectangle, never null, when the index is out of range or the list has no
	 * bounds for it.
	 */
	public Rectangle getItemBounds(int idx) {
		Rectangle Return = null;
		if (idx >= 0 && idx < listmodel.size()) {
			Return = listbox.getCellBounds(idx, idx);
			if (Return != null) {
				return Return;
			}
		}
		return new Rectangle();
	}

	public boolean isItemSelected(int idx) {
		return listbox.isSelectedIndex(idx);
	}

	/**
	 * Counts the selected indices and returns 0 if the list gives back no array.
	 */
	public int getSelectionCount() {
		int[] sels = listbox.getSelectedIndices();
		if (sels != null) {
			return sels.length;
		}
		return 0;
	}

	public int[] getSelectionIndices() {
		return listbox.getSelectedIndices();
	}

	public int getCursel() {
		return listbox.getSelectedIndex();
	}

	public void setItemSelected(int startIdx, int endIdx, boolean selected) {
		listbox.setSelectionInterval(startIdx, endIdx); // TODO: implement
														// deselection
	}

	public void setItemSelected(int idx, boolean selected) {
		listbox.setSelectedIndex(idx); // TODO: implement deselection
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
		str = str.toLowerCase();
		for (int i = 0; i < items.length; i++) {
			if (items[i].toString().toLowerCase().startsWith(str)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Tries three passes and keeps the first one that finds something. Example with {"Apple",
	 * "apricot", "APR"}: "APR" matches exactly at 2, "apr" matches case-insensitively at 2, and
	 * "ap" falls through to the prefix pass and gets 0.
	 */
	private int getIndexOfItem(Object[] items, String str) {
		int i;
		if ((i = getIndexOfExactItem(items, str)) >= 0) {
			return i;
		} else if ((i = getIndexOfExactItemIgnoreCase(items, str)) >= 0) {
			return i;
		} else {
			return getIndexOfItemStartingWith(items, str);
		}
	}

	/**
	 * Copies the model into an array for the lookup; an empty model gives index -1. The selection
	 * is changed only when the index differs, so picking the current item again fires no change.
	 * When the model has items, s must not be null, because the prefix pass lowercases it.
	 */
	private void intsetSelectedItem(String s) {
		String[] items = null;
		int lmsize = -1;

		if (listmodel != null && (lmsize = listmodel.getSize()) > 0) {
			items = new String[lmsize];
			for (int i = 0; i < lmsize; i++) {
				items[i] = (String) listmodel.getElementAt(i);
			}
		}

		int index = items != null ? getIndexOfItem(items, s) : -1;
		if (index != listbox.getSelectedIndex()) {
			listbox.setSelectedIndex(index);
		}
	}

	public void setSeltext(String t) {
		intsetSelectedItem(t);
	}

	/**
	 * Returns a single space, not null, when nothing is selected.
	 */
	public String getSeltext() {
		String Return = " ";
		if (listbox.getSelectedIndex() >= 0) {
			Return = (String) listbox.getSelectedValue();
		}
		return Return;
	}

}
