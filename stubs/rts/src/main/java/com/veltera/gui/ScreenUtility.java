// Stand-in for the maker's COBOL runtime (not served by any registry): reports a broken connection to the GUI client.
package com.veltera.gui;

import java.io.IOException;

public class ScreenUtility {
	public static void handleIOException(IOException e) {
		System.err.println("Connection to the GUI client lost: " + e);
	}
}
