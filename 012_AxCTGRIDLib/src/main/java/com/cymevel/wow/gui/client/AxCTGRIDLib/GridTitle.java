package com.cymevel.wow.gui.client.AxCTGRIDLib;

class GridTitle extends javax.swing.JComponent {
    final AxctGrid grid;
	
	/**
	 * Title alignment (0 left, 1 right, 2 center)
	 */
	private int align = 0;
	
	/**
	 * Background flat color
	 */
	private java.awt.Color backColor = new java.awt.Color(240, 240, 240);

	/**
	 * Foreground (text) color
	 */
	private java.awt.Color foreColor = new java.awt.Color(0, 0, 0);
	
	/**
	 * Background image
	 */
	private java.awt.Image backImage;
	
	/**
	 * Title top/bottom offset for increased padding
	 */
	private int offset;
	
	/**
	 * Text horizontal offset
	 */
	private int xOffset;
	
	/**
	 * Text vertical offset
	 */
	private int yOffset;
	
	/**
	 * Shadow style (0 none, 1 up, 2 down)
	 */
	private int style = 0;
	
	/**
	 * Current text
	 */
	private String text = "";
	
	/**
	 * Title font
	 */
	private java.awt.Font textFont;

	/**
	 * Font metrics
	 */
	private java.awt.FontMetrics textFM;
	
	/**
	 * Preferred height
	 */
	private int preferredHeight;
	
	/**
	 * Creates the grid title label
	 * 
	 * @param owner
	 */
	GridTitle(AxctGrid owner) {
		grid = owner;
		// The table must exist before the title, because the initial font is taken from it.
		setTextFont(grid.table.getFont());
	} // constructor
	
	@Override
	public java.awt.Dimension getPreferredSize() {
		java.awt.Dimension size = super.getPreferredSize();
		// Only the height is fixed, from the font, border and offset; the width comes from the
		// superclass.
		size.height = preferredHeight;
		return size;
	} // getPreferredSize
	
	@Override
	public void paintComponent(java.awt.Graphics graphics) {
		java.awt.Rectangle clip = graphics.getClipBounds();
		graphics.setColor(backColor);
		graphics.fillRect(clip.x, clip.y, clip.width, clip.height);
		if( text != null && text.length() > 0 ) {
			int textW = textFM.stringWidth(text);
			int textH = textFM.getHeight();
			// Text is centered vertically in the component. For example, with a component height of
			// 30 and a text height of 16, the text box starts 7 pixels down. The baseline sits the
			// font ascent below that, shifted by yOffset.
			int y = Math.max(0, (getHeight() - textH) / 2) + textFM.getAscent() + yOffset;
			int x = 0;
			if( align == 2 ) {
				// For example, a component 200 wide and text 80 wide gives x = 60. The max keeps
				// text wider than the component from starting left of it.
				x += Math.max(0, (getWidth() - textW) / 2);
			} else if( align == 1 ) {
				x += Math.max(0, getWidth() - textW);
			} // if
			x += xOffset;

			graphics.setFont(textFont);
			switch( style ) {
			// Style 1 draws two brighter copies up and to the left, then the text on top of them.
			// Style 2 draws the text first, then brighter copies down and to the right over it.
			case 1:
				graphics.setColor(foreColor.brighter());
				graphics.drawString(text, x - 2, y - 2);
				graphics.drawString(text, x - 1, y - 1);
				graphics.setColor(foreColor);
				graphics.drawString(text, x, y);
				break;
			case 2:
				graphics.setColor(foreColor);
				graphics.drawString(text, x, y);
				graphics.setColor(foreColor.brighter());
				graphics.drawString(text, x + 1, y + 1);
				graphics.drawString(text, x + 2, y + 2);
				break;
			default:
				graphics.setColor(foreColor);
				graphics.drawString(text, x, y);
			} // switch
		} // if
	} // paintComponent
	
	/**
	 * Sets the title font
	 * 
	 * @param newFont
	 */
	void setTextFont(java.awt.Font newFont) {
		textFont = newFont;
		textFM = getFontMetrics(textFont);
		
		// Height is the border's top and bottom insets, plus offset, plus the font height. For
		// example, insets of 2 and 2, offset 4 and font height 16 give 24.
		preferredHeight = 0;
		javax.swing.border.Border border = getBorder();
		if( border != null ) {
			java.awt.Insets ins = border.getBorderInsets(this);
			if( ins != null ) {
				preferredHeight += ins.top;
				preferredHeight += ins.bottom;
			} // if
		} // if
		preferredHeight += offset;
		preferredHeight += textFM.getHeight();
		repaint();
	} // setTextFont
	
	/**
	 * Sets the title text
	 * 
	 * @param text
	 */
	void setText(String text) {
		this.text = text;
		repaint();
	} // setText
	
	/**
	 * Sets the title text alignment
	 * 
	 * @param align
	 */
	void setAlign(int align) {
		this.align = align;
		repaint();
	} // setAlign

	/**
	 * Sets the background color
	 * 
	 * @param color
	 */
	void setBackColor(java.awt.Color color) {
		backColor = color;
		repaint();
	} // setBackColor
	
	/**
	 * Sets the foreground color
	 * 
	 * @param color
	 */
	void setForeColor(java.awt.Color color) {
		foreColor = color;
		repaint();
	} // setForeColor
	
	/**
	 * Sets the title background image
	 * 
	 * @param image
	 */
	void setBackImage(java.awt.Image image) {
		backImage = image;
		repaint();
	} // setBackImage
	
	/**
	 * Sets the title top/bottom offset
	 * 
	 * @param newOffset
	 */
	void setOffset(int newOffset) {
		offset = newOffset;
		// The offset is part of the preferred height, so the height is recomputed through
		// setTextFont.
		setTextFont(textFont);
	} // setOffset
	
	/**
	 * Sets the title text horizontal offset
	 * 
	 * @param newOffset
	 */
	void setXOffset(int newOffset) {
		xOffset = newOffset;
		repaint();
	} // setXOffset
	
	/**
	 * Sets the title text vertical offset
	 *  
	 * @param newOffset
	 */
	void setYOffset(int newOffset) {
		yOffset = newOffset;
		repaint();
	} // setYOffset
	
	/**
	 * Sets the title text shadow style
	 * 
	 * @param newStyle
	 */
	void setStyle(int newStyle) {
		style = newStyle;
		repaint();
	} // setStyle

	@Override
	public void setBorder(javax.swing.border.Border border) {
		super.setBorder(border);
		// The border insets are part of the preferred height, so any border change recomputes it.
		setTextFont(textFont);
	} // setBorder
} // class GridTitle
