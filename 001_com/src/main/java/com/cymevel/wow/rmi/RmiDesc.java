/*
 * Holds one queued call as a type code plus a set of general-purpose slots, and writes and reads
 * it in a compact binary form. writeExternal emits the type and then only the slots that type
 * uses, in a fixed order; readExternal consumes the same order, so the two switches must change
 * together. Arrays are length-prefixed, with -1 for null. The array readers start small and grow
 * as elements arrive, so a large declared length does not allocate everything up front. Strings
 * pass through RtsUtil's UTF helpers in both directions.
 */
package com.cymevel.wow.rmi;

import com.veltera.rts.RtsUtil;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;

public class RmiDesc {

	/**
	 * Caps the first allocation when reading an array: a declared length of 1,000,000 starts at
	 * 1024 slots and doubles only as elements are actually read.
	 */
	private static final int INITIAL_CAPACITY = 1024;

	/**
	 * Selects which of the slots below are meaningful; slots a type does not use keep their
	 * defaults and are never sent.
	 */
	public int type;
	public int int1;
	public String str1;
	public String str2;
	public String[] a_str1;
	public String[] a_str2;
	public int[] a_int1;
	public int int2;
	public byte[][] a_a_byte1;

	/**
	 * Slot order here must match readExternal case for case. Any type without a case writes only
	 * its four-byte type.
	 */
	public void writeExternal(final ObjectOutput out) throws IOException {
		out.writeInt(type);
		switch (type) {
		case Bufferable.AXDOMETHOD:
			out.writeInt(int1);
			RtsUtil.writeUTFOptmz(str1, out);
			writeStringArray(out, a_str1);
			break;
		case Bufferable.SETPROP:
			out.writeInt(int1);
			writeStringArray(out, a_str1);
			writeStringArray(out, a_str2);
			break;
		case Bufferable.SETPROP2:
			writeIntArray(out, a_int1);
			writeStringArray(out, a_str1);
			writeStringArray(out, a_str2);
			break;
		case Bufferable.SETINDEXPROP:
			out.writeInt(int1);
			RtsUtil.writeUTFOptmz(str1, out);
			RtsUtil.writeUTFOptmz(str2, out);
			out.writeInt(int2);
			break;
		case Bufferable.AXSETINDEXPROP:
			out.writeInt(int1);
			RtsUtil.writeUTFOptmz(str1, out);
			RtsUtil.writeUTFOptmz(str2, out);
			writeIntArray(out, a_int1);
			break;
		case Bufferable.ADDITEM:
			out.writeInt(int1);
			RtsUtil.writeUTFOptmz(str1, out);
			out.writeInt(int2);
			break;
		case Bufferable.REMOVEITEM:
			out.writeInt(int1);
			out.writeInt(int2);
			break;
		case Bufferable.CLEAR:
		case Bufferable.INITIALIZECONTROL:
		case Bufferable.INITIALIZEALLCONTROLS:
		case Bufferable.REFRESH:
		case Bufferable.SETSTRIPTRAILING:
			// For SETSTRIPTRAILING, int1 holds the boolean as 1 or 0, as the invocation handler
			// stores it.
			out.writeInt(int1);
			break;
		case Bufferable.SETVALUE:
			out.writeInt(int1);
			RtsUtil.writeUTFOptmz(str1, out);
			break;
		case Bufferable.SETBOUNDS:
			// SETBOUNDS sends exactly five ints with no length prefix, so a_int1 must hold at
			// least five elements; a null or shorter array throws here.
			out.writeInt(a_int1[0]);
			out.writeInt(a_int1[1]);
			out.writeInt(a_int1[2]);
			out.writeInt(a_int1[3]);
			out.writeInt(a_int1[4]);
			break;
		case Bufferable.SETCSPROPERTY:
			RtsUtil.writeUTFOptmz(str1, out);
			RtsUtil.writeUTFOptmz(str2, out);
			break;
		case Bufferable.SETCSPROPERTIES:
			writeStringArray(out, a_str1);
			writeStringArray(out, a_str2);
			break;
		case Bufferable.LOADRESOURCES:
			writeStringArray(out, a_str1);
			writeByteArrayArray(out, a_a_byte1);
			break;
		case Bufferable.DISPOSERESOURCES:
			writeStringArray(out, a_str1);
			break;
		default: // invalid message
			break;
		}
	}

	/**
	 * Only the slots for the type read are assigned, so on a reused instance the other slots keep
	 * earlier values.
	 */
	public void readExternal(final ObjectInput in) throws IOException,
			ClassNotFoundException {
		type = in.readInt();
		switch (type) {
		case Bufferable.AXDOMETHOD:
			int1 = in.readInt();
			str1 = RtsUtil.readUTFOptmz(in);
			a_str1 = readStringArray(in);
			break;
		case Bufferable.SETPROP:
			int1 = in.readInt();
			a_str1 = readStringArray(in);
			a_str2 = readStringArray(in);
			break;
		case Bufferable.SETPROP2:
			a_int1 = readIntArray(in);
			a_str1 = readStringArray(in);
			a_str2 = readStringArray(in);
			break;
		case Bufferable.SETINDEXPROP:
			int1 = in.readInt();
			str1 = RtsUtil.readUTFOptmz(in);
			str2 = RtsUtil.readUTFOptmz(in);
			int2 = in.readInt();
			break;
		case Bufferable.AXSETINDEXPROP:
			int1 = in.readInt();
			str1 = RtsUtil.readUTFOptmz(in);
			str2 = RtsUtil.readUTFOptmz(in);
			a_int1 = readIntArray(in);
			break;
		case Bufferable.ADDITEM:
			int1 = in.readInt();
			str1 = RtsUtil.readUTFOptmz(in);
			int2 = in.readInt();
			break;
		case Bufferable.REMOVEITEM:
			int1 = in.readInt();
			int2 = in.readInt();
			break;
		case Bufferable.CLEAR:
		case Bufferable.INITIALIZECONTROL:
		case Bufferable.INITIALIZEALLCONTROLS:
		case Bufferable.REFRESH:
		case Bufferable.SETSTRIPTRAILING:
			int1 = in.readInt();
			break;
		case Bufferable.SETVALUE:
			int1 = in.readInt();
			str1 = RtsUtil.readUTFOptmz(in);
			break;
		case Bufferable.SETBOUNDS:
			// No length is on the wire for this type, so the reader allocates the fixed five slots
			// itself.
			a_int1 = new int[5];
			a_int1[0] = in.readInt();
			a_int1[1] = in.readInt();
			a_int1[2] = in.readInt();
			a_int1[3] = in.readInt();
			a_int1[4] = in.readInt();
			break;
		case Bufferable.SETCSPROPERTY:
			str1 = RtsUtil.readUTFOptmz(in);
			str2 = RtsUtil.readUTFOptmz(in);
			break;
		case Bufferable.SETCSPROPERTIES:
			a_str1 = readStringArray(in);
			a_str2 = readStringArray(in);
			break;
		case Bufferable.LOADRESOURCES:
			a_str1 = readStringArray(in);
			a_a_byte1 = readByteArrayArray(in);
			break;
		case Bufferable.DISPOSERESOURCES:
			a_str1 = readStringArray(in);
			break;
		default: // invalid message
			break;
		}
	}

	/**
	 * An empty array writes 0 and reads back as an empty array, which the -1 marker keeps distinct
	 * from null.
	 */
	static void writeIntArray(final ObjectOutput out, final int[] obj)
			throws IOException {
		if (obj != null) {
			out.writeInt(obj.length);
			for (int i = 0; i < obj.length; i++) {
				out.writeInt(obj[i]);
			}
		} else {
			out.writeInt(-1);
		}
	}

	static void writeStringArray(final ObjectOutput out, final String[] obj)
			throws IOException {
		if (obj != null) {
			out.writeInt(obj.length);
			for (int i = 0; i < obj.length; i++) {
				RtsUtil.writeUTFOptmz(obj[i], out);
			}
		} else {
			out.writeInt(-1);
		}
	}

	/**
	 * Nested layout: outer length or -1, then each row's length or -1 followed by its bytes one at
	 * a time. Example: {{7, 8}, null} is written as 2, 2, 7, 8, -1.
	 */
	static void writeByteArrayArray(ObjectOutput out, byte[][] objectValue)
			throws IOException {
		if (objectValue != null) {
			out.writeInt(objectValue.length);

			for (int i = 0; i < objectValue.length; i++) {
				if (objectValue[i] != null) {
					out.writeInt(objectValue[i].length);
					for (int j = 0; j < objectValue[i].length; j++) {
						out.writeByte(objectValue[i][j]);
					}
				} else {
					out.writeInt(-1);
				}
			}

		} else {
			out.writeInt(-1);
		}
	}

	/**
	 * Any negative length, not only -1, reads back as null, and that holds for the outer array and
	 * for each row.
	 */
	static byte[][] readByteArrayArray(final ObjectInput in) throws IOException {
		final int len = in.readInt();
		if (len >= 0) {
			byte[][] ret = new byte[Math.min(len, INITIAL_CAPACITY)][];
			for (int i = 0; i < len; i++) {
				// When the buffer is full it grows toward the declared length. For len 3000: 1024,
				// then 2048 at i = 1024, then min(3000, 4096) = 3000 at i = 2048. The result is
				// therefore exactly len long.
				if (i == ret.length) {
					ret = Arrays.copyOf(ret, grow(ret.length, len));
				}
				// A stream that ends early throws EOFException here, after only as much memory as
				// the data already read has justified.
				final int len2 = in.readInt();
				if (len2 >= 0) {
					byte[] item = new byte[Math.min(len2, INITIAL_CAPACITY)];
					for (int j = 0; j < len2; j++) {
						if (j == item.length) {
							item = Arrays.copyOf(item, grow(item.length, len2));
						}
						item[j] = in.readByte();
					}
					ret[i] = item;
				} else {
					ret[i] = null;
				}
			}
			return ret;
		}
		return null;
	}

	/**
	 * Doubles in long arithmetic so that 2 * current cannot overflow. Capping at len keeps the
	 * result within int range and never past the declared size.
	 */
	private static int grow(final int current, final int len) {
		return (int) Math.min((long) len, 2L * current);
	}

	/**
	 * Uses the same capped-start, grow-on-demand scheme as readByteArrayArray; -1 gives null.
	 */
	static int[] readIntArray(final ObjectInput in) throws IOException {
		final int len = in.readInt();
		if (len >= 0) {
			int[] ret = new int[Math.min(len, INITIAL_CAPACITY)];
			for (int i = 0; i < len; i++) {
				if (i == ret.length) {
					ret = Arrays.copyOf(ret, grow(ret.length, len));
				}
				ret[i] = in.readInt();
			}
			return ret;
		}
		return null;
	}

	/**
	 * Same growth scheme, with each element decoded by RtsUtil.readUTFOptmz.
	 */
	static String[] readStringArray(final ObjectInput in) throws IOException {
		final int len = in.readInt();
		if (len >= 0) {
			String[] ret = new String[Math.min(len, INITIAL_CAPACITY)];
			for (int i = 0; i < len; i++) {
				if (i == ret.length) {
					ret = Arrays.copyOf(ret, grow(ret.length, len));
				}
				ret[i] = RtsUtil.readUTFOptmz(in);
			}
			return ret;
		}
		return null;
	}
}
