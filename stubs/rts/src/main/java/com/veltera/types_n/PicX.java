// Stand-in for the maker's COBOL runtime (not served by any registry): the _n runtime's PIC X item or group record.
package com.veltera.types_n;

import com.veltera.rts.Memory;

public class PicX extends CobolVar {
	public PicX(CobolVar parent, Memory mem, int off, int len, Object occurs) {
		super(parent, mem, off, len, ALPHANUMERIC, false, 0, occurs);
	}
}
