/*
 * Wraps another logger behind an on/off switch: while enabled is false, both calls are dropped
 * before reaching the delegate.
 */
package logging;

import java.util.logging.Level;

public class SwitchableLogger implements Logger {
    public Logger delegate;
    /**
     * Starts true and is read on every call, so changing it takes effect from the next message.
     */
    public boolean enabled = true;

    public SwitchableLogger(Logger delegate) {
        this.delegate = delegate;
    }

    @Override
    public void log(Level logLevel, String message) {
        if (this.enabled) {
            this.delegate.log(logLevel, message);
        }
    }

    @Override
    public void logWithThrowable(Level logLevel, String message, Throwable t) {
        if (this.enabled) {
            this.delegate.logWithThrowable(logLevel, message, t);
        }
    }
}
