// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): a navigator node that belongs to a project.
package com.veltera.plugins.editor.views;

import org.eclipse.core.resources.IProject;

public interface VelteraProjectAdapter {

	IProject getProject();
}
