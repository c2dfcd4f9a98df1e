// Stand-in for the maker's COBOL runtime (not served by any registry): a COBOL data item over byte storage.
package com.veltera.types;

import com.veltera.rts.Memory;
import com.veltera.rts.UserHandles;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * A COBOL data item: len bytes at an offset of its record. Every item of a record shares the
 * record's storage, so linking the record to another item moves all of them. The code here serves
 * both runtimes: com.veltera.types_n only adds its own types on top.
 */
public abstract class CobolVar implements Cloneable {
	/** Item kinds: PIC X text, big-endian binary, unpacked DISPLAY digits. */
	public static final int ALPHANUMERIC = 0, BINARY = 1, DISPLAY = 2;

	private final CobolVar root;
	private Memory mem;
	private int base;
	private int off;
	private final int len;
	private final int kind;
	private final boolean signed;
	private final int scale;
	private int[] dims;
	private List<CobolVar> children = new ArrayList<CobolVar>();
	private boolean redefines;

	/**
	 * With no parent the item is a record of its own over mem (null: not linked yet). Otherwise
	 * it belongs to the parent's record and off counts from that record's start. occurs, when an
	 * int[], gives the OCCURS sizes; the elements are len bytes each, one after another.
	 */
	protected CobolVar(CobolVar parent, Memory mem, int off, int len, int kind, boolean signed, int scale,
			Object occurs) {
		this.root = parent == null ? this : parent.root;
		this.mem = mem;
		this.off = off;
		this.len = len;
		this.kind = kind;
		this.signed = signed;
		this.scale = scale;
		this.dims = occurs instanceof int[] ? (int[]) occurs : null;
		if (parent != null)
			parent.children.add(this);
	}

	private int addr() {
		return root.base + off;
	}

	/** Puts this item, and with it its whole record, over the storage of the given item. */
	public void link(CobolVar item) {
		root.mem = item.root.mem;
		root.base = item.addr() - off;
	}

	public void setAsRedefines() {
		redefines = true;
	}

	public int[] getDimensions() {
		return dims;
	}

	/** Element i (from 1) of a table; for several dimensions, the sub-table. */
	public CobolVar intAt(int i) {
		if (dims == null || i < 1 || i > dims[0])
			throw new ArrayIndexOutOfBoundsException(i);
		int step = len;
		for (int k = 1; k < dims.length; k++)
			step *= dims[k];
		CobolVar e;
		try {
			e = (CobolVar) clone();
		} catch (CloneNotSupportedException x) {
			throw new InternalError(x);
		}
		e.off = off + (i - 1) * step;
		e.dims = dims.length > 1 ? Arrays.copyOfRange(dims, 1, dims.length) : null;
		e.children = new ArrayList<CobolVar>();
		return e;
	}

	public Enumeration<CobolVar> getChildren() {
		return Collections.enumeration(children);
	}

	/**
	 * COBOL INITIALIZE: text items get alnumValue (spaces when null), numeric items numValue
	 * (zero when null). Items marked as redefines are skipped with everything under them. The
	 * flag (false at every call) is not used: bytes under no item keep their contents.
	 */
	public void initialize(Object alnumValue, Object numValue, boolean flag) {
		if (dims != null) {
			for (int i = 1; i <= dims[0]; i++)
				intAt(i).initialize(alnumValue, numValue, flag);
			return;
		}
		boolean group = false;
		for (CobolVar c : children) {
			if (!c.redefines) {
				group = true;
				c.initialize(alnumValue, numValue, flag);
			}
		}
		if (!group) {
			if (kind == ALPHANUMERIC)
				set(alnumValue == null ? "" : alnumValue.toString());
			else
				set(numValue == null ? "0" : numValue.toString());
		}
	}

	/** MOVE of a number. */
	public void set(long v) {
		setNumber(BigDecimal.valueOf(v));
	}

	/**
	 * MOVE of text: kept as is in a text item, read as a number (0 if it is none) otherwise. No
	 * value (null) moves spaces.
	 */
	public void set(String s) {
		if (s == null)
			s = "";
		if (kind == ALPHANUMERIC) {
			root.mem.setString(addr(), len, s);
			return;
		}
		BigDecimal d;
		try {
			d = new BigDecimal(s.trim());
		} catch (NumberFormatException e) {
			d = BigDecimal.ZERO;
		}
		setNumber(d);
	}

	private void setNumber(BigDecimal d) {
		if (kind == ALPHANUMERIC) {
			root.mem.setString(addr(), len, d.toPlainString());
			return;
		}
		long raw = d.movePointRight(scale).longValue();
		if (!signed && raw < 0)
			raw = -raw;
		if (kind == BINARY) {
			root.mem.setBinary(addr(), len, raw);
		} else {
			// DISPLAY keeps the low len digits; the sign is not stored.
			String digits = Long.toString(Math.abs(raw));
			if (digits.length() > len)
				digits = digits.substring(digits.length() - len);
			root.mem.setString(addr(), len, "0".repeat(len - digits.length()) + digits);
		}
	}

	private BigDecimal getNumber() {
		if (kind == ALPHANUMERIC) {
			try {
				return new BigDecimal(toString().trim());
			} catch (NumberFormatException e) {
				return BigDecimal.ZERO;
			}
		}
		long raw = 0;
		if (kind == BINARY) {
			raw = root.mem.getBinary(addr(), len, signed);
		} else {
			for (char c : root.mem.getString(addr(), len).toCharArray())
				raw = raw * 10 + (c >= '0' && c <= '9' ? c - '0' : 0);
		}
		return BigDecimal.valueOf(raw, scale);
	}

	public int toint() {
		return getNumber().intValue();
	}

	/** The text of a text item, trailing spaces included; plain digits for a number. */
	public String toString() {
		if (kind == ALPHANUMERIC)
			return root.mem.getString(addr(), len);
		return getNumber().toPlainString();
	}

	/** The object registered under the handle this item holds, or null. */
	public Object getId() {
		return UserHandles.getId(toint());
	}

	public Object getOId() {
		return getId();
	}
}
