// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): a line of a file, with builder-specific data ("other") for the problem marker.
package com.veltera.plugins.editor.builder;

import org.eclipse.core.resources.IFile;

public class SourceLocation {

	private final IFile file;
	private final int lineNumber;
	private String other;

	public SourceLocation(IFile file, int lineNumber) {
		this.file = file;
		this.lineNumber = lineNumber;
	}

	public IFile getFile() {
		return file;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}
}
