// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): contributes the navigator's program nodes (extension point programListProviders).
package com.veltera.plugins.editor.views;

import org.eclipse.core.resources.IFile;

public interface IVelteraProgramListProvider {

	/** The node for file under parent in the navigator, or null if file is not a program of this provider. */
	VelteraProgramAdapter getProgramAdapter(IFile file, Object parent);
}
