package com.cymevel.wow.screendesigner.beans.types;

/**
 * The style of an edit-box; this value takes into account the select-password 
 * style, multi-line edit-box style, wantReturn, ...
 * 
 * NOTE: this is defined as a class, instead of an {@link java.lang.Enum} 
 * (although it represents something similar), as it has to carry additional 
 * properties with it (the password character and the want-return property). 
 */
public class EditBoxStyle {
	/**
	 * These type codes are the only values toString labels explicitly; any other code prints as
	 * "Normal".
	 */
	public static final int NORMAL = 0;
	public static final int MULTILINE = 1;
	public static final int PASSWORD = 2;
	
	private final int type;
	private final char passwordChar;
	private final boolean wantReturn;
	
	/**
	 * Normal style. '*' is stored as the password character even though it is unused here.
	 */
	public EditBoxStyle() {
		this(NORMAL, '*', false);
	}

	public EditBoxStyle(char passwordChar) {
		this(PASSWORD, passwordChar, false);
	}
	
	/**
	 * Multi-line style. Only this type shows wantReturn in toString.
	 */
	public EditBoxStyle(boolean wantReturn) {
		this(MULTILINE, '*', wantReturn);
	}
	
	/**
	 * The type is not validated; callers should pass NORMAL, MULTILINE or PASSWORD.
	 */
	public EditBoxStyle(int type, char passwordChar, boolean wantReturn) {
		this.type = type;
		this.passwordChar = passwordChar;
		this.wantReturn = wantReturn;
	}

	/**
	 * All three fields are compared, including ones the type does not use. So two NORMAL styles
	 * built with different password characters are unequal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof EditBoxStyle)) {
			return false;
		}
		EditBoxStyle other = (EditBoxStyle) obj;
		return type == other.type && passwordChar == other.passwordChar && wantReturn == other.wantReturn;
	}
	
	public int getType() {
		return type;
	}
	
	public char getPasswordChar() {
		return passwordChar;
	}
	
	public boolean isWantReturn() {
		return wantReturn;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		switch (type) {
		case NORMAL:
			sb.append("Normal");
			break;
		case MULTILINE:
			sb.append("Multiline");
			if (wantReturn) {
				sb.append("; wantReturn");
			}
			break;
		case PASSWORD:
			sb.append("Password; char='");
			sb.append(passwordChar);
			sb.append("'");
			break;
		default:
			sb.append("Normal");
		}
		return sb.toString();
	}
}
