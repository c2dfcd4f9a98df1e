// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): a data item.
package com.veltera.interfaces.compiler;

public interface IVariableDeclaration {

	String getName();
}
