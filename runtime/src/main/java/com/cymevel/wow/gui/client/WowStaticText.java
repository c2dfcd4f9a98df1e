package com.cymevel.wow.gui.client;

import com.cymevel.wow.WowSystem;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Static text peer. It paints its title from the top, aligned left, centred or right, broken at
 * line ends and, with wrap, between words. With the mnemonic shown, '&' marks the underlined
 * character; without it '&' is shown as it is. An effect replaces the text by a filled rectangle
 * or a frame. The 3D look is a sunken edge inside the border set from the border flags.
 */
public class WowStaticText extends JComponent {

	/**
	 * Colours of the black, gray and white effects.
	 */
	private static final Color[] EFFECT_COLORS = { Color.BLACK, Color.GRAY, Color.WHITE };
	private static final Border SUNKEN = BorderFactory.createLoweredBevelBorder();

	private String title = "";
	private int alignment;
	private int effect;
	private boolean displayMnemonic = true;
	/**
	 * Word wrap is on by default, as in the designer.
	 */
	private boolean wrap = true;
	private boolean _3d;
	private boolean right;

	public WowStaticText() {
		setOpaque(true);
	}

	public void setTitle(String title) {
		this.title = title != null ? title : "";
		repaint();
	}

	/**
	 * 0 none (left, or right with setRight), 1 left, 2 center, 3 right.
	 */
	public void setAlignment(int alignment) {
		this.alignment = alignment;
		repaint();
	}

	/**
	 * 0 none, 1-3 black/gray/white rectangle, 4-6 black/gray/white frame.
	 */
	public void setEffect(int effect) {
		this.effect = effect;
		repaint();
	}

	public void setDisplayMnemonic(boolean displayMnemonic) {
		this.displayMnemonic = displayMnemonic;
		repaint();
	}

	public void setWrap(boolean wrap) {
		this.wrap = wrap;
		repaint();
	}

	/**
	 * A transparent label paints no background.
	 */
	public void setTransparent(boolean transparent) {
		setOpaque(!transparent);
		repaint();
	}

	public void set3D(boolean _3d) {
		this._3d = _3d;
		repaint();
	}

	/**
	 * Right-aligned text, used when no alignment is set.
	 */
	public void setRight(boolean right) {
		this.right = right;
		repaint();
	}

	protected void paintComponent(Graphics g) {
		if (isOpaque()) {
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		Insets in = getInsets();
		int x = in.left, y = in.top, w = getWidth() - in.left - in.right, h = getHeight() - in.top - in.bottom;
		if (_3d) {
			SUNKEN.paintBorder(this, g, x, y, w, h);
			Insets b = SUNKEN.getBorderInsets(this);
			x += b.left;
			y += b.top;
			w -= b.left + b.right;
			h -= b.top + b.bottom;
		}
		if (effect > 0 && effect <= 6) {
			g.setColor(EFFECT_COLORS[(effect - 1) % 3]);
			if (effect <= 3)
				g.fillRect(x, y, w, h);
			else
				g.drawRect(x, y, w - 1, h - 1);
			return;
		}
		String text = title;
		int mnemonic = -1;
		if (displayMnemonic) {
			String[] ss = WowSystem.getCaption(title);
			text = ss[0];
			if (ss[2] != null)
				mnemonic = Integer.parseInt(ss[2]);
		}
		g.setFont(getFont());
		g.setColor(isEnabled() ? getForeground() : UIManager.getColor("Label.disabledForeground"));
		FontMetrics fm = g.getFontMetrics();
		int align = alignment == 0 ? (right ? 3 : 1) : alignment;
		int ty = y + fm.getAscent();
		int pos = 0;
		while (true) {
			int nl = text.indexOf('\n', pos);
			int end = nl < 0 ? text.length() : nl;
			int brk = wrap ? breakLine(fm, text, pos, end, w) : end;
			String line = text.substring(pos, brk);
			if (line.endsWith("\r"))
				line = line.substring(0, line.length() - 1);
			int lw = fm.stringWidth(line);
			int lx = align == 2 ? x + (w - lw) / 2 : align == 3 ? x + w - lw : x;
			int idx = mnemonic >= pos && mnemonic < pos + line.length() ? mnemonic - pos : -1;
			BasicGraphicsUtils.drawStringUnderlineCharAt(this, (Graphics2D) g, line, idx, lx, ty);
			ty += fm.getHeight();
			if (brk < end) {
				// a wrapped line: the spaces at the break are dropped
				pos = brk;
				while (pos < end && text.charAt(pos) == ' ')
					pos++;
			} else if (nl >= 0) {
				pos = nl + 1;
			} else {
				break;
			}
			if (ty - fm.getAscent() >= y + h)
				break;
		}
	}

	/**
	 * @return where the line starting at from must end to fit in width: after the last word that
	 *         fits, or within a word longer than the whole width
	 */
	private static int breakLine(FontMetrics fm, String s, int from, int to, int width) {
		if (fm.stringWidth(s.substring(from, to)) <= width)
			return to;
		int e = from + 1;
		while (e < to && fm.stringWidth(s.substring(from, e + 1)) <= width)
			e++;
		int sp = s.lastIndexOf(' ', e);
		return sp > from ? sp : e;
	}
}
