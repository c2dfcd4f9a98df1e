// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): searches the objects of a kind of program for a text
// (extension point findInObjectHelpers) and shows and opens its matches.
package com.veltera.plugins.editor.findinobject;

import com.veltera.plugins.editor.views.VelteraProgramAdapter;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.graphics.Image;

public interface IFindInObjectHelper {

	/** Searches the query's target, adding the matches to the query; false if the helper does not know the target. */
	boolean findInObject(Object object, AbstractFindInObjectQuery query, IProgressMonitor monitor);

	/** Searches a program; false if the helper does not know the program. */
	boolean findInProgram(VelteraProgramAdapter program, AbstractFindInObjectQuery query, IProgressMonitor monitor);

	Image getColumnImage(AbstractFindInObjectMatch match, int columnIndex);

	String getColumnText(AbstractFindInObjectMatch match, int columnIndex);

	/** Opens the match; false if the helper does not know it. */
	boolean handleDoubleClick(AbstractFindInObjectMatch match);
}
