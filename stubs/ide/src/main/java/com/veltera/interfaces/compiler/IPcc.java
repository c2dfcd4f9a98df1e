// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): an analysed COBOL program.
package com.veltera.interfaces.compiler;

public interface IPcc {

	/** The (outermost) program. */
	IPcc getCobolProgram();

	IDataDivision getDataDivision();
}
