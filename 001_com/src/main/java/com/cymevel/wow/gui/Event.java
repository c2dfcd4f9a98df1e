/*
 * Represents one GUI event as a window id, event type id, widget id, int payload, optional string
 * parameters and a discarded flag, and serialises it through Externalizable. Only the four int
 * fields are written and read. After a round trip, parameters is null and discarded is false,
 * whatever they held before. The static isKeyStateEvent splits event ids into button and key up,
 * down or press events versus all others, and the instance form applies it to this event's own id.
 */
package com.cymevel.wow.gui;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class Event implements Externalizable {
    private static final long serialVersionUID = 1L;
	public static final int MOUSE_CLICK_EVENT_ID = 1;
	public static final int MOUSE_DOWN_EVENT_ID = 2;
	public static final int MOUSE_MOVE_EVENT_ID = 3;
	public static final int MOUSE_UP_EVENT_ID = 4;
	public static final int TIMER_EVENT_ID = 5;
	public static final int START_EVENT_ID = 6;
	public static final int STOP_EVENT_ID = 7;
	public static final int DBLCLICK_EVENT_ID = 8;
	public static final int CHANGE_EVENT_ID = 9;
	public static final int HSCROLL_EVENT_ID = 10;
	public static final int VSCROLL_EVENT_ID = 11;
	public static final int MAX_TEXT_EVENT_ID = 12;
	public static final int NO_SPACE_EVENT_ID = 13;
	public static final int END_SCROLL_EVENT_ID = 14;
	public static final int THUMB_POS_EVENT_ID = 15;
	public static final int THUMB_TRK_EVENT_ID = 16;
	public static final int BOTTOM_EVENT_ID = 17;
	public static final int TOP_EVENT_ID = 18;
	public static final int END_TRACK_EVENT_ID = 19;
	public static final int LINE_DOWN_EVENT_ID = 20;
	public static final int LINE_UP_EVENT_ID = 21;
	public static final int PAGE_DOWN_EVENT_ID = 22;
	public static final int PAGE_UP_EVENT_ID = 23;
	public static final int SEL_CHANGE_EVENT_ID = 24;
	public static final int SEL_CHANGING_EVENT_ID = 25;
	public static final int DROP_DOWN_EVENT_ID = 26;
	public static final int EDIT_CHANGE_EVENT_ID = 27;
	public static final int LINE_LEFT_EVENT_ID = 28;
	public static final int LINE_RIGHT_EVENT_ID = 29;
	public static final int PAGE_LEFT_EVENT_ID = 30;
	public static final int PAGE_RIGHT_EVENT_ID = 31;
	public static final int ACTIVATE_EVENT_ID = 32;
	public static final int CLOSE_EVENT_ID = 33;
	public static final int CREATE_EVENT_ID = 34;
	public static final int ENABLE_EVENT_ID = 35;
	public static final int GET_FOCUS_EVENT_ID = 36;
	public static final int KEY_DOWN_EVENT_ID = 37;
	public static final int KEY_PRESS_EVENT_ID = 38;
	public static final int KEY_UP_EVENT_ID = 39;
	public static final int LBUTTON_DOWN_EVENT_ID = 40;
	public static final int LBUTTON_UP_EVENT_ID = 41;
	public static final int MBUTTON_DOWN_EVENT_ID = 42;
	public static final int MBUTTON_UP_EVENT_ID = 43;
	public static final int RBUTTON_DOWN_EVENT_ID = 44;
	public static final int RBUTTON_UP_EVENT_ID = 45;
	public static final int LOSE_FOCUS_EVENT_ID = 46;
	public static final int PAINT_EVENT_ID = 47;
	public static final int SHOW_EVENT_ID = 48;
	public static final int SIZE_EVENT_ID = 49;
	public static final int GOT_FOCUS_EVENT_ID = 50;
	public static final int LOST_FOCUS_EVENT_ID = 51;
	public static final int TOOL_ITEM_EVENT_ID = 52;
	public static final int MENU_ITEM_EVENT_ID = 53;
	public static final int ACTIVEX_EVENT_ID = 54;
	/**
	 * Values 1 to 3 repeat those of MOUSE_CLICK_EVENT_ID through MOUSE_MOVE_EVENT_ID, so an int on
	 * its own does not tell which set it comes from.
	 */
	public static final int HORIZONTAL = 1;
	public static final int VERTICAL = 2;
	public static final int SELCHANGE = 3;
	private int windowId;
	private int eventId;
	private int widgetId;
	private int eventData;
	/**
	 * Changed only through setDiscarded and never serialised.
	 */
	private boolean discarded;
	private String[] parameters;

	/**
	 * Externalizable needs a public no-argument constructor. Deserialisation builds the object
	 * through it and then calls readExternal to fill the fields.
	 */
	public Event() {
		
	}
	
	/**
	 * The parameters array is kept as given, not copied, so later changes to the caller's array
	 * show through getParameters.
	 */
	public Event(int windowId, int eventId, int widgetId, int eventData, String[] parameters) {
		this.windowId = windowId;
		this.eventId = eventId;
		this.widgetId = widgetId;
		this.eventData = eventData;
		this.parameters = parameters;
	}

	public int getWindowId() {
		return this.windowId;
	}

	public int getEventId() {
		return this.eventId;
	}

	public int getWidgetId() {
		return this.widgetId;
	}

	public int getEventData() {
		return this.eventData;
	}

	public void setEventData(int eventData) {
		this.eventData = eventData;
	}

	/**
	 * Leaves out parameters and the discarded flag.
	 */
	public String debug() {
		return "Event: wId=" + this.windowId + " widgId=" + this.widgetId + " evtId=" + this.eventId + " eventData=" + this.eventData;
	}

	public boolean isDiscarded() {
		return this.discarded;
	}

	public void setDiscarded(boolean discarded) {
		this.discarded = discarded;
	}

	public String[] getParameters() {
		return this.parameters;
	}
	
	public boolean isKeyStateEvent() {
		return isKeyStateEvent(eventId);
	}
	
	/**
	 * Cases fall through to one return true. For example, KEY_DOWN_EVENT_ID (37) gives true, while
	 * MOUSE_CLICK_EVENT_ID (1) and DBLCLICK_EVENT_ID (8) give false.
	 */
	public static boolean isKeyStateEvent(int eventId) {
		switch (eventId) {
		case MOUSE_DOWN_EVENT_ID:
		case MOUSE_UP_EVENT_ID:
		case KEY_DOWN_EVENT_ID:
		case KEY_PRESS_EVENT_ID:
		case KEY_UP_EVENT_ID:
		case LBUTTON_DOWN_EVENT_ID:
		case LBUTTON_UP_EVENT_ID:
		case MBUTTON_DOWN_EVENT_ID:
		case MBUTTON_UP_EVENT_ID:
		case RBUTTON_DOWN_EVENT_ID:
		case RBUTTON_UP_EVENT_ID:
			return true;
		}
		return false;
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// Fields are written as eventId, widgetId, windowId, eventData, which differs from the
		// constructor's order. readExternal must read in exactly this order, or values land in the
		// wrong fields.
		out.writeInt(eventId);
		out.writeInt(widgetId);
		out.writeInt(windowId);
		out.writeInt(eventData);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		eventId = in.readInt();
		widgetId = in.readInt();
		windowId = in.readInt();
		eventData = in.readInt();
	}
}
