// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): an error of the preprocessor or of the syntax checker.
package com.veltera.interfaces.compiler;

public class CobolError implements IError {

	/** Numbers of the preprocessor's own errors. */
	public static final int COPY_NOT_FOUND = 1, RECURSIVE_COPY = 2, READ_ERROR = 3;

	private final int number;
	private final int line;
	private final String fileName;
	private final String message;
	private final boolean warning;

	public CobolError(int number, String fileName, int line, String message, boolean warning) {
		this.number = number;
		this.fileName = fileName;
		this.line = line;
		this.message = message;
		this.warning = warning;
	}

	public int getErrorNumber() {
		return number;
	}

	public int getLineNumber() {
		return line;
	}

	public String getFileName() {
		return fileName;
	}

	public String getMessage() {
		return message;
	}

	public boolean isWarning() {
		return warning;
	}

	public String toString() {
		return fileName + ":" + line + ": " + message;
	}
}
