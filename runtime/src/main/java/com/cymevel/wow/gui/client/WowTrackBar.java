package com.cymevel.wow.gui.client;

import java.util.EventListener;
import java.util.EventObject;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Track bar peer, range 0 to 100 at position 0 until set, with ticks. Every move is reported to the listener:
 * a drag of the thumb as thumbTrk while dragging and thumbPos on release; otherwise a one-unit move
 * as a line step, a move to the minimum or maximum as top or bottom, any other as a page step.
 * "Up" is towards the minimum. Each user action ends with endTrack. While the listener is disabled
 * (changes made by the program) nothing is reported.
 */
public class WowTrackBar extends JSlider implements ChangeListener {

	static class WowTrackBarEvent extends EventObject {
		WowTrackBarEvent(Object source) {
			super(source);
		}
	}

	interface WowTrackBarListener extends EventListener {
		void lineUp(WowTrackBarEvent e);

		void lineDown(WowTrackBarEvent e);

		void pageUp(WowTrackBarEvent e);

		void pageDown(WowTrackBarEvent e);

		void top(WowTrackBarEvent e);

		void bottom(WowTrackBarEvent e);

		void thumbPos(WowTrackBarEvent e);

		void thumbTrk(WowTrackBarEvent e);

		void endTrack(WowTrackBarEvent e);
	}

	private WowTrackBarListener listener;
	private boolean listenerEnabled = true;
	private boolean tracking;
	private int lastValue;

	public WowTrackBar() {
		super(0, 100, 0);
		// Ticks are shown unless noticks is set.
		setPaintTicks(true);
		addChangeListener(this);
	}

	public void setListener(WowTrackBarListener listener) {
		this.listener = listener;
	}

	public void disableListener() {
		listenerEnabled = false;
	}

	public void enableListener() {
		listenerEnabled = true;
	}

	/**
	 * A vertical track bar has its minimum at the top.
	 */
	public void setVertical(boolean vertical) {
		setOrientation(vertical ? VERTICAL : HORIZONTAL);
		setInverted(vertical);
	}

	public void stateChanged(ChangeEvent ce) {
		int value = getValue();
		int delta = value - lastValue;
		// Kept up to date while disabled too, so the next user move is measured from the value
		// the program set.
		lastValue = value;
		if (listener == null || !listenerEnabled)
			return;
		WowTrackBarEvent e = new WowTrackBarEvent(this);
		if (getValueIsAdjusting()) {
			tracking = true;
			listener.thumbTrk(e);
			return;
		}
		if (tracking) {
			tracking = false;
			listener.thumbPos(e);
		} else if (delta == 0) {
			return;
		} else if (delta == 1 || delta == -1) {
			if (delta < 0)
				listener.lineUp(e);
			else
				listener.lineDown(e);
		} else if (value == getMinimum()) {
			listener.top(e);
		} else if (value == getMaximum()) {
			listener.bottom(e);
		} else if (delta < 0) {
			listener.pageUp(e);
		} else {
			listener.pageDown(e);
		}
		listener.endTrack(e);
	}
}
