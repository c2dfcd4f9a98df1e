// Stand-in for the maker's COBOL runtime (not served by any registry): the on/off switch of the keyboard type-ahead buffer.
package com.veltera.gui.client;

public class KeyboardBuffer {
	private static volatile boolean on;

	public static void setBufferOn() {
		on = true;
	}

	public static void setBufferOff() {
		on = false;
	}

	public static boolean isBufferOn() {
		return on;
	}
}
