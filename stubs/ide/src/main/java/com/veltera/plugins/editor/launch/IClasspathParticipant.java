// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): adds entries to the class path programs are launched with
// (extension point classpathParticipants).
package com.veltera.plugins.editor.launch;

public interface IClasspathParticipant {

	/** Absolute paths of jars or folders. */
	String[] getAdditionalClasspathEntries();
}
