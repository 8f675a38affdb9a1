/*
 * Sends log messages to Android's log under one fixed tag. The Android priority is picked from the
 * java.util.logging level, and both methods use the same mapping, the second also passing the
 * throwable along.
 */
package logging;

import android.util.Log;

import java.util.logging.Level;

public class AndroidLogger implements Logger {
    @Override
    public void log(Level level, String message) {
        // Levels are compared by identity, so only the standard constants match: SEVERE is error,
        // WARNING warn, INFO info, CONFIG debug, and OFF is dropped. Any other level, including
        // FINE, ALL, a custom Level or null, falls through to verbose.
        if (level == Level.SEVERE) {
            Log.e("[LiveEventBus]", message);
        } else if (level == Level.WARNING) {
            Log.w("[LiveEventBus]", message);
        } else if (level == Level.INFO) {
            Log.i("[LiveEventBus]", message);
        } else if (level == Level.CONFIG) {
            Log.d("[LiveEventBus]", message);
        } else if (level != Level.OFF) {
            Log.v("[LiveEventBus]", message);
        }
    }

    @Override
    public void logWithThrowable(Level level, String message, Throwable t) {
        if (level == Level.SEVERE) {
            Log.e("[LiveEventBus]", message, t);
        } else if (level == Level.WARNING) {
            Log.w("[LiveEventBus]", message, t);
        } else if (level == Level.INFO) {
            Log.i("[LiveEventBus]", message, t);
        } else if (level == Level.CONFIG) {
            Log.d("[LiveEventBus]", message, t);
        } else if (level != Level.OFF) {
            Log.v("[LiveEventBus]", message, t);
        }
    }
}
