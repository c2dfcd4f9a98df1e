// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): marks a COPY statement in the ruler; its hover names the copy file.
package com.veltera.plugins.editor.annotations;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.text.source.Annotation;

public class CopyAnnotation extends Annotation {

	/** The annotation type (plugin.xml gives it its ruler presentation). */
	public static final String TYPE = "com.veltera.plugins.editor.copyannotation";

	/** A copy file of the workspace. */
	public CopyAnnotation(IFile file) {
		this(file.getFullPath().toString());
	}

	/** A copy file outside the workspace. */
	public CopyAnnotation(String fileName) {
		super(TYPE, false, "Copy file: " + fileName);
	}
}
