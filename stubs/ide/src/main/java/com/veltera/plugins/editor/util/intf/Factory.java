// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): gives the COBOL compiler front end of a project.
package com.veltera.plugins.editor.util.intf;

import com.veltera.interfaces.compiler.CobolCompiler;
import com.veltera.interfaces.compiler.ICompiler;

import org.eclipse.core.resources.IProject;

public class Factory {

	public static ICompiler getCompiler(IProject project) {
		return new CobolCompiler();
	}
}
