// Stand-in for the maker's COBOL runtime (not served by any registry): the _n runtime's COBOL data item, same behaviour as com.veltera.types.CobolVar.
package com.veltera.types_n;

import com.veltera.rts.Memory;

public abstract class CobolVar extends com.veltera.types.CobolVar {
	protected CobolVar(CobolVar parent, Memory mem, int off, int len, int kind, boolean signed, int scale,
			Object occurs) {
		super(parent, mem, off, len, kind, signed, scale, occurs);
	}
}
