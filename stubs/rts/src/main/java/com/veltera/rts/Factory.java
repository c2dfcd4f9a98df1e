// Stand-in for the maker's COBOL runtime (not served by any registry): makes COBOL data items and storage; system messages.
package com.veltera.rts;

import com.veltera.types.CobolVar;
import com.veltera.types.NumericVar;
import com.veltera.types.PicX;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Items are made at offsets counted from the start of their record, even when the parent starts
 * further in. The fifth argument, when an int[], gives the OCCURS sizes (see CobolVar); the name
 * and the other flags are the compiler's and are not used here.
 */
public class Factory {
	public static byte[] getMem(int size) {
		return new byte[size];
	}

	/** A record of its own over mem; a null mem leaves it unlinked until PicX.link. */
	public static PicX getVarAlphanum(byte[] mem, int off, int len, boolean b1, Object occurs, Object o2, Object o3,
			String name, boolean b2, boolean b3) {
		return new PicX(null, mem == null ? null : new Memory(mem), off, len, occurs);
	}

	public static PicX getVarAlphanum(CobolVar parent, int off, int len, boolean b1, Object occurs, Object o2,
			Object o3, String name, boolean b2, boolean b3) {
		return new PicX(parent, null, off, len, occurs);
	}

	/** COMP: big-endian binary of len bytes. */
	public static NumericVar getVarBinary(CobolVar parent, int off, int len, boolean b1, Object occurs, Object o2,
			Object o3, String name, boolean b2, int digits, int scale, boolean signed, boolean b3, boolean b4,
			boolean b5) {
		return new NumericVar(parent, null, off, len, CobolVar.BINARY, signed, scale, occurs);
	}

	/** Machine binary of 4 bytes (len says so); stored big-endian like every binary here. */
	public static NumericVar getVarInt(CobolVar parent, int off, int len, boolean b1, Object occurs, Object o2,
			Object o3, String name, boolean b2, int digits, int scale, boolean signed, boolean b3, boolean b4) {
		return new NumericVar(parent, null, off, len, CobolVar.BINARY, signed, scale, occurs);
	}

	public static NumericVar getVarLong(CobolVar parent, int off, int len, boolean b1, Object occurs, Object o2,
			Object o3, String name, boolean b2, int digits, int scale, boolean signed, boolean b3, boolean b4) {
		return new NumericVar(parent, null, off, len, CobolVar.BINARY, signed, scale, occurs);
	}

	public static NumericVar getVarShort(CobolVar parent, int off, int len, boolean b1, Object occurs, Object o2,
			Object o3, String name, boolean b2, int digits, int scale, boolean signed, boolean b3, boolean b4) {
		return new NumericVar(parent, null, off, len, CobolVar.BINARY, signed, scale, occurs);
	}

	/** Unpacked DISPLAY digits, one per byte. */
	public static NumericVar getVarDisplayAcu(CobolVar parent, int off, int len, boolean b1, Object occurs,
			Object o2, Object o3, String name, boolean b2, int digits, int scale, boolean signed, boolean b3,
			boolean b4) {
		return new NumericVar(parent, null, off, len, CobolVar.DISPLAY, signed, scale, occurs);
	}

	/** A system message (msg_ok, msg_cancel, ...) in the default locale; the key itself if there is none. */
	public static String getSysMsg(String key) {
		try {
			return ResourceBundle.getBundle("com.veltera.rts.sysmsg").getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/** Drops the trailing spaces. */
	public static String rightTrim(String s) {
		int n = s.length();
		while (n > 0 && s.charAt(n - 1) == ' ')
			n--;
		return s.substring(0, n);
	}
}
