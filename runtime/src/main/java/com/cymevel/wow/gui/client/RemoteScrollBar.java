package com.cymevel.wow.gui.client;

/**
 * Base of the horizontal and vertical scroll bars. The range and steps go to the WowScroll, the
 * value is read from it live, and the subclasses turn its callbacks into events.
 */
public abstract class RemoteScrollBar extends RemoteFocusableComponent implements WowScroll.WowScrollListener {

	/**
	 * The defaults are those of the designer and of WowScroll.
	 */
	private int linechange = 1;
	private int pagechange = 10;
	private int minimum;
	private int maximum = 100;

	@Override
	public void addListeners() {
		super.addListeners();
		getScroll().setListener(this);
	}

	private WowScroll getScroll() {
		return (WowScroll) getGUIComponent();
	}

	public int getLinechange() {
		return linechange;
	}

	public int getPagechange() {
		return pagechange;
	}

	public int getMinimum() {
		return minimum;
	}

	public int getMaximum() {
		return maximum;
	}

	/**
	 * Read from the bar, since the user moves it without going through setValue.
	 */
	public int getValue() {
		return getScroll().getValue();
	}

	public void setLinechange(int linechange) {
		this.linechange = linechange;
		getScroll().setUnitIncrement(linechange);
	}

	public void setPagechange(int pagechange) {
		this.pagechange = pagechange;
		getScroll().setBlockIncrement(pagechange);
	}

	public void setMinimum(int minimum) {
		this.minimum = minimum;
		getScroll().setMinimum(minimum);
	}

	public void setMaximum(int maximum) {
		this.maximum = maximum;
		getScroll().setMaximum(maximum);
	}

	public void setValue(int value) {
		getScroll().setValue(value);
	}
}
