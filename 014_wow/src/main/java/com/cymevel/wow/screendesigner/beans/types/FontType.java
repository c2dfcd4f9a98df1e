/*
 * Holds a fixed font description, a name, a point size and a bit mask of style flags, built from
 * parts or parsed from comma-separated text. toString writes the same layout the parsing
 * constructor reads, with flags in bold, italic, underline, strikethrough order, so "Arial,11,u,b"
 * comes back as "Arial,11,b,u". getAwtFont passes the name, size and decoded flags to
 * WowSystem.getFont.
 */
package com.cymevel.wow.screendesigner.beans.types;

import com.cymevel.wow.WowSystem;

import java.awt.Font;

/**
 * Font class like object
 */
public class FontType {

	/**
	 * Each flag is a distinct power of two, so bold with underline is 1 | 8 = 9.
	 */
	public static final int FONT_BOLD = 1;
	public static final int FONT_ITALIC = 2;
	public static final int FONT_STRIKETHROUGH = 4;
	public static final int FONT_UNDERLINE = 8;

	private final String name;
	private final int size;
	private final int style;

	public FontType(String name, int size, int style) {
		this.name = name;
		this.size = size;
		this.style = style;
	}

	/**
	 * Creates a font based on this string:
	 * Arial,12 	-> Arial font, 12 point size
	 * Arial,12,b	-> + bold
	 * Arial,12,i	-> + italic
	 * Arial,11,b,i	-> bold and italic
	 * Arial,11,b,u	-> bold and underline
	 * Arial,11,s	-> strikethrough
	 * Arial 	-> size defaults to 9
	 */
	public FontType(String string) {
		// The escaped comma splits "Arial,11,b,i" into name, size and two flag parts.
		String[] array = string.split("\\,");
		this.name = array[0];
		if (array.length >1) {
			// The size part must be a bare integer; "Arial, 12" makes parseInt throw
			// NumberFormatException.
			this.size = Integer.parseInt(array[1]);
		} else {
			this.size = 9;
		}
		int bolds = 0;
		if (array.length >2) {
			// Tokens match exactly and case-sensitively; unknown ones are skipped and a repeated
			// flag sets its bit once.
			for (int i=2; i<array.length; i++) {
				if (array[i].equals("b")) {
					bolds |= FONT_BOLD;
				}
				else if (array[i].equals("i")) {
					bolds |= FONT_ITALIC;
				}
				else if (array[i].equals("u")) {
					bolds |= FONT_UNDERLINE;
				}
				else if (array[i].equals("s")) {
					bolds |= FONT_STRIKETHROUGH;
				}
			}
			this.style = bolds;
		} else {
			this.style = 0;
		}

	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof FontType)) {
			return false;
		}
		FontType ft = (FontType) obj;
		return this.name.equals(ft.name) && this.size == ft.size && this.style == ft.style;
	}

	public int getSize() {
		return size;
	}

	public String getName() {
		return name;
	}

	public int getStyle() {
		return style;
	}

	public boolean isBold() {
		return (style & FONT_BOLD) == FONT_BOLD;
	}

	public boolean isItalic() {
		return (style & FONT_ITALIC) == FONT_ITALIC;
	}

	public boolean isUnderline() {
		return (style & FONT_UNDERLINE) == FONT_UNDERLINE;
	}

	public boolean isStrikethrough() {
		return (style & FONT_STRIKETHROUGH) == FONT_STRIKETHROUGH;
	}

	/**
	 * Returns the AWT Font matching this font's name, size and style.
	 */
	public Font getAwtFont() {
		return WowSystem.getFont(getName(), getSize(), isBold(), isItalic(), isUnderline(), isStrikethrough());
	}

	@Override
	public String toString() {
		return name + "," + size + (isBold() ? ",b" : "") + (isItalic() ? ",i" : "") + (isUnderline() ? ",u" : "") + (isStrikethrough() ? ",s" : "");
	}
}
