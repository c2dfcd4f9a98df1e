package com.cymevel.wow.screendesigner.util;

import com.veltera.plugins.editor.launch.IClasspathParticipant;

import java.io.File;
import java.util.List;

/**
 * This class adds to the classpath for any configuration used in launching
 * a project the wowax.jar library, and all the other wow libraries, as specified
 * by {@link PluginUtilities#getWowLibraryFiles}.
 */
public class WowClasspathParticipant implements IClasspathParticipant {

	private List<File> wowLibraryFiles;
	
	public WowClasspathParticipant() {
		// The file list is read once at construction, so jars added to the folders later are not
		// picked up by this instance.
		wowLibraryFiles = PluginUtilities.getWowLibraryFiles();
	}
	
	/* (non-Javadoc)
	 * @see com.veltera.plugins.editor.launch.IClasspathParticipant#getAdditionalClasspathEntries()
	 */
	@Override
	public String[] getAdditionalClasspathEntries() {
		// Returns absolute paths in the same order as getWowLibraryFiles.
		String[] ass = new String[wowLibraryFiles.size()];
		for (int i = 0; i < ass.length; i++) {
			ass[i] = wowLibraryFiles.get(i).getAbsolutePath();
		}
		return ass;
	}

}
