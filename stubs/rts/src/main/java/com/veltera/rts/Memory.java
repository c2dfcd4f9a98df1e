// Stand-in for the maker's COBOL runtime (not served by any registry): a storage area that COBOL data items live in.
package com.veltera.rts;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Bytes of a COBOL storage area. Binary fields are big-endian; text is one byte per character
 * (ISO-8859-1), so every byte value survives a read and write.
 */
public class Memory {
	private final byte[] bytes;

	public Memory(int size) {
		this(new byte[size]);
	}

	/** Works on the given array itself, not a copy. */
	public Memory(byte[] bytes) {
		this.bytes = bytes;
	}

	public long getBinary(int off, int len, boolean signed) {
		long v = signed && bytes[off] < 0 ? -1L : 0L;
		for (int i = 0; i < len; i++)
			v = (v << 8) | (bytes[off + i] & 0xff);
		return v;
	}

	/** Keeps the low len bytes of v (two's complement). */
	public void setBinary(int off, int len, long v) {
		for (int i = len - 1; i >= 0; i--, v >>= 8)
			bytes[off + i] = (byte) v;
	}

	public String getString(int off, int len) {
		return new String(bytes, off, len, StandardCharsets.ISO_8859_1);
	}

	/** Left-justified, cut or padded with spaces to len. */
	public void setString(int off, int len, String s) {
		byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
		int n = Math.min(len, b.length);
		System.arraycopy(b, 0, bytes, off, n);
		Arrays.fill(bytes, off + n, off + len, (byte) ' ');
	}
}
