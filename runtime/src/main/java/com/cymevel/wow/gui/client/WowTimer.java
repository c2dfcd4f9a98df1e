package com.cymevel.wow.gui.client;

import java.util.EventObject;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * Invisible timer component. It ticks every delay milliseconds while it is enabled.
 */
@SuppressWarnings("serial")
public class WowTimer extends JComponent {

	static class WowTimerEvent extends EventObject {

		WowTimerEvent(Object source) {
			super(source);
		}
	}

	interface WowTimerListener {

		public void timer(WowTimerEvent e);
	}

	private WowTimerListener listener;
	private final Timer timer = new Timer(0, e -> {
		if (listener != null)
			listener.timer(new WowTimerEvent(this));
	});

	/**
	 * Starts disabled, so the timer runs only once it is enabled.
	 */
	public WowTimer() {
		super.setEnabled(false);
	}

	/**
	 * Enabling (re)starts the timer, disabling stops it.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (enabled)
			timer.restart();
		else
			timer.stop();
	}

	/**
	 * A running timer restarts with the new delay.
	 */
	public void setDelay(int delay) {
		timer.setInitialDelay(delay);
		timer.setDelay(delay);
		if (timer.isRunning())
			timer.restart();
	}

	/**
	 * The timer stops when the component leaves its window, e.g. when the form is disposed.
	 */
	@Override
	public void removeNotify() {
		super.removeNotify();
		timer.stop();
	}

	void setListener(WowTimerListener listener) {
		this.listener = listener;
	}
}
