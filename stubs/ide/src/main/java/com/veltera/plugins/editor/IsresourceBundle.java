// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): the plug-in's message texts (isresource.properties).
package com.veltera.plugins.editor;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class IsresourceBundle {

	private static final ResourceBundle bundle = ResourceBundle.getBundle("com.veltera.plugins.editor.isresource");

	public static String getString(String key) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			return "!" + key + "!";
		}
	}
}
