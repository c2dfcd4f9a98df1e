// Stand-in for the maker's COBOL runtime (not served by any registry): a numeric COBOL item.
package com.veltera.types;

import com.veltera.rts.Memory;

public class NumericVar extends CobolVar {
	/** kind is BINARY or DISPLAY; scale is the number of decimal places. */
	public NumericVar(CobolVar parent, Memory mem, int off, int len, int kind, boolean signed, int scale,
			Object occurs) {
		super(parent, mem, off, len, kind, signed, scale, occurs);
	}

	/** A value handed back to the runtime: an 8-byte signed binary item of its own. The flag is not used. */
	public static NumericVar literal(long v, boolean flag) {
		NumericVar n = new NumericVar(null, new Memory(8), 0, 8, BINARY, true, 0, null);
		n.set(v);
		return n;
	}
}
