// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): an error found in a COBOL source.
package com.veltera.interfaces.compiler;

public interface IError {

	/** The error number, 0 for a message of the syntax checker, which has no numbers. */
	int getErrorNumber();

	/** The line in the file the error is in (from 1). */
	int getLineNumber();

	/** The file the error is in. */
	String getFileName();

	String getMessage();

	boolean isWarning();
}
