// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): a program and its divisions, sections and paragraphs.
package com.veltera.plugins.editor.util;

import java.util.ArrayList;
import java.util.List;

public class ProgramFragment implements IsFragment {

	private final List<IsFragment> fragments = new ArrayList<>();

	/** Finds the headers (names ending with '.' starting in area A / at the line start) in the source. */
	public ProgramFragment(String source, boolean fixedFormat) {
		String[] lines = source.split("\r\n|\r|\n", -1);
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			if (fixedFormat) {
				if (line.length() < 8 || line.charAt(6) != ' ' || line.charAt(7) == ' ') continue;
				line = line.substring(7, Math.min(72, line.length()));
			} else if (line.isEmpty() || line.charAt(0) == ' ' || line.startsWith("*>")) {
				continue;
			}
			line = line.trim();
			if (line.endsWith(".") && line.matches("[A-Za-z0-9-]+( (division|section|DIVISION|SECTION))?\\.")) {
				final String name = line.substring(0, line.length() - 1);
				final int start = i;
				fragments.add(new IsFragment() {
					public String getName() { return name; }
					public int getStartLine() { return start; }
					public String toString() { return name; }
				});
			}
		}
	}

	public String getName() {
		return "program";
	}

	public int getStartLine() {
		return 0;
	}

	public List<IsFragment> getFragments() {
		return fragments;
	}

	/** The last fragment starting at or before line, else this program. */
	public IsFragment getFragmentAtLine(int line) {
		IsFragment found = this;
		for (IsFragment f : fragments) {
			if (f.getStartLine() <= line) found = f;
		}
		return found;
	}
}
