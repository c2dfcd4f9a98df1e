package com.cymevel.wow.gui.client;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/**
 * Base of the drawn shapes. The outline is drawn with the pen in the foreground colour. Unless
 * transparent, the inside is filled with the background colour; a hatch then draws its lines in
 * the pen colour over it (or over whatever lies behind, when transparent).
 */
public abstract class WowShape extends JComponent {

	/**
	 * Dash patterns of pen styles 1 to 4 (dash, dot, dash-dot, dash-dot-dot) for a one-pixel pen;
	 * style 0 is solid.
	 */
	private static final float[][] DASHES = { { 18, 6 }, { 3, 3 }, { 9, 6, 3, 6 },
			{ 9, 3, 3, 3, 3, 3 } };

	private int penStyle;
	private int penWidth = 1;
	private int hatchType = -1;
	private boolean transparent;

	public void setPen(int style, int width) {
		penStyle = style;
		penWidth = width;
		repaint();
	}

	/**
	 * -1 for none, else 0 horizontal, 1 vertical, 2 forward diagonal, 3 backward diagonal, 4 cross,
	 * 5 diagonal cross.
	 */
	public void setHatchType(int hatchType) {
		this.hatchType = hatchType;
		repaint();
	}

	public void setTransparent(boolean transparent) {
		this.transparent = transparent;
		repaint();
	}

	/**
	 * @return the outline of the shape inside the given rectangle
	 */
	protected abstract java.awt.Shape createShape(double x, double y, double w, double h);

	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		Insets in = getInsets();
		// A width of 0 still draws one pixel. The pen is centred on the outline, so the outline
		// is inset by half the pen to keep the whole stroke inside the bounds.
		int pw = Math.max(penWidth, 1);
		java.awt.Shape s = createShape(in.left + pw / 2, in.top + pw / 2,
				getWidth() - in.left - in.right - pw, getHeight() - in.top - in.bottom - pw);
		if (!transparent) {
			g2.setColor(getBackground());
			g2.fill(s);
		}
		if (hatchType >= 0) {
			g2.setPaint(createHatch());
			g2.fill(s);
		}
		float[] dash = null;
		if (penStyle > 0 && penStyle <= DASHES.length) {
			dash = DASHES[penStyle - 1].clone();
			for (int i = 0; i < dash.length; i++)
				dash[i] *= pw;
		}
		g2.setColor(getForeground());
		g2.setStroke(new BasicStroke(pw, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, dash, 0f));
		g2.draw(s);
		g2.dispose();
	}

	/**
	 * One 8x8 cell of the hatch, lines in the pen colour on a see-through ground.
	 */
	private TexturePaint createHatch() {
		BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setColor(getForeground());
		if (hatchType == 0 || hatchType == 4)
			g.drawLine(0, 7, 7, 7);
		if (hatchType == 1 || hatchType == 4)
			g.drawLine(7, 0, 7, 7);
		if (hatchType == 2 || hatchType == 5)
			g.drawLine(0, 0, 7, 7);
		if (hatchType == 3 || hatchType == 5)
			g.drawLine(0, 7, 7, 0);
		g.dispose();
		return new TexturePaint(img, new Rectangle(0, 0, 8, 8));
	}
}
