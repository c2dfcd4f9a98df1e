// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): a program node of the navigator.
package com.veltera.plugins.editor.views;

import org.eclipse.core.resources.IFile;

public interface VelteraProgramAdapter {

	String getProgramName();

	IFile getProgramFile();
}
