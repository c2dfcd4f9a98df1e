// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): the data division of an analysed program.
package com.veltera.interfaces.compiler;

public interface IDataDivision {

	/** The working-storage section, or null if the program has none. */
	IDataSection getWorkingStorageSection();
}
