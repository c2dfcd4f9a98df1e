// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): the COBOL compiler front end (preprocessor and data analysis).
package com.veltera.interfaces.compiler;

import com.veltera.plugins.editor.util.ProjectFileFinder;

import java.io.Reader;
import java.util.List;

public interface ICompiler {

	/**
	 * A preprocessor for the source of file, following its COPY statements. Copy files are looked
	 * up in directory (if not empty), by finder (if not null), in the "-sp=" entries of options
	 * and beside the copying file. Problems go to errors.
	 */
	IPreProcessor newPreProcessor(String file, String directory, List<String> options, List<IError> errors, ProjectFileFinder finder);

	/** The analyser options: as given ("-sp=dir;dir" adds copy folders, other entries are ignored). */
	List<String> newOptionListForCodeAnalyzer(String[] options);

	/** An empty list that the analyser adds its errors to. */
	List<IError> newErrorsForCodeAnalyzer();

	/**
	 * Analyses the data division of a program (its COPY statements followed), or of bare data
	 * entries, which count as working-storage, and returns the program.
	 */
	IPcc analyze(String programName, List<String> options, List<IError> errors, Reader source, ProjectFileFinder finder);
}
