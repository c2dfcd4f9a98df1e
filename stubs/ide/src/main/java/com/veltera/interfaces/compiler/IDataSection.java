// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): a section of the data division.
package com.veltera.interfaces.compiler;

public interface IDataSection {

	/** The section's records: its level 01 and 77 data items. */
	IVariableDeclarationList getVariableDeclarationList();
}
