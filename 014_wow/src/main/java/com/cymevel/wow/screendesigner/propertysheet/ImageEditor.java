/*
 * Edits an image property through an image chooser opened from the "..." button. With filePath
 * set, the value is the path string; otherwise, the chosen path is loaded for the current project
 * and returned as an ImageType.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.cymevel.wow.screendesigner.beans.WowBeanConstants;
import com.cymevel.wow.screendesigner.beans.types.ImageType;

import java.awt.Image;

import org.eclipse.swt.widgets.Shell;

public class ImageEditor extends DialogEditor {
	private final boolean filePath;
	
	public ImageEditor(boolean filePath) {
		super();
		this.filePath = filePath;
	}

	public ImageEditor() {
		this(true);
	}
	
	/* (non-Javadoc)
	 * @see com.cymevel.wow.screendesigner.propertysheet.DialogEditor#openDialog(org.eclipse.swt.widgets.Shell)
	 */
	@Override
	protected Object openDialog(Shell parentShell) {
		Object value = getValue();
		String path = PropertyDescriptorRegistry.openImageDialog(parentShell, 
				filePath? (String) value : null, false);
		// A null path, from a cancelled dialog, is returned as it is, so DialogEditor keeps the
		// old value in both modes.
		if (path != null && ! filePath) {
			Image img = WowBeanConstants.getImage(path, PropertyDescriptorRegistry.
					getCurrentScreenProgramEditor().getScreenProgram().getProject());
			return new ImageType(img);
		}
		return path;
	}

}
