// Stand-in for the codec.base library, written from this project's calls.
package codec.base.logging;

import java.util.logging.Level;

public class LogService {
	private static final LogService instance = new LogService();

	public static LogService getInstance() {
		return instance;
	}
	public LoggerFactory getLoggerFactory() {
		return new LoggerFactory();
	}

	public static class LoggerFactory {
		public Logger getLogger(String name) {
			return new Logger(java.util.logging.Logger.getLogger(name));
		}
	}

	public static class Logger {
		private final java.util.logging.Logger logger;

		Logger(java.util.logging.Logger logger) {
			this.logger = logger;
		}
		public void error(String message) {
			logger.log(Level.SEVERE, message);
		}
	}
}
