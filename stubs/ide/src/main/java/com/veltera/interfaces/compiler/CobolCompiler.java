// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): the COBOL compiler front end of a project.
package com.veltera.interfaces.compiler;

import com.veltera.plugins.editor.util.ProjectFileFinder;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CobolCompiler implements ICompiler {

	public IPreProcessor newPreProcessor(String file, String directory, List<String> options, List<IError> errors, ProjectFileFinder finder) {
		return new PreProcessor(file, directory, options, errors, finder);
	}

	public List<String> newOptionListForCodeAnalyzer(String[] options) {
		return new ArrayList<>(Arrays.asList(options));
	}

	public List<IError> newErrorsForCodeAnalyzer() {
		return new ArrayList<>();
	}

	public IPcc analyze(String programName, List<String> options, List<IError> errors, Reader source, ProjectFileFinder finder) {
		PreProcessor pp = new PreProcessor(programName, "", options, errors, finder);
		pp.start(source, null);
		StringBuilder code = new StringBuilder();
		StringBuilder line = new StringBuilder();
		while (pp.getLine(line) >= 0) {
			code.append(PreProcessor.getCodeArea(line.toString())).append(' ');
		}
		pp.closeSource();
		return new CobolProgram(code);
	}
}
