package com.cymevel.wow.gui.client;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Status bar drawn as a row of sections, each with a text, a width and a border style. Its height
 * follows the font: line height plus 10.
 */
@SuppressWarnings("serial")
public class WowStatusBar extends JPanel {

	private static class Section {
		String text;
		int width;
		int border = -1;
	}

	private final Vector<Section> sections = new Vector<>();

	public WowStatusBar() {
		super(null);
	}

	/**
	 * Growing appends empty sections, shrinking drops the last ones.
	 */
	public void setSectionCount(int count) {
		while (sections.size() < count)
			sections.addElement(new Section());
		sections.setSize(count);
		repaint();
	}

	/**
	 * A text for a section the bar does not have (yet) is ignored.
	 */
	public void setTextAt(int idx, String text) {
		if (idx < sections.size())
			sections.elementAt(idx).text = text;
		repaint();
	}

	/**
	 * A width of 0 or less lets the section share the space left by the sized ones.
	 */
	public void setWidthAt(int idx, int width) {
		sections.elementAt(idx).width = width;
		repaint();
	}

	/**
	 * -1 sunken (default), 0 no border, 2 pop-out.
	 */
	public void setBorderAt(int idx, int style) {
		sections.elementAt(idx).border = style;
		repaint();
	}

	/**
	 * The bar sizes its own height to the font, e.g. a 16 pixel line gives 26.
	 */
	@Override
	public void setFont(Font f) {
		super.setFont(f);
		setSize(getWidth(), getFontMetrics(f).getHeight() + 10);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Insets in = getInsets();
		int w = getWidth() - in.left - in.right;
		int h = getHeight() - in.top - in.bottom;
		int fixed = 0, free = 0;
		for (Section s : sections) {
			if (s.width > 0)
				fixed += s.width;
			else
				free++;
		}
		g.setFont(getFont());
		g.setColor(getForeground());
		FontMetrics fm = g.getFontMetrics();
		int x = in.left;
		for (Section s : sections) {
			int sw = s.width > 0 ? s.width : Math.max(0, (w - fixed) / free);
			Border b = s.border == 0 ? null : s.border == 2 ? BorderFactory.createRaisedBevelBorder()
					: BorderFactory.createLoweredBevelBorder();
			if (b != null)
				b.paintBorder(this, g, x, in.top, sw, h);
			if (s.text != null) {
				Graphics cg = g.create(x + 4, in.top, Math.max(0, sw - 8), h);
				cg.drawString(s.text, 0, (h - fm.getHeight()) / 2 + fm.getAscent());
				cg.dispose();
			}
			x += sw;
		}
	}
}
