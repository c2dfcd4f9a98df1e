/*
 * Takes one pending event from the GUI factory and writes it into two byte records supplied by the
 * caller: a 32-byte message record (handle, two parameter words, message id) and a 309-byte
 * notification record whose header is overlaid by several alternative layouts. call links both
 * records to its second and third arguments, clears them, and hands over to callImpl. callImpl
 * returns 1 when an event was taken and 0 otherwise, and call stores that result in the first
 * argument and also returns it. callImpl resolves the event's window and widget to handles with
 * WowSystem.findWidget. It then chooses the message id, the parameter halves and the header fields
 * from the event id and, for most event ids, from the widget's type. The field objects belong to
 * the instance but are relinked on every call, so they always address the storage passed in that
 * call.
 */
package com.veltera.lib_n;

import com.veltera.gui.ScreenUtility;
import com.veltera.rts.Memory;
import com.veltera.rts_n.Factory;
import com.veltera.types_n.CobolVar;
import com.veltera.types_n.NumericVar;
import com.veltera.types_n.PicX;
import com.cymevel.wow.WowAbstractCall;
import com.cymevel.wow.WowSystem;
import com.cymevel.wow.gui.Event;
import com.cymevel.wow.gui.Widget;

import java.io.IOException;

public class WF093 extends WowAbstractCall {
    /**
     * Message record with no storage of its own (null memory) until call links it to the second
     * argument. Offsets in these declarations count from the start of the whole record, not from
     * the parent: WIN-WPARAM at 8 spans bytes 8 to 15, and its halves at 12 and 14 lie inside that
     * range.
     */
    private PicX WIN_MSG_WS = (PicX)Factory.getVarAlphanum((Memory) null, 0, 32, false, null, null, null, "WIN-MSG-WS", false, false);
    /**
     * Bytes 0 to 7 hold the window handle that callImpl copies from the window lookup;
     * WIN-MSG-HANDLE-A views the same 8 bytes as characters.
     */
    private NumericVar WIN_MSG_HANDLE = Factory.getVarBinary(WIN_MSG_WS, 0, 8, false, null, null, null, "WIN-MSG-HANDLE", false, 10, 0, false, false, false, true);
    private PicX WIN_MSG_HANDLE_A = (PicX)Factory.getVarAlphanum(WIN_MSG_HANDLE, 0, 8, false, null, null, null, "WIN-MSG-HANDLE-A", false, false);
    /**
     * First parameter word, bytes 8 to 15, viewed again as characters by WIN-WPARAM-HL.
     */
    private NumericVar WIN_WPARAM = (NumericVar)Factory.getVarLong(WIN_MSG_WS, 8, 8, false, null, null, null, "WIN-WPARAM", false, 10, 0, true, false, false);
    private PicX WIN_WPARAM_HL = (PicX)Factory.getVarAlphanum(WIN_WPARAM, 8, 8, false, null, null, null, "WIN-WPARAM-HL", false, false);
    /**
     * The high and low halves cover only bytes 12-13 and 14-15, the last four bytes of the
     * parameter word. callImpl writes nothing into bytes 8 to 11, so they keep whatever initialize
     * left there.
     */
    private NumericVar WIN_WPARAM_H = Factory.getVarShort(WIN_WPARAM_HL, 12, 2, false, null, null, null, "WIN-WPARAM-H", false, 5, 0, true, false, false);
    private NumericVar WIN_WPARAM_L = Factory.getVarShort(WIN_WPARAM_HL, 14, 2, false, null, null, null, "WIN-WPARAM-L", false, 5, 0, true, false, false);
    /**
     * Reads the same two bytes as WIN-WPARAM-L (offset 14) as a binary value. A key code written
     * through WIN_WPARAM_L for event ids 37 to 39 can therefore be read here as well.
     */
    private NumericVar WOW_KEY_VALUE = Factory.getVarBinary(WIN_WPARAM_L, 14, 2, false, null, null, null, "WOW-KEY-VALUE", false, 10, 0, false, false, false, true);
    /**
     * Second parameter word, bytes 16 to 23. callImpl always writes it whole. The character view
     * and the HL view both cover these bytes, and the halves sit at 20-21 and 22-23.
     */
    private NumericVar WIN_LPARAM = (NumericVar)Factory.getVarLong(WIN_MSG_WS, 16, 8, false, null, null, null, "WIN-LPARAM", false, 10, 0, true, false, false);
    private PicX WIN_LPARAM_A = (PicX)Factory.getVarAlphanum(WIN_LPARAM, 16, 8, false, null, null, null, "WIN-LPARAM-A", false, false);
    private PicX WIN_LPARAM_HL = (PicX)Factory.getVarAlphanum(WIN_LPARAM, 16, 8, false, null, null, null, "WIN-LPARAM-HL", false, false);
    private NumericVar WIN_LPARAM_H = Factory.getVarBinary(WIN_LPARAM_HL, 20, 2, false, null, null, null, "WIN-LPARAM-H", false, 5, 0, false, false, false, true);
    private NumericVar WIN_LPARAM_L = Factory.getVarBinary(WIN_LPARAM_HL, 22, 2, false, null, null, null, "WIN-LPARAM-L", false, 5, 0, false, false, false, true);
    /**
     * Message id, bytes 24 to 31. WIN-MSG-ID-A, declared below, is only the last two bytes (30-31)
     * of the character view of this id.
     */
    private NumericVar WIN_MSG_ID = Factory.getVarBinary(WIN_MSG_WS, 24, 8, false, null, null, null, "WIN-MSG-ID", false, 10, 0, false, false, false, true);
    private PicX WIN_MSG_ID_RED = (PicX)Factory.getVarAlphanum(WIN_MSG_ID, 24, 8, false, null, null, null, "WIN-MSG-ID-RED", false, false);
    private PicX WIN_MSG_ID_A = (PicX)Factory.getVarAlphanum(WIN_MSG_ID_RED, 30, 2, false, null, null, null, "WIN-MSG-ID-A", false, false);
    /**
     * Notification record of 309 bytes, linked to the third argument. NMHDR-WS spans all of it,
     * and the four views declared below all start at its offset 0.
     */
    private PicX WM_NOTIFY_WS = (PicX)Factory.getVarAlphanum((Memory) null, 0, 309, false, null, null, null, "WM-NOTIFY-WS", false, false);
    private PicX NMHDR_WS = (PicX)Factory.getVarAlphanum(WM_NOTIFY_WS, 0, 309, false, null, null, null, "NMHDR-WS", false, false);
    /**
     * Common header: source handle at 0-7, source id at 8-15 and a signed 8-byte code at 16-23.
     * The views below differ only in what they place from byte 24 on. callImpl writes the handle
     * and the code, which can be negative (for example -759).
     */
    private NumericVar NMHDR_HWND_FROM = Factory.getVarBinary(NMHDR_WS, 0, 8, false, null, null, null, "NMHDR-HWND-FROM", false, 10, 0, false, false, false, true);
    private NumericVar NMHDR_ID_FROM = Factory.getVarBinary(NMHDR_WS, 8, 8, false, null, null, null, "NMHDR-ID-FROM", false, 10, 0, false, false, false, true);
    private NumericVar NMHDR_CODE = (NumericVar)Factory.getVarLong(NMHDR_WS, 16, 8, false, null, null, null, "NMHDR-CODE", false, 10, 0, true, false, false);
    /**
     * Header-notification view: item at 24, button at 32, then a 269-byte item block at 40-308.
     * The block holds a 4-byte mask, an 8-byte position at 44, 240 bytes of text at 52-291, a
     * length at 300-307 and one display digit at 308, which is the last byte of the record. No
     * field names bytes 292 to 299.
     */
    private PicX HD_NOTIFY_WS = (PicX)Factory.getVarAlphanum(NMHDR_WS, 0, 309, false, null, null, null, "HD-NOTIFY-WS", false, false);
    private NumericVar HD_NOTIFY_ITEM = Factory.getVarBinary(HD_NOTIFY_WS, 24, 8, false, null, null, null, "HD-NOTIFY-ITEM", false, 10, 0, false, false, false, true);
    private NumericVar HD_NOTIFY_BUTTON = Factory.getVarBinary(HD_NOTIFY_WS, 32, 8, false, null, null, null, "HD-NOTIFY-BUTTON", false, 10, 0, false, false, false, true);
    private PicX HD_NOTIFY_ITEM_WS = (PicX)Factory.getVarAlphanum(HD_NOTIFY_WS, 40, 269, false, null, null, null, "HD-NOTIFY-ITEM-WS", false, false);
    private PicX HDN_ITEM_MASK = (PicX)Factory.getVarAlphanum(HD_NOTIFY_ITEM_WS, 40, 4, false, null, null, null, "HDN-ITEM-MASK", false, false);
    private NumericVar HDN_ITEM_XY = Factory.getVarBinary(HD_NOTIFY_ITEM_WS, 44, 8, false, null, null, null, "HDN-ITEM-XY", false, 10, 0, false, false, false, true);
    private PicX HDN_ITEM_TEXT = (PicX)Factory.getVarAlphanum(HD_NOTIFY_ITEM_WS, 52, 240, false, null, null, null, "HDN-ITEM-TEXT", false, false);
    private NumericVar HDN_ITEM_TEXTMAX = Factory.getVarBinary(HD_NOTIFY_ITEM_WS, 300, 8, false, null, null, null, "HDN-ITEM-TEXTMAX", false, 10, 0, false, false, false, true);
    private NumericVar HDN_ITEM_FMT = Factory.getVarDisplayAcu(HD_NOTIFY_ITEM_WS, 308, 1, false, null, null, null, "HDN-ITEM-FMT", false, 1, 0, false, false, false);
    /**
     * Tab-notification view of 40 bytes: a key value at 24-31 and flags at 32-39.
     */
    private PicX TAB_NOTIFY_WS = (PicX)Factory.getVarAlphanum(NMHDR_WS, 0, 40, false, null, null, null, "TAB-NOTIFY-WS", false, false);
    private NumericVar TCN_VKEY = Factory.getVarBinary(TAB_NOTIFY_WS, 24, 8, false, null, null, null, "TCN-VKEY", false, 10, 0, false, false, false, true);
    private NumericVar TCN_FLAGS = Factory.getVarBinary(TAB_NOTIFY_WS, 32, 8, false, null, null, null, "TCN-FLAGS", false, 10, 0, false, false, false, true);
    /**
     * 32-byte view with two 4-byte integers at 24 and 28. Apart from the header, callImpl writes
     * into this view alone, for event id 54.
     */
    private PicX ACTIVEX_WITH_ARGS_NOTIFY_WS = (PicX)Factory.getVarAlphanum(NMHDR_WS, 0, 32, false, null, null, null, "ACTIVEX-WITH-ARGS-NOTIFY-WS", false, false);
    private NumericVar AXN_DISPID = (NumericVar)Factory.getVarInt(ACTIVEX_WITH_ARGS_NOTIFY_WS, 24, 4, false, null, null, null, "AXN-DISPID", false, 10, 0, true, false, false);
    private NumericVar AXN_EVENT_HANDLE = (NumericVar)Factory.getVarInt(ACTIVEX_WITH_ARGS_NOTIFY_WS, 28, 4, false, null, null, null, "AXN-EVENT-HANDLE", false, 10, 0, true, false, false);
    /**
     * Mouse view of 48 bytes: an 8-byte button block at 24-31 (its mask covers the same bytes), an
     * X position at 36-39 and a Y position at 44-47.
     */
    private PicX MOUSE_EVENT_NOTIFY_WS = (PicX)Factory.getVarAlphanum(NMHDR_WS, 0, 48, false, null, null, null, "MOUSE-EVENT-NOTIFY-WS", false, false);
    private PicX ME_NOTIFY_BUTTON_WS = (PicX)Factory.getVarAlphanum(MOUSE_EVENT_NOTIFY_WS, 24, 8, false, null, null, null, "ME-NOTIFY-BUTTON-WS", false, false);
    private PicX MEN_BUTTON_MASK = (PicX)Factory.getVarAlphanum(ME_NOTIFY_BUTTON_WS, 24, 8, false, null, null, null, "MEN-BUTTON-MASK", false, false);
    private NumericVar ME_NOTIFY_X_POSITION = Factory.getVarBinary(MOUSE_EVENT_NOTIFY_WS, 36, 4, false, null, null, null, "ME-NOTIFY-X-POSITION", false, 10, 0, false, false, false, true);
    private NumericVar ME_NOTIFY_Y_POSITION = Factory.getVarBinary(MOUSE_EVENT_NOTIFY_WS, 44, 4, false, null, null, null, "ME-NOTIFY-Y-POSITION", false, 10, 0, false, false, false, true);

    /**
     * Marks ten views as redefinitions. Each of them covers bytes that its parent already covers,
     * starting at the same offset. A maintainer adding another overlay at an existing offset would
     * follow the same pattern here.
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
     * arg[0] receives the result, arg[1] is the 32-byte message record and arg[2] is the
     * notification record. Only the three-argument form reads an event. Any other length sets
     * result 0 and consumes nothing from the event queue.
     */
    public Object call(Object[] arg) {
        int result;

        if (arg.length == 3) {
            WIN_MSG_WS.link((CobolVar) arg[1]);
            WM_NOTIFY_WS.link((CobolVar) arg[2]);            
            // Linking comes first so that initialize clears the caller's storage rather than the
            // unlinked fields. Clearing both records before callImpl means any field that a branch
            // does not write holds its initialized value, not data from an earlier call.
            WIN_MSG_WS.initialize(null, null, false);
            WM_NOTIFY_WS.initialize(null, null, false);
            result = callImpl(arg);
        }
        else {
            result = 0;
        }
        
        // The result is stored even when the argument count is wrong, so a caller passing one
        // argument still gets 0 back. The instanceof test skips an empty array or a first argument
        // that is not a CobolVar.
        if (arg.length > 0 && arg[0] instanceof CobolVar) {
            ((CobolVar)arg[0]).set(result);
        }
        
        // The same 0 or 1 is also returned as a numeric literal, for callers that use the return
        // value instead of arg[0].
        return NumericVar.literal(result, false);
    }

    // Translates the next WOW event into a Windows-style message record
    private int callImpl(Object[] arg) {
        try {
            // getMessage is the only call here declared to throw IOException. That exception is
            // caught at the end of the method, which then returns 0.
            Event event = getWowGuiFactory().getMessage();
            // No pending event: return 0 with both records left exactly as initialize left them.
            if (event == null) {
                return 0;
            }
            
            // One-element array used as an out-parameter for findWidget. The same array is reused
            // for the widget lookup, so from the widget lookup onward handleOut[0] holds whatever
            // that second lookup left, not the window handle.
            int [] handleOut = new int[1];
            Widget wnd = WowSystem.findWidget(event.getWindowId(), handleOut);
            // The window handle is written only when a window is found; otherwise WIN-MSG-HANDLE
            // keeps its initialized value.
            if (wnd != null) {
                WIN_MSG_HANDLE.set(handleOut[0]);
            }
            // Event id 53 is settled before any widget lookup. The message id is 273, the second
            // parameter word is forced to 0 and the event data goes into the low half of the first
            // word. Example: data 12 gives bytes 14-15 = 12, with the high half untouched.
            if (event.getEventId() == 53) {
                    WIN_MSG_ID.set(273);
                    WIN_LPARAM.set(0);
                    WIN_WPARAM_L.set(event.getEventData());
            } else {
                Widget widget = WowSystem.findWidget(event.getWidgetId(), handleOut);
                // A missing widget gives type 0. None of the inner switches has a case 0, so such
                // an event gets only the writes made outside its inner switch.
                int type = widget != null ? widget.getType() : 0;
                switch (event.getEventId()) {
                // Example: event id 1 on a type 2 widget whose lookup yields 77 gives WIN-LPARAM =
                // 77, message id 32968 and high half 514. A type 7 widget matches no inner case,
                // so it gets only WIN-LPARAM and keeps the initialized message id.
                case 1:
                        WIN_LPARAM.set(handleOut[0]);
                        switch (type) {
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
                // Event ids 2, 3 and 4 share one shape: message id 32971 and the widget handle in
                // the header. For the eight listed types they add header codes 1, 3 and 2
                // respectively. Other types leave the code at its initialized value.
                case 2:
                        WIN_MSG_ID.set(32971);
                        NMHDR_HWND_FROM.set(handleOut[0]);
                        switch (type) {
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
                        NMHDR_HWND_FROM.set(handleOut[0]);
                        switch (type) {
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
                        NMHDR_HWND_FROM.set(handleOut[0]);
                        switch (type) {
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
                // Event id 5 does not look at the widget type: message id 275 and the widget
                // handle in WIN-LPARAM.
                case 5:
                        WIN_MSG_ID.set(275);
                        WIN_LPARAM.set(handleOut[0]);
                    break;
                // Event ids 6 and 7 both give message id 273 with the handle. Only a type 17
                // widget also gets a high half, 1 for event id 6 and 2 for event id 7.
                case 6:
                    WIN_MSG_ID.set(273);
                    WIN_LPARAM.set(handleOut[0]);
                    switch(type) {
                    case 17:
                        WIN_WPARAM_H.set(1);
                        break;
                    }
                    break;
                case 7:
                    WIN_MSG_ID.set(273);
                    WIN_LPARAM.set(handleOut[0]);
                    switch(type) {
                    case 17:
                        WIN_WPARAM_H.set(2);
                        break;
                    }
                    break;
                // Event id 8 sets a message id only for types 2, 8 and 9. For any other type the
                // record carries the handle in WIN-LPARAM and the initialized message id.
                case 8:
                    WIN_LPARAM.set(handleOut[0]);
                    switch(type) {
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
                // Event id 9 writes nothing at all unless the type is 3, 18 or 19. Type 3 goes
                // into the parameter words, while types 18 and 19 go into the notification header
                // with codes -759 and -749.
                case 9:
                    switch(type) {
                    case 3:
                        WIN_MSG_ID.set(273);
                        WIN_LPARAM.set(handleOut[0]);
                        WIN_WPARAM_H.set(768);
                        break;
                    case 18:
                        WIN_MSG_ID.set(78);
                        NMHDR_HWND_FROM.set(handleOut[0]);
                        NMHDR_CODE.set(-759);
                        break;
                    case 19:
                        WIN_MSG_ID.set(78);
                        NMHDR_HWND_FROM.set(handleOut[0]);
                        NMHDR_CODE.set(-749);
                        break;
                    }
                    break;                    
                // Event ids 10 to 13 always give message id 273 and the handle. For type 3 they
                // add high halves 1537, 1538, 1281 and 1280 respectively.
                case 10:
                    WIN_MSG_ID.set(273);
                    WIN_LPARAM.set(handleOut[0]);
                    switch(type) {
                    case 3:
                        WIN_WPARAM_H.set(1537);
                        break;
                    }
                    break;
                case 11:
                    WIN_MSG_ID.set(273);
                    WIN_LPARAM.set(handleOut[0]);
                    switch(type) {
                    case 3:
                        WIN_WPARAM_H.set(1538);
                        break;
                    }
                    break;
                case 12:
                    WIN_MSG_ID.set(273);
                    WIN_LPARAM.set(handleOut[0]);
                    switch(type) {
                    case 3:
                        WIN_WPARAM_H.set(1281);
                        break;
                    }
                    break;
                case 13:
                    WIN_MSG_ID.set(273);
                    WIN_LPARAM.set(handleOut[0]);
                    switch(type) {
                    case 3:
                        WIN_WPARAM_H.set(1280);
                        break;
                    case 9:
                        // For type 9, event id 13 writes -1 into the 2-byte high half. This is the
                        // only negative value written to the parameter words.
                        WIN_WPARAM_H.set(-1);
                        break;
                    }
                    break;
                // Event ids 14 to 16 choose the message id from the event data: exactly 1 gives
                // 276, and any other value, including 0, gives 277. The low half then depends on
                // the type: 8 for event id 14, 4 for event id 15 and 5 for event id 16.
                case 14:
                    if (event.getEventData() == 1) {
                        WIN_MSG_ID.set(276);
                    } else {
                        WIN_MSG_ID.set(277);
                    }
                    WIN_LPARAM.set(handleOut[0]);
                    switch(type) {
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
                    WIN_LPARAM.set(handleOut[0]);
                    switch(type) {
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
                    WIN_LPARAM.set(handleOut[0]);
                    switch(type) {
                    case 10:
                    case 11:
                        WIN_WPARAM_L.set(5);
                        break;
                    case 15:
                        WIN_WPARAM_L.set(5);
                        break;
                    }
                    break;
                // Event ids 17, 18 and 19 act only on a type 15 widget, with the same data test as
                // above and low halves 7, 6 and 8. Any other type gets the handle and the
                // initialized message id.
                case 17:
                    WIN_LPARAM.set(handleOut[0]);
                    switch(type) {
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
                    WIN_LPARAM.set(handleOut[0]);
                    switch(type) {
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
                    WIN_LPARAM.set(handleOut[0]);
                    switch(type) {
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
                // In event ids 20 to 23, a type 10 widget always gets 277 whatever the data, while
                // type 15 uses the data test. Both types share the low half: 1, 0, 3 and 2 for
                // event ids 20 to 23.
                case 20:
                    WIN_LPARAM.set(handleOut[0]);
                    switch(type) {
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
                    WIN_LPARAM.set(handleOut[0]);
                    switch(type) {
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
                    WIN_LPARAM.set(handleOut[0]);
                    switch(type) {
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
                    WIN_LPARAM.set(handleOut[0]);
                    switch(type) {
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
                // Event ids 24 and 25 give message id 78 with the handle in the header. Only type
                // 12 gets a code, -551 or -552.
                case 24:
                        WIN_MSG_ID.set(78);
                        NMHDR_HWND_FROM.set(handleOut[0]);
                        switch (type) {
                        case 12:
                            NMHDR_CODE.set(-551);
                            break;
                        }
                    break;
                case 25:
                        WIN_MSG_ID.set(78);
                        NMHDR_HWND_FROM.set(handleOut[0]);
                        switch (type) {
                        case 12:
                            NMHDR_CODE.set(-552);
                            break;
                        }
                    break;
                // Event ids 26 and 27 give message id 273 with the handle; a type 9 widget adds
                // high half 7 or 5.
                case 26:
                        WIN_MSG_ID.set(273);
                        WIN_LPARAM.set(handleOut[0]);
                        switch (type) {
                        case 9:
                            WIN_WPARAM_H.set(7);
                            break;
                        }
                    break;
                case 27:
                        WIN_MSG_ID.set(273);
                        WIN_LPARAM.set(handleOut[0]);
                        switch (type) {
                        case 9:
                            WIN_WPARAM_H.set(5);
                            break;
                        }
                    break;
                // Event ids 28 to 31 give message id 276 with the handle. A type 11 widget adds
                // low halves 0 to 3 in that order.
                case 28:
                        WIN_MSG_ID.set(276);
                        WIN_LPARAM.set(handleOut[0]);
                        switch (type) {
                        case 11:
                            WIN_WPARAM_L.set(0);
                            break;
                        }
                   break;
                case 29:
                        WIN_MSG_ID.set(276);
                        WIN_LPARAM.set(handleOut[0]);
                        switch (type) {
                        case 11:
                            WIN_WPARAM_L.set(1);
                            break;
                        }
                   break;
                case 30:
                        WIN_MSG_ID.set(276);
                        WIN_LPARAM.set(handleOut[0]);
                        switch (type) {
                        case 11:
                            WIN_WPARAM_L.set(2);
                            break;
                        }
                   break;
                case 31:
                        WIN_MSG_ID.set(276);
                        WIN_LPARAM.set(handleOut[0]);
                        switch (type) {
                        case 11:
                            WIN_WPARAM_L.set(3);
                            break;
                        }
                   break;
                // Event ids 32 to 36 and 40 to 49 set only a fixed message id. They ignore the
                // widget type and write no parameter or header field, so apart from the window
                // handle the record stays as initialized.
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
                // Event ids 37 to 39 share a shape. Type 1 sets only a message id (256, 258 or
                // 257). The eight listed control types get 32968, the handle, that same number as
                // the high half and the event data as the low half. Only event id 37 also handles
                // type 12, through the header with code -550.
                case 37:
                    switch(type) {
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
                        WIN_LPARAM.set(handleOut[0]);
                        WIN_WPARAM_H.set(256);
                        WIN_WPARAM_L.set(event.getEventData());
                        break;
                    case 12:
                        WIN_MSG_ID.set(78);
                        NMHDR_HWND_FROM.set(handleOut[0]);
                        NMHDR_CODE.set(-550);
                        break;
                    }
                    break;
                case 38:
                    switch(type) {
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
                        WIN_LPARAM.set(handleOut[0]);
                        WIN_WPARAM_H.set(258);
                        WIN_WPARAM_L.set(event.getEventData());
                        break;
                    }
                    break;
                case 39:
                    switch(type) {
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
                        WIN_LPARAM.set(handleOut[0]);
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
                // Event ids 50 and 51 write the handle first, then pick message id and high half
                // by type; types outside the listed ones get only WIN-LPARAM.
                case 50:
                        WIN_LPARAM.set(handleOut[0]);
                        switch (type) {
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
                        WIN_LPARAM.set(handleOut[0]);
                        switch (type) {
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
                // Event id 52 copies the event data into the low half for every widget type,
                // alongside message id 273 and the handle.
                case 52:
                        WIN_MSG_ID.set(273);
                        WIN_LPARAM.set(handleOut[0]);
                        WIN_WPARAM_L.set(event.getEventData());
                   break;
                // Event id 54 is the only branch that mixes the two records. It puts the handle in
                // WIN-LPARAM of the message record and the event data into the 4-byte field at
                // offset 24 of the notification record, leaving the header's source handle unset.
                case 54:
                	WIN_MSG_ID.set(32872);
                	WIN_LPARAM.set(handleOut[0]);
                	AXN_DISPID.set(event.getEventData());
                	// The client id under which WF0CB/WF0CC find the event's arguments.
                	AXN_EVENT_HANDLE.set(event.getWidgetId());
                	break;
                }
            }
            // Returns 1 for every event that was taken, even when its id matched no case and only
            // the window handle was written.
            return 1;
            
        } catch (IOException e) {
            // On an IOException the handler is run and 0 is returned. Anything already written
            // before the failure stays in the caller's records.
            ScreenUtility.handleIOException(e);
            return 0;
        }
    }
}
