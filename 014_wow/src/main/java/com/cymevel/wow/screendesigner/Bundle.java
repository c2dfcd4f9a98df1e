/*
 * Loads the wowscreendesigner resource bundle once for the default locale and returns its strings
 * by key.
 */
package com.cymevel.wow.screendesigner;

import java.util.ResourceBundle;

public class Bundle
{
	public static final ResourceBundle bundle = ResourceBundle.getBundle("wowscreendesigner");

	public static String getString(String name)
	{
			return bundle.getString(name);
	}
}
