// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): a place where the text was found.
package com.veltera.plugins.editor.findinobject;

import com.veltera.plugins.editor.views.VelteraWorkbenchAdapter;

import org.eclipse.core.resources.IFile;

public abstract class AbstractFindInObjectMatch {

	private final IFile file;
	private final int lineNumber;
	private final int offset;
	private final int length;
	private final String description;
	private final VelteraWorkbenchAdapter adapter;
	private final Enum<?> type;
	private FindInObjectMatchReference[] references;
	/** The helper that found the match. */
	IFindInObjectHelper helper;

	/** line and column (offset) from 1 and 0; description: what the match is in; adapter: the navigator node it belongs to. */
	protected AbstractFindInObjectMatch(IFile file, int lineNumber, int offset, int length, String description, VelteraWorkbenchAdapter adapter,
			Enum<?> type) {
		this.file = file;
		this.lineNumber = lineNumber;
		this.offset = offset;
		this.length = length;
		this.description = description;
		this.adapter = adapter;
		this.type = type;
	}

	public IFile getFile() {
		return file;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public int getOffset() {
		return offset;
	}

	public int getLength() {
		return length;
	}

	public String getDescription() {
		return description;
	}

	public VelteraWorkbenchAdapter getVelteraWorkbenchAdapter() {
		return adapter;
	}

	public Enum<?> getType() {
		return type;
	}

	/** The path from the program to the matching element. */
	public FindInObjectMatchReference[] getReferences() {
		return references;
	}

	public void setReferences(FindInObjectMatchReference[] references) {
		this.references = references;
	}
}
