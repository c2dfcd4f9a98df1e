/*
 * Translates AWT keyboard and mouse events into packed ints and keeps a per-key record of the last
 * state seen. In each packed int, the upper 16 bits hold a state flag and the lower 16 bits hold a
 * key number from the KEY_ table. The two static getKeyState overloads do the packing and return 0
 * when an event is neither a press nor a release. setKeyState(int) unpacks such a value and stores
 * it, so output from either converter can be fed straight in. getKeyState(int) then reads the
 * stored state back, with 0 for any key never recorded.
 */
package com.cymevel.wow.gui;

import java.awt.MouseInfo;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

public class KeyTable {

	/**
	 * The states are separate bits, so TOGGLED can be ORed onto UP or DOWN. The value 0 is also
	 * what a key with no recorded state reads as, and what the converters use to mark events that
	 * are neither press nor release.
	 */
	public static final int STATE_UNKNOWN = 0x00000;
	public static final int STATE_UP      = 0x00001; // bit 16 set 1
	public static final int STATE_DOWN    = 0x00002; // bit 16 set 2
	public static final int STATE_TOGGLED = 0x00004; // bit 16 set 4
	
	/**
	 * Several key numbers here differ from the AWT VK_ values; for example Enter is 13 here but
	 * VK_ENTER is 10, which is why the KeyEvent converter remaps some keys.
	 */
	public static final int KEY_LBUTTON = 1;
	public static final int KEY_RBUTTON = 2;
	public static final int KEY_CANCEL = 3;
	public static final int KEY_MBUTTON = 4;
	public static final int KEY_BACK = 8;
	public static final int KEY_TAB = 9;
	public static final int KEY_CLEAR = 12;
	public static final int KEY_RETURN = 13;
	public static final int KEY_SHIFT = 16;
	public static final int KEY_CONTROL = 17;
	public static final int KEY_MENU = 18;
	public static final int KEY_PAUSE = 19;
	public static final int KEY_CAPITAL = 20;
	
	public static final int KEY_ESCAPE = 27;
	public static final int KEY_SPACE = 32;
	public static final int KEY_PRIOR = 33;
	public static final int KEY_NEXT = 34;
	public static final int KEY_END = 35;
	public static final int KEY_HOME = 36;
	public static final int KEY_LEFT = 37;
	public static final int KEY_UP = 38;
	public static final int KEY_RIGHT = 39;
	public static final int KEY_DOWN = 40;
	public static final int KEY_SELECT = 41;
	public static final int KEY_PRINT = 42;
	public static final int KEY_EXECUTE = 43;
	public static final int KEY_SNAPSHOT = 44;
	public static final int KEY_INSERT = 45;
	public static final int KEY_DELETE = 46;
	public static final int KEY_HELP = 47;
	public static final int KEY_NUMPAD0 = 96;
	public static final int KEY_NUMPAD1 = 97;
	public static final int KEY_NUMPAD2 = 98;
	public static final int KEY_NUMPAD3 = 99;
	public static final int KEY_NUMPAD4 = 100;
	public static final int KEY_NUMPAD5 = 101;
	public static final int KEY_NUMPAD6 = 102;
	public static final int KEY_NUMPAD7 = 103;
	public static final int KEY_NUMPAD8 = 104;
	public static final int KEY_NUMPAD9 = 105;
	public static final int KEY_MULTIPLY = 106;
	public static final int KEY_ADD = 107;
	public static final int KEY_SEPARATOR = 108;
	public static final int KEY_SUBTRACT = 109;
	public static final int KEY_DECIMAL = 110;
	public static final int KEY_DIVIDE = 111;
	public static final int KEY_F1 = 112;
	public static final int KEY_F2 = 113;
	public static final int KEY_F3 = 114;
	public static final int KEY_F4 = 115;
	public static final int KEY_F5 = 116;
	public static final int KEY_F6 = 117;
	public static final int KEY_F7 = 118;
	public static final int KEY_F8 = 119;
	public static final int KEY_F9 = 120;
	public static final int KEY_F10 = 121;
	public static final int KEY_F11 = 122;
	public static final int KEY_F12 = 123;
	public static final int KEY_F13 = 124;
	public static final int KEY_F14 = 125;
	public static final int KEY_F15 = 126;
	public static final int KEY_F16 = 127;
	public static final int KEY_F17 = 128;
	public static final int KEY_F18 = 129;
	public static final int KEY_F19 = 130;
	public static final int KEY_F20 = 131;
	public static final int KEY_F21 = 132;
	public static final int KEY_F22 = 133;
	public static final int KEY_F23 = 134;
	public static final int KEY_F24 = 135;
	public static final int KEY_NUMLOCK = 144;
	public static final int KEY_SCROLL = 145;

	/**
	 * Holds the last state stored for each key number; entries are only overwritten, never
	 * removed, so a key keeps its last state until a new one is stored.
	 */
	private final Map<Integer, Integer> keyStates = new HashMap<Integer, Integer>();

	public int getKeyState(final int keyCode) {
		Integer i = keyStates.get(keyCode);
		// Unboxes the stored state, or falls back to STATE_UNKNOWN when the key was never set.
		return (i!=null) ? i : 0;
	}

	public void setKeyState(final int keyCode, final int keyState) {
		keyStates.put(keyCode, keyState);
	}

	public int setKeyState(final int keyStateCode) {
		// The unsigned shift keeps the state positive even if bit 31 were set; for 131137
		// (0x20041) this yields state 2 and key 65, and returning the key tells the caller which
		// entry changed.
		int keyState = keyStateCode >>> 16;
		int keyCode = keyStateCode & 0xffff;
		setKeyState(keyCode, keyState);
		return keyCode;
	}
	
	/**
	 * Converts a java KeyEvent into a keyValue
	 * keyValue is composed as follow:
	 * highest 16 bits is the keyState 
	 * lowest 16 bits is the WVT code.
	 * 
	 * @param e The KeyEvent to convert
	 * 
	 * @return 
	 *   0 if the KeyEvent is neither a press nor a release or has no key code
	 *   else the above keyValue
	 */
	public static int getKeyState(final KeyEvent e) {
	  // The state stays zero for any ID other than KEY_PRESSED or KEY_RELEASED, such as KEY_TYPED,
	  // and that makes the method return 0 at the end.
	  int keyState = 0;
	  int keyCode = 0;

	  switch (e.getID()) {
	  case KeyEvent.KEY_PRESSED:
		  keyState = STATE_DOWN;
		  break;
	  case KeyEvent.KEY_RELEASED:
		  keyState = STATE_UP;
		  break;
	  }

	  // Letters and digits are sent by their character, so the shift state matters: Shift+A yields
	  // 65 while plain a yields 97.
	  if (Character.isLetterOrDigit(e.getKeyChar())) {
		  keyCode = e.getKeyChar();
	  }
	  else {
		  switch (e.getKeyCode()) {
		  case KeyEvent.VK_ENTER:
			  keyCode = KeyTable.KEY_RETURN;
			  break;
		  case KeyEvent.VK_PRINTSCREEN:
			  keyCode = KeyTable.KEY_SNAPSHOT;
			  break;
		  case KeyEvent.VK_INSERT:
			  keyCode = KeyTable.KEY_INSERT;
			  break;
		  case KeyEvent.VK_HELP:
			  keyCode = KeyTable.KEY_HELP;
			  break;
		  case KeyEvent.VK_DELETE:
			  keyCode = KeyTable.KEY_DELETE;
			  break;

		  case KeyEvent.VK_CAPS_LOCK:
		  case KeyEvent.VK_SCROLL_LOCK:
		  case KeyEvent.VK_NUM_LOCK:
			  // The lock state is read from the toolkit, not from the event; where the platform
			  // does not support this, the toolkit throws UnsupportedOperationException to the
			  // caller. A Caps Lock press while the lock reads on gives state 2|4 = 6 and key 20,
			  // packed as 393236.
			  if (Toolkit.getDefaultToolkit().getLockingKeyState(e.getKeyCode())) 					
				  keyState |= KeyTable.STATE_TOGGLED;
			  keyCode = e.getKeyCode();
			  break;

		  // AWT numbers F13 to F24 from 0xF000 upward, so each one is mapped separately onto the
		  // consecutive range 124 to 135 used here.
		  case KeyEvent.VK_F13:
			  keyCode = KeyTable.KEY_F13;
			  break;
		  case KeyEvent.VK_F14:
			  keyCode = KeyTable.KEY_F14;
			  break;
		  case KeyEvent.VK_F15:
			  keyCode = KeyTable.KEY_F15;
			  break;
		  case KeyEvent.VK_F16:
			  keyCode = KeyTable.KEY_F16;
			  break;
		  case KeyEvent.VK_F17:
			  keyCode = KeyTable.KEY_F17;
			  break;
		  case KeyEvent.VK_F18:
			  keyCode = KeyTable.KEY_F18;
			  break;
		  case KeyEvent.VK_F19:
			  keyCode = KeyTable.KEY_F19;
			  break;
		  case KeyEvent.VK_F20:
			  keyCode = KeyTable.KEY_F20;
			  break;
		  case KeyEvent.VK_F21:
			  keyCode = KeyTable.KEY_F21;
			  break;
		  case KeyEvent.VK_F22:
			  keyCode = KeyTable.KEY_F22;
			  break;
		  case KeyEvent.VK_F23:
			  keyCode = KeyTable.KEY_F23;
			  break;
		  case KeyEvent.VK_F24:
			  keyCode = KeyTable.KEY_F24;
			  break;
		  // Any other key passes through with its AWT code unchanged, which matches this table
		  // where the two numberings agree, such as the arrows (37 to 40) and Escape (27).
		  default:
			  keyCode = e.getKeyCode();
		  }
	  }
	  // Worked example: Shift+A pressed gives state 2 and key 65, so the result is (2 << 16) + 65
	  // = 131137; a zero on either side, such as VK_UNDEFINED with no letter or digit, yields 0
	  // instead.
	  if (keyCode != 0 && keyState != 0) {
		  //keyState goes into the upper 16 bits
		  keyCode = (keyState << 16) + keyCode;
	  }
	  else {
		  keyCode = 0;
	  }
	  return keyCode;
	}
	
	/**
	 * Uses the same packing as the KeyEvent overload, for mouse presses and releases; clicks,
	 * moves and drags keep state 0 and return 0, as do NOBUTTON and any button above 3.
	 */
	public static int getKeyState(final MouseEvent e) {
		int keyState = 0;
		int keyCode = 0;

		switch (e.getID()) {
		case MouseEvent.MOUSE_PRESSED:
			keyState = STATE_DOWN;
			break;
		case MouseEvent.MOUSE_RELEASED:
			keyState = STATE_UP;
			break;
		}

		switch (e.getButton()) {
		case 1: //NoButton = 0; Button1 = 1; Button2 = 2; Button3 = 3;
			keyCode = KEY_LBUTTON;			
			break;
		case 2: 
			// On mice reporting more than two buttons, button 2 is taken as the middle button,
			// otherwise as the right one; a release of it on a two-button mouse gives (1 << 16) +
			// 2 = 65538.
			if (MouseInfo.getNumberOfButtons() > 2)
				keyCode = KEY_MBUTTON;
			else
				keyCode = KEY_RBUTTON;
			break;			
		case 3:
			keyCode = KEY_RBUTTON;
			break;
		}
		if (keyCode != 0 && keyState != 0) {
			//keyState goes into the upper 16 bits
			keyCode = (keyState << 16) + keyCode;
		}
		else {
			keyCode = 0;
		}
		return keyCode;
	}	
}
