// Stand-in for the maker's COBOL runtime (not served by any registry): a log that writes to stderr.
package com.veltera.logger;

public class Logger {
	private final int id;

	Logger(int id) {
		this.id = id;
	}

	public void log(String message) {
		System.err.println("[log " + id + "] " + message);
	}
}
