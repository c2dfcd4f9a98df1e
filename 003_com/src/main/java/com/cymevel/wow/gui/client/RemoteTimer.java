/*
 * Wraps a WowTimer component as a remote timer: setInterval passes the delay to it, and setEnabled
 * enables or disables it. Once addListeners has installed this object as the timer's listener,
 * each tick is pushed as a timer event with value 0.
 */
package com.cymevel.wow.gui.client;

import com.cymevel.wow.gui.Event;

import javax.swing.JComponent;

public class RemoteTimer extends RemoteComponent implements WowTimer.WowTimerListener
{
	private boolean enabled;
	private int interval;
	@SuppressWarnings("unused")
	private boolean noredraw;
	@SuppressWarnings("unused")
	private String tag;

	public boolean isEnabled()
	{
		return enabled;
	}

	public int getInterval()
	{
		return interval;
	}

	public boolean isNoredraw()
	{
		return noredraw;
	}

	public String getTag()
	{
		return tag;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
		getGUIComponent().setEnabled(enabled);
	}
	
	public void addListeners()
	{
		((WowTimer)getGUIComponent()).setListener(this);
	}
	
	public void setInterval(int interval)
	{
		this.interval = interval;
		((WowTimer)getGUIComponent()).setDelay(interval);
	}

	public void setNoredraw(boolean noredraw)
	{
		this.noredraw = noredraw;
	}

	public void setTag(String tag)
	{
		this.tag = tag;
	}

	protected JComponent createGUIComponent()
	{
		return new WowTimer();
	}
	
	public int getRemoteWidgetType()
	{
		return 22;
	}

	public String getLayoutDataKey()
	{
		return TIMER_KEY;
	}

	public void timer(WowTimer.WowTimerEvent e)
	{
		// The event carries no data of its own; the value is always 0.
		pushEvent(Event.TIMER_EVENT_ID, 0);
	}
}
