// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): writes generated code as COBOL source lines (fixed or free format, letter case).
package com.veltera.plugins.editor.util;

public class CobolFormatter {

	/** Generation (letter case) modes: as written, lower case, upper case. */
	public static final int CASE_DEFAULT = 0, CASE_LOWER = 1, CASE_UPPER = 2;
	/** Fixed format: code from column 8 (area A), continuation lines from column 12 (area B), up to column 72. */
	private static final String AREA_A = "       ", AREA_B = "           ";
	private static final int LAST_COLUMN = 72;

	private final boolean fixedFormat;
	private final int generationMode;
	private final String lineDelimiter;

	public CobolFormatter(boolean fixedFormat, int generationMode, String lineDelimiter) {
		this.fixedFormat = fixedFormat;
		this.generationMode = generationMode;
		this.lineDelimiter = lineDelimiter;
	}

	public int getGenerationMode() {
		return generationMode;
	}

	public String getLineDelimiter() {
		return lineDelimiter;
	}

	/**
	 * One statement as source line(s) ending with the line delimiter. In fixed format the text starts
	 * in area A; text past column 72 is moved, at a blank outside literals, to continuation lines
	 * in area B. Letter case is changed outside literals.
	 */
	public String formatLine(String line) {
		line = changeCase(line, generationMode);
		if (!fixedFormat) {
			return line + lineDelimiter;
		}
		StringBuilder sb = new StringBuilder();
		String prefix = AREA_A;
		int cut;
		while (prefix.length() + line.length() > LAST_COLUMN && (cut = breakPosition(line, LAST_COLUMN - prefix.length())) > 0) {
			sb.append(prefix).append(line, 0, cut).append(lineDelimiter);
			line = line.substring(cut).trim();
			prefix = AREA_B;
		}
		return sb.append(prefix).append(line).append(lineDelimiter).toString();
	}

	/** The last blank at or before max that is outside literals and after some text, or -1. */
	private static int breakPosition(String line, int max) {
		int pos = -1;
		char quote = 0;
		boolean text = false;
		for (int i = 0; i <= max && i < line.length(); i++) {
			char c = line.charAt(i);
			if (quote != 0) {
				if (c == quote) quote = 0;
			} else if (c == '"' || c == '\'') {
				quote = c;
				text = true;
			} else if (c == ' ') {
				if (text) pos = i;
			} else {
				text = true;
			}
		}
		return pos;
	}

	/** A comment line: in fixed format the tag in the sequence area (columns 1-6), '*' in column 7, then the text. */
	public String formatComment(String text, String tag) {
		if (!fixedFormat) {
			return "*>" + (tag != null ? tag + " " : "") + text + lineDelimiter;
		}
		String area = ((tag != null ? tag : "") + "      ").substring(0, 6);
		return area + "*" + text + lineDelimiter;
	}

	/** A user-defined name in the letter case of codeFormat (a generation mode). */
	public static String formatUsername(String name, int codeFormat) {
		return changeCase(name, codeFormat);
	}

	private static String changeCase(String text, int mode) {
		if (mode != CASE_LOWER && mode != CASE_UPPER) {
			return text;
		}
		StringBuilder sb = new StringBuilder(text.length());
		char quote = 0;
		for (char c : text.toCharArray()) {
			if (quote != 0) {
				if (c == quote) quote = 0;
			} else if (c == '"' || c == '\'') {
				quote = c;
			} else {
				c = mode == CASE_LOWER ? Character.toLowerCase(c) : Character.toUpperCase(c);
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
