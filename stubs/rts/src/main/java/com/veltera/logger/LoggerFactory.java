// Stand-in for the maker's COBOL runtime (not served by any registry): hands out the log for a log id.
package com.veltera.logger;

import java.util.HashMap;
import java.util.Map;

public class LoggerFactory {
	private static final Map<Integer, Logger> loggers = new HashMap<Integer, Logger>();

	/** The same id gives the same Logger. */
	public static synchronized Logger get(int id) {
		return loggers.computeIfAbsent(id, k -> new Logger());
	}
}
