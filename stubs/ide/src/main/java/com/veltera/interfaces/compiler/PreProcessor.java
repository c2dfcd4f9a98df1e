// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): reads fixed-format COBOL line by line and opens the file of each COPY statement.
package com.veltera.interfaces.compiler;

import com.veltera.plugins.editor.util.PluginUtilities;
import com.veltera.plugins.editor.util.ProjectFileFinder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PreProcessor implements IPreProcessor {

	/** COPY and its text name: a literal or a word (a period ends it only before a blank or the line's end). */
	private static final Pattern COPY = Pattern.compile("(?i)(?:^|[\\s,;])COPY\\s+(?:\"([^\"]+)\"|'([^']+)'|([^\\s\"'.]+(?:\\.[^\\s\"'.]+)*))");

	private final PreProcessor parent;
	private final String directory;
	private final List<String> options;
	private final List<IError> errors;
	private final ProjectFileFinder finder;
	private final List<IPreProcessor> all;
	private final int copyLine;
	private String fileName;
	private BufferedReader reader;
	private int lineNumber;
	private PreProcessor copy;

	public PreProcessor(String fileName, String directory, List<String> options, List<IError> errors, ProjectFileFinder finder) {
		this(null, fileName, directory, options, errors, finder, new ArrayList<>(), 0);
	}

	private PreProcessor(PreProcessor parent, String fileName, String directory, List<String> options, List<IError> errors,
			ProjectFileFinder finder, List<IPreProcessor> all, int copyLine) {
		this.parent = parent;
		this.fileName = fileName;
		this.directory = directory;
		this.options = options;
		this.errors = errors;
		this.finder = finder;
		this.all = all;
		this.copyLine = copyLine;
		all.add(this);
	}

	public void start(Reader source, String sourceName) {
		if (sourceName != null) {
			fileName = sourceName;
		}
		reader = new BufferedReader(source);
		lineNumber = 0;
	}

	public int getLine(StringBuilder text) {
		if (copy != null) {
			int n = copy.getLine(text);
			if (n >= 0) {
				return n;
			}
			copy.closeSource();
			copy = null;
		}
		String line;
		try {
			line = reader != null ? reader.readLine() : null;
		} catch (IOException e) {
			errors.add(new CobolError(CobolError.READ_ERROR, fileName, lineNumber + 1, e.getMessage(), false));
			line = null;
		}
		if (line == null) {
			return -1;
		}
		lineNumber++;
		if (text != null) {
			text.setLength(0);
			text.append(line);
		}
		Matcher m = COPY.matcher(getCodeArea(line));
		if (m.find()) {
			String name = m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3);
			openCopy(name);
		}
		return lineNumber;
	}

	/** Columns 8-72 of a fixed-format line; "" for comment lines (* or / in column 7). */
	static String getCodeArea(String line) {
		if (line.length() < 8 || line.charAt(6) == '*' || line.charAt(6) == '/') {
			return "";
		}
		return line.substring(7, Math.min(line.length(), 72));
	}

	private void openCopy(String name) {
		File file = findCopyFile(name);
		if (file == null) {
			errors.add(new CobolError(CobolError.COPY_NOT_FOUND, fileName, lineNumber, "Copy file not found: " + name, false));
			return;
		}
		for (PreProcessor p = this; p != null; p = p.parent) {
			if (file.getAbsolutePath().equals(p.fileName)) {
				errors.add(new CobolError(CobolError.RECURSIVE_COPY, fileName, lineNumber, "Copy file copies itself: " + name, false));
				return;
			}
		}
		try {
			copy = new PreProcessor(this, null, directory, options, errors, finder, all, lineNumber);
			copy.start(new FileReader(file), file.getAbsolutePath());
		} catch (IOException e) {
			errors.add(new CobolError(CobolError.READ_ERROR, fileName, lineNumber, e.getMessage(), false));
			copy = null;
		}
	}

	private File findCopyFile(String name) {
		File found = finder != null ? finder.findFile(name) : null;
		if (found != null) {
			return found;
		}
		List<String> dirs = new ArrayList<>();
		if (directory != null && !directory.isEmpty()) {
			dirs.add(directory);
		}
		for (String option : options) {
			if (option.startsWith("-sp=")) {
				PluginUtilities.getPathIterable(option.substring(4)).forEach(dirs::add);
			}
		}
		if (parent != null) {
			dirs.add(new File(fileName).getParent());
		}
		if (new File(name).isAbsolute()) {
			dirs.add("");
		}
		for (String dir : dirs) {
			for (String ext : new String[] { "", ".cpy", ".CPY" }) {
				File f = dir.isEmpty() ? new File(name + ext) : new File(dir, name + ext);
				if (f.isFile()) {
					return f;
				}
			}
		}
		return null;
	}

	public void closeSource() {
		if (copy != null) {
			copy.closeSource();
			copy = null;
		}
		try {
			if (reader != null) {
				reader.close();
			}
		} catch (IOException e) {
		}
		reader = null;
	}

	public Collection<IPreProcessor> getAllPreProcessors() {
		return all;
	}

	public IPreProcessor getParent() {
		return parent;
	}

	public String getFileName() {
		return fileName;
	}

	public int getCopyLineNumber() {
		return copyLine;
	}
}
