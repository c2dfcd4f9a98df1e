// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): the data items of a section, walked with getFirst/getNext.
package com.veltera.interfaces.compiler;

public interface IVariableDeclarationList {

	/** The first item (restarting the walk), or null if there is none. */
	IVariableDeclaration getFirst();

	/** The item after the last one returned, or null at the end. */
	IVariableDeclaration getNext();
}
