/*
 * Fetches one pending GUI event from the runtime's GUI factory and writes it into two
 * caller-supplied byte areas: a 32-byte message record (handle, wparam, lparam, message id) and a
 * 309-byte notification record. Several overlaid layouts share the notification record's 24-byte
 * header. call links the declared fields to the caller's areas and initializes them, then callImpl
 * fills in fields chosen by the event id and, for most events, by the type of widget that raised
 * it. The result is 1 when an event was translated, and 0 when none was waiting, an IOException
 * occurred or the argument count isn't three. The result also goes into arg[0] when that is a
 * CobolVar.
 */
package com.veltera.lib;

import com.veltera.gui.ScreenUtility;
import com.veltera.rts.Factory;
import com.veltera.types.CobolVar;
import com.veltera.types.NumericVar;
import com.veltera.types.PicX;
import com.cymevel.wow.WowAbstractCall;
import com.cymevel.wow.WowSystem;
import com.cymevel.wow.gui.Event;
import com.cymevel.wow.gui.Widget;

import java.io.IOException;

/**
 * Retrieves the next GUI event and returns it in the fields of a Windows
 * message structure, together with the notification header where applicable.
 */

public class WF093 extends WowAbstractCall {
	/*
	 * WIN-MSG.
	 */
	private PicX WIN_MSG_WS = Factory.getVarAlphanum((byte[]) null, 0, 32, false, null, null, null, "WIN-MSG-WS",
			false, false);

	/**
	 * Bytes 0–7 of the message record, set only when the event's window is found. Offsets given to
	 * Factory count from the start of the outermost record, not from the parent field:
	 * WIN-WPARAM-HL below starts at 8, the same offset as its parent WIN-WPARAM.
	 */
	private NumericVar WIN_MSG_HANDLE = Factory.getVarBinary(WIN_MSG_WS, 0, 8, false, null, null, null,
			"WIN-MSG-HANDLE", false, 10, 0, false, false, false, true);

	private PicX WIN_MSG_HANDLE_A = Factory.getVarAlphanum(WIN_MSG_HANDLE, 0, 8, false, null, null, null,
			"WIN-MSG-HANDLE-A", false, false);

	/*
	 * WIN-WPARAM.
	 */
	private NumericVar WIN_WPARAM = Factory.getVarLong(WIN_MSG_WS, 8, 8, false, null, null, null, "WIN-WPARAM",
			false, 10, 0, true, false, false);

	/**
	 * Splits the last four bytes of WIN-WPARAM (bytes 8–15) into two 2-byte halves, WIN-WPARAM-H
	 * at 12–13 and WIN-WPARAM-L at 14–15; bytes 8–11 are reached only through WIN-WPARAM itself.
	 */
	private PicX WIN_WPARAM_HL = Factory.getVarAlphanum(WIN_WPARAM, 8, 8, false, null, null, null, "WIN-WPARAM-HL",
			false, false);

	/**
	 * callImpl stores values such as 513, 1537 or -1 here.
	 */
	private NumericVar WIN_WPARAM_H = Factory.getVarShort(WIN_WPARAM_HL, 12, 2, false, null, null, null,
			"WIN-WPARAM-H", false, 5, 0, true, false, false);

	private NumericVar WIN_WPARAM_L = Factory.getVarShort(WIN_WPARAM_HL, 14, 2, false, null, null, null,
			"WIN-WPARAM-L", false, 5, 0, true, false, false);

	/**
	 * Reads the same two bytes as WIN-WPARAM-L through a binary declaration, for example the event
	 * data stored there for events 37 to 39.
	 */
	private NumericVar WOW_KEY_VALUE = Factory.getVarBinary(WIN_WPARAM_L, 14, 2, false, null, null, null,
			"WOW-KEY-VALUE", false, 10, 0, false, false, false, true);

	/*
	 * WIN-LPARAM.
	 */
	private NumericVar WIN_LPARAM = Factory.getVarLong(WIN_MSG_WS, 16, 8, false, null, null, null, "WIN-LPARAM",
			false, 10, 0, true, false, false);

	/**
	 * Two views over the lparam bytes 16–23; the second is split into halves at 20–21 and 22–23,
	 * mirroring the wparam split.
	 */
	private PicX WIN_LPARAM_A = Factory.getVarAlphanum(WIN_LPARAM, 16, 8, false, null, null, null, "WIN-LPARAM-A",
			false, false);

	private PicX WIN_LPARAM_HL = Factory.getVarAlphanum(WIN_LPARAM, 16, 8, false, null, null, null,
			"WIN-LPARAM-HL", false, false);

	private NumericVar WIN_LPARAM_H = Factory.getVarBinary(WIN_LPARAM_HL, 20, 2, false, null, null, null,
			"WIN-LPARAM-H", false, 5, 0, false, false, false, true);

	private NumericVar WIN_LPARAM_L = Factory.getVarBinary(WIN_LPARAM_HL, 22, 2, false, null, null, null,
			"WIN-LPARAM-L", false, 5, 0, false, false, false, true);

	/*
	 * WIN-MSG-ID.
	 */
	private NumericVar WIN_MSG_ID = Factory.getVarBinary(WIN_MSG_WS, 24, 8, false, null, null, null, "WIN-MSG-ID",
			false, 10, 0, false, false, false, true);

	/**
	 * Character view over the message id bytes 24–31; WIN-MSG-ID-A takes its last two bytes,
	 * 30–31.
	 */
	private PicX WIN_MSG_ID_RED = Factory.getVarAlphanum(WIN_MSG_ID, 24, 8, false, null, null, null,
			"WIN-MSG-ID-RED", false, false);

	private PicX WIN_MSG_ID_A = Factory.getVarAlphanum(WIN_MSG_ID_RED, 30, 2, false, null, null, null,
			"WIN-MSG-ID-A", false, false);

	/*
	 * WM-NOTIFY-WS
	 */
	private PicX WM_NOTIFY_WS = Factory.getVarAlphanum((byte[]) null, 0, 309, false, null, null, null,
			"WM-NOTIFY-WS", false, false);

	/*
	 * NMHDR-WS
	 */
	private PicX NMHDR_WS = Factory.getVarAlphanum(WM_NOTIFY_WS, 0, 309, false, null, null, null, "NMHDR-WS",
			false, false);

	/**
	 * The notification header: source handle at 0–7, source id at 8–15, and a signed code at 16–23
	 * that takes negative values such as -759. Every layout declared after NMHDR-WS starts at byte
	 * 0 of it, so all of them share these 24 bytes and differ only from byte 24 on.
	 */
	private NumericVar NMHDR_HWND_FROM = Factory.getVarBinary(NMHDR_WS, 0, 8, false, null, null, null,
			"NMHDR-HWND-FROM", false, 10, 0, false, false, false, true);

	private NumericVar NMHDR_ID_FROM = Factory.getVarBinary(NMHDR_WS, 8, 8, false, null, null, null,
			"NMHDR-ID-FROM", false, 10, 0, false, false, false, true);

	private NumericVar NMHDR_CODE = Factory.getVarLong(NMHDR_WS, 16, 8, false, null, null, null, "NMHDR-CODE",
			false, 10, 0, true, false, false);

	/*
	 * HD-NOTIFY-WS
	 */
	private PicX HD_NOTIFY_WS = Factory.getVarAlphanum(NMHDR_WS, 0, 309, false, null, null, null, "HD-NOTIFY-WS",
			false, false);

	/**
	 * The header layout spans the full 309 bytes: item at 24–31, button at 32–39, and an item area
	 * from 40 to 308.
	 */
	private NumericVar HD_NOTIFY_ITEM = Factory.getVarBinary(HD_NOTIFY_WS, 24, 8, false, null, null, null,
			"HD-NOTIFY-ITEM", false, 10, 0, false, false, false, true);

	private NumericVar HD_NOTIFY_BUTTON = Factory.getVarBinary(HD_NOTIFY_WS, 32, 8, false, null, null, null,
			"HD-NOTIFY-BUTTON", false, 10, 0, false, false, false, true);

	private PicX HD_NOTIFY_ITEM_WS = Factory.getVarAlphanum(HD_NOTIFY_WS, 40, 269, false, null, null, null,
			"HD-NOTIFY-ITEM-WS", false, false);

	/**
	 * Item area: mask at 40–43, position at 44–51, text at 52–291, text maximum at 300–307 and a
	 * one-digit format byte at 308, which ends exactly at the record length of 309.
	 */
	private PicX HDN_ITEM_MASK = Factory.getVarAlphanum(HD_NOTIFY_ITEM_WS, 40, 4, false, null, null, null,
			"HDN-ITEM-MASK", false, false);

	private NumericVar HDN_ITEM_XY = Factory.getVarBinary(HD_NOTIFY_ITEM_WS, 44, 8, false, null, null, null,
			"HDN-ITEM-XY", false, 10, 0, false, false, false, true);

	private PicX HDN_ITEM_TEXT = Factory.getVarAlphanum(HD_NOTIFY_ITEM_WS, 52, 240, false, null, null, null,
			"HDN-ITEM-TEXT", false, false);

	private NumericVar HDN_ITEM_TEXTMAX = Factory.getVarBinary(HD_NOTIFY_ITEM_WS, 300, 8, false, null, null, null,
			"HDN-ITEM-TEXTMAX", false, 10, 0, false, false, false, true);

	private NumericVar HDN_ITEM_FMT = Factory.getVarDisplayAcu(HD_NOTIFY_ITEM_WS, 308, 1, false, null, null, null,
			"HDN-ITEM-FMT", false, 1, 0, false, false, false);

	/*
	 * TAB-NOTIFY-WS
	 */
	private PicX TAB_NOTIFY_WS = Factory.getVarAlphanum(NMHDR_WS, 0, 40, false, null, null, null, "TAB-NOTIFY-WS",
			false, false);

	/**
	 * The 40-byte tab layout adds two 8-byte fields after the header, at 24–31 and 32–39.
	 */
	private NumericVar TCN_VKEY = Factory.getVarBinary(TAB_NOTIFY_WS, 24, 8, false, null, null, null, "TCN-VKEY",
			false, 10, 0, false, false, false, true);

	private NumericVar TCN_FLAGS = Factory.getVarBinary(TAB_NOTIFY_WS, 32, 8, false, null, null, null, "TCN-FLAGS",
			false, 10, 0, false, false, false, true);

	/*
	 * ACTIVEX-WITH-ARGS-NOTIFY-WS
	 */
	private PicX ACTIVEX_WITH_ARGS_NOTIFY_WS = Factory.getVarAlphanum(NMHDR_WS, 0, 32, false, null, null, null,
			"ACTIVEX-WITH-ARGS-NOTIFY-WS", false, false);

	/**
	 * The 32-byte layout adds two 4-byte signed ints at 24 and 28; callImpl fills both only for
	 * event 54.
	 */
	private NumericVar AXN_DISPID = Factory.getVarInt(ACTIVEX_WITH_ARGS_NOTIFY_WS, 24, 4, false, null, null, null,
			"AXN-DISPID", false, 10, 0, true, false, false);

	private NumericVar AXN_EVENT_HANDLE = Factory.getVarInt(ACTIVEX_WITH_ARGS_NOTIFY_WS, 28, 4, false, null, null,
			null, "AXN-EVENT-HANDLE", false, 10, 0, true, false, false);

	/*
	 * MOUSE-EVENT-NOTIFY-WS
	 */
	private PicX MOUSE_EVENT_NOTIFY_WS = Factory.getVarAlphanum(NMHDR_WS, 0, 48, false, null, null, null,
			"MOUSE-EVENT-NOTIFY-WS", false, false);

	/**
	 * The 48-byte mouse layout has a button area at 24–31, with the mask covering the same 8
	 * bytes, and 4-byte X and Y positions at 36–39 and 44–47.
	 */
	private PicX ME_NOTIFY_BUTTON_WS = Factory.getVarAlphanum(MOUSE_EVENT_NOTIFY_WS, 24, 8, false, null, null, null,
			"ME-NOTIFY-BUTTON-WS", false, false);

	private PicX MEN_BUTTON_MASK = Factory.getVarAlphanum(ME_NOTIFY_BUTTON_WS, 24, 8, false, null, null, null,
			"MEN-BUTTON-MASK", false, false);

	private NumericVar ME_NOTIFY_X_POSITION = Factory.getVarBinary(MOUSE_EVENT_NOTIFY_WS, 36, 4, false, null, null,
			null, "ME-NOTIFY-X-POSITION", false, 10, 0, false, false, false, true);

	private NumericVar ME_NOTIFY_Y_POSITION = Factory.getVarBinary(MOUSE_EVENT_NOTIFY_WS, 44, 4, false, null, null,
			null, "ME-NOTIFY-Y-POSITION", false, 10, 0, false, false, false, true);

	/**
	 * Calls setAsRedefines on each field that shares storage with an earlier field: the alternate
	 * views of handle, wparam, lparam and message id, plus the four layouts over NMHDR-WS.
	 */
	public WF093() {
		WIN_MSG_HANDLE_A.setAsRedefines();
		WIN_WPARAM_HL.setAsRedefines();
		WOW_KEY_VALUE.setAsRedefines();
		WIN_LPARAM_A.setAsRedefines();
		WIN_LPARAM_HL.setAsRedefines();
		WIN_MSG_ID_RED.setAsRedefines();
		HD_NOTIFY_WS.setAsRedefines();
		TAB_NOTIFY_WS.setAsRedefines();
		ACTIVEX_WITH_ARGS_NOTIFY_WS.setAsRedefines();
		MOUSE_EVENT_NOTIFY_WS.setAsRedefines();
	}

	/**
	 * Expects arg[0] as the result holder, arg[1] as the 32-byte message area and arg[2] as the
	 * notification area.
	 */
	public Object call(Object[] arg) {
		int Return;
		if (arg.length == 3) {
			// Linking must come before initialize so that initialization acts on the caller's
			// storage. Fields a given event leaves untouched then hold their initialized contents,
			// not values from an earlier call.
			WIN_MSG_WS.link((CobolVar) arg[1]);
			WM_NOTIFY_WS.link((CobolVar) arg[2]);
			WIN_MSG_WS.initialize(null, null, false);
			WM_NOTIFY_WS.initialize(null, null, false);
			Return = callImpl(arg);
		} else {
			// With any other argument count, neither area is linked or changed, and the result is
			// 0.
			Return = 0;
		}
		// The result is delivered both through arg[0], when that is a CobolVar, and as the
		// returned numeric literal.
		if (arg.length > 0 && arg[0] instanceof CobolVar) {
			((CobolVar) arg[0]).set(Return);
		}
		return NumericVar.literal(Return, false);
	}

	/**
	 * Holds the translation from one event to message fields. Control returns 1 once the switch
	 * completes, whether or not the event id or widget type matched a case; it returns 0 only for
	 * no event or an IOException.
	 */
	private int callImpl(Object[] arg) {
		try {
			Event event = getWowGuiFactory().getMessage();
			// When no event is pending, the caller's areas stay as call initialized them.
			if (event == null) {
				return 0;
			}
			// One-element array used as an out-parameter; findWidget puts the handle it finds into
			// h[0].
			int[] h = new int[1];
			Widget wnd = WowSystem.findWidget(event.getWindowId(), h);
			// WIN-MSG-HANDLE is set from h[0] only when the window lookup succeeds.
			if (wnd != null) {
				WIN_MSG_HANDLE.set(h[0]);
			}
			// Event 53 bypasses the widget lookup. h[0] still holds the window handle from the
			// lookup above, but this branch doesn't use it: lparam is forced to 0 and the event
			// data goes into the low wparam half.
			if (event.getEventId() == 53) {
				WIN_MSG_ID.set(273);
				WIN_LPARAM.set(0);
				WIN_WPARAM_L.set(event.getEventData());
			} else {
				// Reusing h overwrites the window handle, so every later h[0] in this method is
				// the widget's handle.
				Widget w = WowSystem.findWidget(event.getWidgetId(), h);
				// Type 0 stands for "widget not found". No inner case matches 0, so inner-only
				// branches such as events 9 and 37 then set no message id.
				int widgetType = (w != null) ? w.getType() : 0;
				// translate the event into the matching Windows message fields
				switch (event.getEventId()) {
				// Example: event 1 from a widget of type 21 gives message id 32968, wparam high
				// 513, and lparam set to the widget's handle; type 8 instead gives 273 with high
				// 1.
				case 1:
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 2:
					case 3:
						WIN_MSG_ID.set(32968);
						WIN_WPARAM_H.set(514);
						break;
					case 4:
					case 5:
					case 6:
						WIN_MSG_ID.set(273);
						WIN_WPARAM_H.set(0);
						break;
					case 8:
						WIN_MSG_ID.set(273);
						WIN_WPARAM_H.set(1);
						break;
					case 9:
						WIN_MSG_ID.set(273);
						WIN_WPARAM_H.set(1);
						break;
					case 21:
						WIN_MSG_ID.set(32968);
						WIN_WPARAM_H.set(513);
						break;
					}
					break;
				// Events 2, 3 and 4 differ only in the header code (1, 3 and 2), which is set for
				// the listed types only. For other types the code keeps its initialized value
				// while the message id and source handle are still set.
				case 2:
					WIN_MSG_ID.set(32971);
					NMHDR_HWND_FROM.set(h[0]);
					switch (widgetType) {
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 8:
					case 9:
					case 21:
						NMHDR_CODE.set(1);
						break;
					}
					break;
				case 3:
					WIN_MSG_ID.set(32971);
					NMHDR_HWND_FROM.set(h[0]);
					switch (widgetType) {
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 8:
					case 9:
					case 21:
						NMHDR_CODE.set(3);
						break;
					}
					break;
				case 4:
					WIN_MSG_ID.set(32971);
					NMHDR_HWND_FROM.set(h[0]);
					switch (widgetType) {
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 8:
					case 9:
					case 21:
						NMHDR_CODE.set(2);
						break;
					}
					break;
				case 5:
					WIN_MSG_ID.set(275);
					WIN_LPARAM.set(h[0]);
					break;
				case 6:
					WIN_MSG_ID.set(273);
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 17:
						WIN_WPARAM_H.set(1);
						break;
					}
					break;
				case 7:
					WIN_MSG_ID.set(273);
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 17:
						WIN_WPARAM_H.set(2);
						break;
					}
					break;
				case 8:
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 2:
						WIN_MSG_ID.set(32968);
						WIN_WPARAM_H.set(515);
						break;
					case 8:
						WIN_MSG_ID.set(273);
						WIN_WPARAM_H.set(2);
						break;
					case 9:
						WIN_MSG_ID.set(273);
						WIN_WPARAM_H.set(2);
						break;
					}
					break;
				// Only widget types 3, 18 and 19 produce anything for event 9. Type 3 fills the
				// message record, while 18 and 19 fill the notification header instead.
				case 9:
					switch (widgetType) {
					case 3:
						WIN_MSG_ID.set(273);
						WIN_LPARAM.set(h[0]);
						WIN_WPARAM_H.set(768);
						break;
					case 18:
						WIN_MSG_ID.set(78);
						NMHDR_HWND_FROM.set(h[0]);
						NMHDR_CODE.set(-759);
						break;
					case 19:
						WIN_MSG_ID.set(78);
						NMHDR_HWND_FROM.set(h[0]);
						NMHDR_CODE.set(-749);
						break;
					}
					break;
				case 10:
					WIN_MSG_ID.set(273);
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 3:
						WIN_WPARAM_H.set(1537);
						break;
					}
					break;
				case 11:
					WIN_MSG_ID.set(273);
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 3:
						WIN_WPARAM_H.set(1538);
						break;
					}
					break;
				case 12:
					WIN_MSG_ID.set(273);
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 3:
						WIN_WPARAM_H.set(1281);
						break;
					}
					break;
				case 13:
					WIN_MSG_ID.set(273);
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 3:
						WIN_WPARAM_H.set(1280);
						break;
					// Stores a negative value into the signed high half.
					case 9:
						WIN_WPARAM_H.set(-1);
						break;
					}
					break;
				// For events 14 to 16, event data of exactly 1 selects 276; every other value,
				// including 0, selects 277. The low wparam half is then set only for the listed
				// types.
				case 14:
					if (event.getEventData() == 1) {
						WIN_MSG_ID.set(276);
					} else {
						WIN_MSG_ID.set(277);
					}
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 10:
					case 11:
					case 20:
						WIN_WPARAM_L.set(8);
						break;
					}
					break;
				case 15:
					if (event.getEventData() == 1) {
						WIN_MSG_ID.set(276);
					} else {
						WIN_MSG_ID.set(277);
					}
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 10:
					case 11:
					case 20:
						WIN_WPARAM_L.set(4);
						break;
					case 15:
						WIN_WPARAM_L.set(4);
						break;
					}
					break;
				case 16:
					if (event.getEventData() == 1) {
						WIN_MSG_ID.set(276);
					} else {
						WIN_MSG_ID.set(277);
					}
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 10:
					case 11:
						WIN_WPARAM_L.set(5);
						break;
					case 15:
						WIN_WPARAM_L.set(5);
						break;
					}
					break;
				// Events 17 to 19 set a message id only for type 15, so for other types only
				// lparam changes.
				case 17:
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 15:
						if (event.getEventData() == 1) {
							WIN_MSG_ID.set(276);
						} else {
							WIN_MSG_ID.set(277);
						}
						WIN_WPARAM_L.set(7);
						break;
					}
					break;
				case 18:
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 15:
						if (event.getEventData() == 1) {
							WIN_MSG_ID.set(276);
						} else {
							WIN_MSG_ID.set(277);
						}
						WIN_WPARAM_L.set(6);
						break;
					}
					break;
				case 19:
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 15:
						if (event.getEventData() == 1) {
							WIN_MSG_ID.set(276);
						} else {
							WIN_MSG_ID.set(277);
						}
						WIN_WPARAM_L.set(8);
						break;
					}
					break;
				// For events 20 to 23, type 10 always gets 277 regardless of the event data, while
				// type 15 still picks 276 or 277 from it; both types store the same low wparam
				// value.
				case 20:
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 10:
						WIN_MSG_ID.set(277);
						WIN_WPARAM_L.set(1);
						break;
					case 15:
						if (event.getEventData() == 1) {
							WIN_MSG_ID.set(276);
						} else {
							WIN_MSG_ID.set(277);
						}
						WIN_WPARAM_L.set(1);
						break;
					}
					break;
				case 21:
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 10:
						WIN_MSG_ID.set(277);
						WIN_WPARAM_L.set(0);
						break;
					case 15:
						if (event.getEventData() == 1) {
							WIN_MSG_ID.set(276);
						} else {
							WIN_MSG_ID.set(277);
						}
						WIN_WPARAM_L.set(0);
						break;
					}
					break;
				case 22:
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 10:
						WIN_MSG_ID.set(277);
						WIN_WPARAM_L.set(3);
						break;
					case 15:
						if (event.getEventData() == 1) {
							WIN_MSG_ID.set(276);
						} else {
							WIN_MSG_ID.set(277);
						}
						WIN_WPARAM_L.set(3);
						break;
					}
					break;
				case 23:
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 10:
						WIN_MSG_ID.set(277);
						WIN_WPARAM_L.set(2);
						break;
					case 15:
						if (event.getEventData() == 1) {
							WIN_MSG_ID.set(276);
						} else {
							WIN_MSG_ID.set(277);
						}
						WIN_WPARAM_L.set(2);
						break;
					}
					break;
				// Events 24 and 25 set the notification code only for type 12, at -551 and -552
				// respectively.
				case 24:
					WIN_MSG_ID.set(78);
					NMHDR_HWND_FROM.set(h[0]);
					switch (widgetType) {
					case 12:
						NMHDR_CODE.set(-551);
						break;
					}
					break;
				case 25:
					WIN_MSG_ID.set(78);
					NMHDR_HWND_FROM.set(h[0]);
					switch (widgetType) {
					case 12:
						NMHDR_CODE.set(-552);
						break;
					}
					break;
				case 26:
					WIN_MSG_ID.set(273);
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 9:
						WIN_WPARAM_H.set(7);
						break;
					}
					break;
				case 27:
					WIN_MSG_ID.set(273);
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 9:
						WIN_WPARAM_H.set(5);
						break;
					}
					break;
				// Events 28 to 31 always use 276 and differ only in the low wparam value (0 to 3),
				// which is set for type 11 only.
				case 28:
					WIN_MSG_ID.set(276);
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 11:
						WIN_WPARAM_L.set(0);
						break;
					}
					break;
				case 29:
					WIN_MSG_ID.set(276);
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 11:
						WIN_WPARAM_L.set(1);
						break;
					}
					break;
				case 30:
					WIN_MSG_ID.set(276);
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 11:
						WIN_WPARAM_L.set(2);
						break;
					}
					break;
				case 31:
					WIN_MSG_ID.set(276);
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 11:
						WIN_WPARAM_L.set(3);
						break;
					}
					break;
				// Events 32 to 36 and 40 to 49 set only a fixed message id, with no lparam, wparam
				// or header change.
				case 32:
					WIN_MSG_ID.set(6);
					break;
				case 33:
					WIN_MSG_ID.set(16);
					break;
				case 34:
					WIN_MSG_ID.set(1);
					break;
				case 35:
					WIN_MSG_ID.set(10);
					break;
				case 36:
					WIN_MSG_ID.set(7);
					break;
				// For events 37 to 39, type 1 sets only the message id (256, 258 or 257). The
				// listed control types instead use 32968 with the same number in the high wparam
				// half and the event data in the low half. Type 12 is handled only for event 37,
				// through the header.
				case 37:
					switch (widgetType) {
					case 1:
						WIN_MSG_ID.set(256);
						break;
					case 3:
					case 4:
					case 5:
					case 6:
					case 8:
					case 9:
					case 18:
					case 19:
						WIN_MSG_ID.set(32968);
						WIN_LPARAM.set(h[0]);
						WIN_WPARAM_H.set(256);
						WIN_WPARAM_L.set(event.getEventData());
						break;
					case 12:
						WIN_MSG_ID.set(78);
						NMHDR_HWND_FROM.set(h[0]);
						NMHDR_CODE.set(-550);
						break;
					}
					break;
				case 38:
					switch (widgetType) {
					case 1:
						WIN_MSG_ID.set(258);
						break;
					case 3:
					case 4:
					case 5:
					case 6:
					case 8:
					case 9:
					case 18:
					case 19:
						WIN_MSG_ID.set(32968);
						WIN_LPARAM.set(h[0]);
						WIN_WPARAM_H.set(258);
						WIN_WPARAM_L.set(event.getEventData());
						break;
					}
					break;
				case 39:
					switch (widgetType) {
					case 1:
						WIN_MSG_ID.set(257);
						break;
					case 3:
					case 4:
					case 5:
					case 6:
					case 8:
					case 9:
					case 18:
					case 19:
						WIN_MSG_ID.set(32968);
						WIN_LPARAM.set(h[0]);
						WIN_WPARAM_H.set(257);
						WIN_WPARAM_L.set(event.getEventData());
						break;
					}
					break;
				case 40:
					WIN_MSG_ID.set(513);
					break;
				case 41:
					WIN_MSG_ID.set(514);
					break;
				case 42:
					WIN_MSG_ID.set(519);
					break;
				case 43:
					WIN_MSG_ID.set(520);
					break;
				case 44:
					WIN_MSG_ID.set(516);
					break;
				case 45:
					WIN_MSG_ID.set(517);
					break;
				case 46:
					WIN_MSG_ID.set(8);
					break;
				case 47:
					WIN_MSG_ID.set(15);
					break;
				case 48:
					WIN_MSG_ID.set(24);
					break;
				case 49:
					WIN_MSG_ID.set(5);
					break;
				// Events 50 and 51 always set lparam, but the message id only for types 3, 4, 5,
				// 6, 8, 9, 18 and 19, with paired high values (256/512, 7/8, 4/5, 3/4).
				case 50:
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 3:
						WIN_MSG_ID.set(273);
						WIN_WPARAM_H.set(256);
						break;
					case 4:
					case 5:
					case 6:
					case 18:
					case 19:
						WIN_MSG_ID.set(32968);
						WIN_WPARAM_H.set(7);
						break;
					case 8:
						WIN_MSG_ID.set(273);
						WIN_WPARAM_H.set(4);
						break;
					case 9:
						WIN_MSG_ID.set(273);
						WIN_WPARAM_H.set(3);
						break;
					}
					break;
				case 51:
					WIN_LPARAM.set(h[0]);
					switch (widgetType) {
					case 3:
						WIN_MSG_ID.set(273);
						WIN_WPARAM_H.set(512);
						break;
					case 4:
					case 5:
					case 6:
					case 18:
					case 19:
						WIN_MSG_ID.set(32968);
						WIN_WPARAM_H.set(8);
						break;
					case 8:
						WIN_MSG_ID.set(273);
						WIN_WPARAM_H.set(5);
						break;
					case 9:
						WIN_MSG_ID.set(273);
						WIN_WPARAM_H.set(4);
						break;
					}
					break;
				// Event 52 sets all three fields regardless of widget type.
				case 52:
					WIN_MSG_ID.set(273);
					WIN_LPARAM.set(h[0]);
					WIN_WPARAM_L.set(event.getEventData());
					break;
				// Event 54 writes to both areas: the message record gets id 32872 and the widget
				// handle, and the notification area's ints at 24 and 28 get the event data and the
				// widget id.
				case 54:
					WIN_MSG_ID.set(32872);
					WIN_LPARAM.set(h[0]);
					AXN_DISPID.set(event.getEventData());
					// The client id under which WF0CB/WF0CC find the event's arguments.
					AXN_EVENT_HANDLE.set(event.getWidgetId());
					break;
				}

			}
			// Reached for every event once translation finishes, including unrecognized ids.
			return 1;
		} catch (IOException e) {
			ScreenUtility.handleIOException(e);
			return 0;
		}
	}

}
