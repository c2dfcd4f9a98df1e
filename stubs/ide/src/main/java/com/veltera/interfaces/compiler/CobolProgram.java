// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): the data division of a program, read from its code: the records of each section.
package com.veltera.interfaces.compiler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CobolProgram implements IPcc, IDataDivision {

	/** Words that follow a level number when the item has no name. */
	private static final String NOT_NAMES = "FILLER|PIC|PICTURE|VALUE|USAGE|OCCURS|REDEFINES|TYPE";

	private final Map<String, DataSection> sections = new HashMap<>();

	/** code: the code areas of the lines, blank-separated. Entries before any section header are working-storage. */
	public CobolProgram(CharSequence code) {
		String section = "WORKING-STORAGE";
		List<String> sentence = new ArrayList<>();
		StringBuilder token = new StringBuilder();
		char quote = 0;
		for (int i = 0; i < code.length(); i++) {
			char c = code.charAt(i);
			boolean end = i + 1 == code.length() || Character.isWhitespace(code.charAt(i + 1));
			if (quote != 0) {
				token.append(c);
				if (c == quote) quote = 0;
			} else if (c == '"' || c == '\'') {
				quote = c;
				token.append(c);
			} else if (Character.isWhitespace(c) || (c == ',' || c == ';' || c == '.') && end) {
				if (token.length() > 0) sentence.add(token.toString());
				token.setLength(0);
				if (c == '.') {
					if (sentence.size() >= 2 && sentence.get(1).equalsIgnoreCase("DIVISION") && sentence.get(0).equalsIgnoreCase("PROCEDURE")) {
						break;
					} else if (sentence.size() >= 2 && sentence.get(1).equalsIgnoreCase("SECTION")) {
						section = sentence.get(0).toUpperCase();
					} else if (sentence.size() >= 2 && sentence.get(0).matches("0?1|77") && isName(sentence.get(1))) {
						sections.computeIfAbsent(section, s -> new DataSection()).add(sentence.get(1));
					}
					sentence.clear();
				}
			} else {
				token.append(c);
			}
		}
	}

	private static boolean isName(String word) {
		return word.matches("[A-Za-z0-9][A-Za-z0-9_-]*") && word.matches(".*[A-Za-z].*") && !word.toUpperCase().matches(NOT_NAMES);
	}

	public IPcc getCobolProgram() {
		return this;
	}

	public IDataDivision getDataDivision() {
		return this;
	}

	public IDataSection getWorkingStorageSection() {
		return sections.get("WORKING-STORAGE");
	}
}
