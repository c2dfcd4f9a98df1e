// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): chooses an image file of a program.
package com.veltera.plugins.editor.dialogs;

import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.widgets.Shell;

public class ImageDialog extends ResourceDialog {

	private static final Set<String> EXTENSIONS = Set.of("bmp", "gif", "ico", "jpg", "jpeg", "png");

	public ImageDialog(Shell shell, IProject project, String file) {
		this(shell, project, file, new String[] { "*.bmp;*.gif;*.ico;*.jpg;*.jpeg;*.png", "*.*" });
	}

	public ImageDialog(Shell shell, IProject project, String file, String[] filters) {
		super(shell, project, file, "Select Image", "Images", filters);
	}

	public boolean isValidFileExtension(String extension) {
		return EXTENSIONS.contains(extension);
	}
}
