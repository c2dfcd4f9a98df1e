/*
 * Holds a fixed numeric picture: whether it is signed, how many integer digits and how many
 * decimal digits. toString writes these as "signed,9,2" or "unsigned,0,0".
 */
package com.cymevel.wow.screendesigner.beans.types;

public class Numeric {

	/**
	 * Shared default of signed, nine integer digits and two decimals.
	 */
	public static final Numeric DEFAULT = new Numeric(true, 9, 2);

	private final boolean sign;
	private final int decimalDigits;
	private final int intDigits;

	/**
	 * Gives an unsigned picture with zero integer and zero decimal digits.
	 */
	public Numeric() {
		this(false, 0, 0);
	}

	public Numeric(boolean sign, int intDigits, int decimalDigits) {
		this.sign = sign;
		this.intDigits = intDigits;
		this.decimalDigits = decimalDigits;
	}


	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Numeric)) {
			return false;
		}
		Numeric num = (Numeric) obj;
		return this.sign == num.sign && this.decimalDigits == num.decimalDigits && this.intDigits == num.intDigits;
	}

	public boolean isSign() {
		return sign;
	}

	public int getDecimalDigits() {
		return decimalDigits;
	}

	public int getIntDigits() {
		return intDigits;
	}

	@Override
	public String toString() {
		return (sign? "signed":"unsigned") + "," + intDigits + "," + decimalDigits;
	}



}
