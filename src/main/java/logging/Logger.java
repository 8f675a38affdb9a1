/*
 * Logging sink keyed by java.util.logging levels, with an optional throwable.
 */
package logging;

import java.util.logging.Level;

public interface Logger {

    void log(Level logLevel, String message);

    void logWithThrowable(Level logLevel, String message, Throwable t);

}
