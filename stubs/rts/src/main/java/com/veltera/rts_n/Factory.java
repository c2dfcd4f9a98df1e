// Stand-in for the maker's COBOL runtime (not served by any registry): makes the _n runtime's COBOL data items over Memory.
package com.veltera.rts_n;

import com.veltera.rts.Memory;
import com.veltera.types_n.CobolVar;
import com.veltera.types_n.NumericVar;
import com.veltera.types_n.PicX;

/** Same as com.veltera.rts.Factory, with Memory storage and the types_n items. */
public class Factory {
	public static Memory getMem(int size) {
		return new Memory(size);
	}

	public static PicX getVarAlphanum(Memory mem, int off, int len, boolean b1, Object occurs, Object o2, Object o3,
			String name, boolean b2, boolean b3) {
		return new PicX(null, mem, off, len, occurs);
	}

	public static PicX getVarAlphanum(CobolVar parent, int off, int len, boolean b1, Object occurs, Object o2,
			Object o3, String name, boolean b2, boolean b3) {
		return new PicX(parent, null, off, len, occurs);
	}

	public static NumericVar getVarBinary(CobolVar parent, int off, int len, boolean b1, Object occurs, Object o2,
			Object o3, String name, boolean b2, int digits, int scale, boolean signed, boolean b3, boolean b4,
			boolean b5) {
		return new NumericVar(parent, null, off, len, CobolVar.BINARY, signed, scale, occurs);
	}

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

	public static NumericVar getVarDisplayAcu(CobolVar parent, int off, int len, boolean b1, Object occurs,
			Object o2, Object o3, String name, boolean b2, int digits, int scale, boolean signed, boolean b3,
			boolean b4) {
		return new NumericVar(parent, null, off, len, CobolVar.DISPLAY, signed, scale, occurs);
	}
}
