package com.cymevel.wow.gui.client;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.EventListener;
import java.util.EventObject;

import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

/**
 * Scroll bar peer. It has no visible amount, so the value runs over the whole range, and it tells
 * its listener what the user did: a line or page step (arrow buttons, arrow and page keys, clicks
 * in the track), each followed by endScroll, or a thumb drag (thumbTrk while dragging, thumbPos and
 * endScroll on release). Values set by the program are not reported.
 */
public class WowScroll extends JScrollBar implements AdjustmentListener {

	static class WowScrollEvent extends EventObject {
		WowScrollEvent(Object source) {
			super(source);
		}
	}

	interface WowScrollListener extends EventListener {
		void lineUp(WowScrollEvent e);

		void lineDown(WowScrollEvent e);

		void pageUp(WowScrollEvent e);

		void pageDown(WowScrollEvent e);

		void thumbPos(WowScrollEvent e);

		void thumbTrk(WowScrollEvent e);

		void endScroll(WowScrollEvent e);
	}

	private static final int LINE_UP = 1;
	private static final int LINE_DOWN = 2;
	private static final int PAGE_UP = 3;
	private static final int PAGE_DOWN = 4;

	private WowScrollListener listener;
	private int pending;
	private boolean tracking;

	/**
	 * @param orientation HORIZONTAL (0) or VERTICAL (1)
	 */
	public WowScroll(int orientation) {
		super(orientation, 0, 0, 0, 100);
		setBlockIncrement(10);
		addAdjustmentListener(this);
	}

	public WowScroll(boolean vertical) {
		this(vertical ? VERTICAL : HORIZONTAL);
	}

	public void setListener(WowScrollListener listener) {
		this.listener = listener;
	}

	/**
	 * The look and feel asks for the unit increment only to make a line step, just before making
	 * it; "up" is towards the minimum.
	 */
	public int getUnitIncrement(int direction) {
		post(direction < 0 ? LINE_UP : LINE_DOWN);
		return super.getUnitIncrement(direction);
	}

	public int getBlockIncrement(int direction) {
		post(direction < 0 ? PAGE_UP : PAGE_DOWN);
		return super.getBlockIncrement(direction);
	}

	/**
	 * The step is reported after the look and feel has moved the bar, so the listener sees the new
	 * value; one step is reported even at the end of the range, where the bar does not move.
	 */
	private void post(int action) {
		if (pending == 0)
			SwingUtilities.invokeLater(this::firePending);
		pending = action;
		tracking = false;
	}

	private void firePending() {
		int action = pending;
		pending = 0;
		if (listener == null)
			return;
		WowScrollEvent e = new WowScrollEvent(this);
		switch (action) {
		case LINE_UP:
			listener.lineUp(e);
			break;
		case LINE_DOWN:
			listener.lineDown(e);
			break;
		case PAGE_UP:
			listener.pageUp(e);
			break;
		case PAGE_DOWN:
			listener.pageDown(e);
			break;
		}
		listener.endScroll(e);
	}

	public void adjustmentValueChanged(AdjustmentEvent ae) {
		// The model is adjusting while the thumb or the track is held; a press first sets it
		// adjusting, and a track press then makes a step, which ends tracking.
		if (listener == null)
			return;
		WowScrollEvent e = new WowScrollEvent(this);
		if (ae.getValueIsAdjusting()) {
			if (pending != 0)
				return;
			if (tracking)
				listener.thumbTrk(e);
			tracking = true;
		} else if (tracking) {
			tracking = false;
			listener.thumbPos(e);
			listener.endScroll(e);
		}
	}
}
