package com.cymevel.wow.gui.client;

/**
 * Base of the drawn shapes (line, rectangle, rounded rectangle, ellipse). The brush and pen
 * properties are mapped onto the WowShape: brush style 0 solid, 1 hollow, 2 hatched (with
 * backbrushhatch 0..5); pen style 0 solid, 1 dash, 2 dot, 3 dash-dot, 4 dash-dot-dot. The pen colour
 * is the forecolor and the fill colour the backcolor.
 */
public abstract class RemoteShape extends RemoteStandardComponent {

	/**
	 * The defaults are those of the designer, which leaves them out of the form definition.
	 */
	private int backbrushhatch;
	private int backbrushstyle;
	private int penstyle;
	private int pensize = 1;
	private boolean fill = true;

	public int getBackbrushhatch() {
		return backbrushhatch;
	}

	public int getBackbrushstyle() {
		return backbrushstyle;
	}

	public int getPenstyle() {
		return penstyle;
	}

	public int getPensize() {
		return pensize;
	}

	public boolean isFill() {
		return fill;
	}

	private WowShape getShape() {
		return (WowShape) getGUIComponent();
	}

	/**
	 * The hatch reaches the shape only while the brush is hatched; setBackbrushstyle applies it
	 * later otherwise.
	 */
	public void setBackbrushhatch(int backbrushhatch) {
		this.backbrushhatch = backbrushhatch;
		if (backbrushstyle == 2)
			getShape().setHatchType(backbrushhatch);
	}

	/**
	 * A hollow brush never fills, whatever fill says.
	 */
	public void setBackbrushstyle(int backbrushstyle) {
		this.backbrushstyle = backbrushstyle;
		getShape().setTransparent(backbrushstyle == 1 || !fill);
		getShape().setHatchType(backbrushstyle == 2 ? backbrushhatch : -1);
	}

	public void setPenstyle(int penstyle) {
		this.penstyle = penstyle;
		getShape().setPen(penstyle, pensize);
	}

	public void setPensize(int pensize) {
		this.pensize = pensize;
		getShape().setPen(penstyle, pensize);
	}

	public void setFill(boolean fill) {
		this.fill = fill;
		if (backbrushstyle != 1)
			getShape().setTransparent(!fill);
	}
}
