// Stand-in for the maker's COBOL runtime (not served by any registry): the on/off switch of the keyboard type-ahead buffer.
package com.veltera.gui.client;

/** The in-process client keeps no type-ahead buffer, so the switch has nothing to turn. */
public class KeyboardBuffer {
	public static void setBufferOn() {
	}

	public static void setBufferOff() {
	}
}
