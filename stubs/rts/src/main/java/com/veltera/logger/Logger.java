// Stand-in for the maker's COBOL runtime (not served by any registry): the log kept for a log id; nothing here writes to it.
package com.veltera.logger;

public class Logger {
	Logger() {
	}
}
