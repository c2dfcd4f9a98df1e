// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): reads a COBOL source line by line, following COPY statements into their files.
package com.veltera.interfaces.compiler;

import java.io.Reader;
import java.util.Collection;

public interface IPreProcessor {

	/** Starts on source, reported as sourceName (null: the file name given at creation). */
	void start(Reader source, String sourceName);

	/**
	 * Reads the next line, which comes from a copy file while one is open: its number in its own
	 * file, or -1 at the end. text (if not null) is set to the line.
	 */
	int getLine(StringBuilder text);

	void closeSource();

	/** This preprocessor and those of all the copy files opened so far, in opening order. */
	Collection<IPreProcessor> getAllPreProcessors();

	/** The preprocessor of the file holding the COPY statement, null for the program itself. */
	IPreProcessor getParent();

	/** The program's name as given, or the absolute path of a copy file. */
	String getFileName();

	/** The line of the COPY statement in the parent's file (from 1), 0 for the program itself. */
	int getCopyLineNumber();
}
