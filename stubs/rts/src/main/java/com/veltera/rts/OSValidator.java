// Stand-in for the maker's COBOL runtime (not served by any registry): tells which operating system runs the program.
package com.veltera.rts;

public class OSValidator {
	public static boolean isWindows() {
		return System.getProperty("os.name", "").startsWith("Windows");
	}
}
