/*
 * Carries one GUI event as four ints (the window id, widget id, event-kind id and an
 * event-specific data word) plus a local discarded flag. Instances are built with the
 * four-argument constructor, or created empty by the public no-argument constructor and then
 * filled by readExternal. writeExternal and readExternal exchange the four ints in one fixed
 * order. isKeyStateEvent classifies the event kind, so callers can pick out down and up events
 * from the rest.
 */
package com.cymevel.wow.gui;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class Event implements Externalizable {
   private static final long serialVersionUID = 1L;

   /**
    * Event kinds are numbered consecutively from 1 to 0x36 (54) with no gaps, so 0 never names a
    * kind and a new kind needs a value outside this range to stay unique.
    */
   public static final int        MOUSE_CLICK_EVENT_ID                = 0x0001;
   public static final int        MOUSE_DOWN_EVENT_ID                 = 0x0002;
   public static final int        MOUSE_MOVE_EVENT_ID                 = 0x0003;
   public static final int        MOUSE_UP_EVENT_ID                   = 0x0004;
   public static final int        TIMER_EVENT_ID                      = 0x0005;
   public static final int        START_EVENT_ID                      = 0x0006;
   public static final int        STOP_EVENT_ID                       = 0x0007;
   public static final int        DBLCLICK_EVENT_ID                   = 0x0008;
   public static final int        CHANGE_EVENT_ID                     = 0x0009;
   public static final int        HSCROLL_EVENT_ID                    = 0x000a;
   public static final int        VSCROLL_EVENT_ID                    = 0x000b;
   public static final int        MAX_TEXT_EVENT_ID                   = 0x000c;
   public static final int        NO_SPACE_EVENT_ID                   = 0x000d;
   public static final int        END_SCROLL_EVENT_ID                 = 0x000e;
   public static final int        THUMB_POS_EVENT_ID                  = 0x000f;
   public static final int        THUMB_TRK_EVENT_ID                  = 0x0010;
   public static final int        BOTTOM_EVENT_ID                     = 0x0011;
   public static final int        TOP_EVENT_ID                        = 0x0012;
   public static final int        END_TRACK_EVENT_ID                  = 0x0013;
   public static final int        LINE_DOWN_EVENT_ID                  = 0x0014;
   public static final int        LINE_UP_EVENT_ID                    = 0x0015;
   public static final int        PAGE_DOWN_EVENT_ID                  = 0x0016;
   public static final int        PAGE_UP_EVENT_ID                    = 0x0017;
   public static final int        SEL_CHANGE_EVENT_ID                 = 0x0018;
   public static final int        SEL_CHANGING_EVENT_ID               = 0x0019;
   public static final int        DROP_DOWN_EVENT_ID                  = 0x001a;
   public static final int        EDIT_CHANGE_EVENT_ID                = 0x001b;
   public static final int        LINE_LEFT_EVENT_ID                  = 0x001c;
   public static final int        LINE_RIGHT_EVENT_ID                 = 0x001d;
   public static final int        PAGE_LEFT_EVENT_ID                  = 0x001e;
   public static final int        PAGE_RIGHT_EVENT_ID                 = 0x001f;
   public static final int        ACTIVATE_EVENT_ID                   = 0x0020;
   public static final int        CLOSE_EVENT_ID                      = 0x0021;
   public static final int        CREATE_EVENT_ID                     = 0x0022;
   public static final int        ENABLE_EVENT_ID                     = 0x0023;
   public static final int        GET_FOCUS_EVENT_ID                  = 0x0024;
   public static final int        KEY_DOWN_EVENT_ID                   = 0x0025;
   public static final int        KEY_PRESS_EVENT_ID                  = 0x0026;
   public static final int        KEY_UP_EVENT_ID                     = 0x0027;
   public static final int        LBUTTON_DOWN_EVENT_ID               = 0x0028;
   public static final int        LBUTTON_UP_EVENT_ID                 = 0x0029;
   public static final int        MBUTTON_DOWN_EVENT_ID               = 0x002a;
   public static final int        MBUTTON_UP_EVENT_ID                 = 0x002b;
   public static final int        RBUTTON_DOWN_EVENT_ID               = 0x002c;
   public static final int        RBUTTON_UP_EVENT_ID                 = 0x002d;
   public static final int        LOSE_FOCUS_EVENT_ID                 = 0x002e;
   public static final int        PAINT_EVENT_ID                      = 0x002f;
   public static final int        SHOW_EVENT_ID                       = 0x0030;
   public static final int        SIZE_EVENT_ID                       = 0x0031;
   public static final int        GOT_FOCUS_EVENT_ID                  = 0x0032;
   public static final int        LOST_FOCUS_EVENT_ID                 = 0x0033;
   public static final int        TOOL_ITEM_EVENT_ID                  = 0x0034;
   public static final int        MENU_ITEM_EVENT_ID                  = 0x0035;
   public static final int        ACTIVEX_EVENT_ID                    = 0x0036;

   public static final int        HORIZONTAL             = 1 ;
   public static final int        VERTICAL               = 2 ;

   private int     windowId;
   private int     eventId;
   private int     widgetId;
   private int     eventData;
   /**
    * This flag is kept only in memory: writeExternal does not send it, so a deserialized event
    * always starts with discarded false.
    */
   private boolean discarded;

   /**
    * Externalizable requires a public no-argument constructor; deserialization creates the object
    * through it and then calls readExternal, so every field is zero until that call.
    */
   public Event() {
   }

   public Event(final int windowId, final int eventId, final int widgetId, final int eventData) {
      this.windowId  = windowId;
      this.eventId   = eventId;
      this.widgetId  = widgetId;
      this.eventData = eventData;
   }

   public int getWindowId() {
      return windowId;
   }

   public int getEventId() {
      return eventId;
   }

   public int getWidgetId() {
      return widgetId;
   }

   public int getEventData() {
      return eventData;
   }

   /**
    * eventData is the only one of the four ints with a setter, so the three ids set at
    * construction or by readExternal stay fixed afterwards.
    */
   public void setEventData(final int ed) {
      eventData = ed;
   }

   /**
    * For window 3, widget 7, a KEY_DOWN kind (0x25 = 37) and data 65, this gives "Event: wId=3
    * widgId=7 evtId=37 eventData=65"; the discarded flag is not included.
    */
   public String debug() {
      return "Event: wId="+windowId+" widgId="+widgetId+" evtId="+eventId+" eventData="+eventData;
   }

   public boolean isDiscarded() {
      return discarded;
   }

   public void setDiscarded(final boolean d) {
      discarded = d;
   }

   public boolean isKeyStateEvent() {
	   return isKeyStateEvent(eventId);
   }

   /**
    * Returns true for exactly ten kinds: generic mouse down and up, key down and up, and the down
    * and up of each of the three mouse buttons. KEY_PRESS, click and double-click kinds return
    * false.
    */
   public static boolean isKeyStateEvent(final int eventId) {
	   switch (eventId) {
	   case Event.MOUSE_DOWN_EVENT_ID:
	   case Event.MOUSE_UP_EVENT_ID:
	   case Event.KEY_DOWN_EVENT_ID:
	   case Event.KEY_UP_EVENT_ID:
	   case Event.LBUTTON_DOWN_EVENT_ID:
	   case Event.LBUTTON_UP_EVENT_ID:
	   case Event.MBUTTON_DOWN_EVENT_ID:
	   case Event.MBUTTON_UP_EVENT_ID:
	   case Event.RBUTTON_DOWN_EVENT_ID:
	   case Event.RBUTTON_UP_EVENT_ID:
		   return true;
	   default:
		   return false;
	   }
   }

   /**
    * Writes eventId, widgetId, windowId, eventData in that order, which differs from the
    * constructor's parameter order; readExternal must use the same order or the values land in the
    * wrong fields.
    */
   @Override public void writeExternal(final ObjectOutput out) throws IOException {
      out.writeInt(eventId);
      out.writeInt(widgetId);
      out.writeInt(windowId);
      out.writeInt(eventData);
   }

   /**
    * Mirrors writeExternal field for field; readInt throws EOFException if the stream ends before
    * four ints are read, and fields read before that point stay assigned.
    */
   @Override public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
      eventId   = in.readInt();
      widgetId  = in.readInt();
      windowId  = in.readInt();
      eventData = in.readInt();
   }
}
