/*
 * Routes a tagged message to logcat and to day-named log files, based on two App flags that are
 * read on every call. The instance methods write the leveled underscore-file entry and the logcat
 * line only in debug mode. They write the dash-file entry only when log saving is on and
 * onlyNotice is TRUE. The static overloads and $default bridges all forward to INSTANCE, so calls
 * without onlyNotice pass FALSE and produce output only in debug mode. File writes depend on
 * FileLogger.init having set its path first.
 */
package app.util;

import android.util.Log;

import com.almefen.broadcastassistant.App;

import kotlin.jvm.internal.Intrinsics;

public final class CallerLog {
    public static final CallerLog INSTANCE = new CallerLog();
    /**
     * Every logcat line uses this fixed tag and carries the caller's tag inside the message as
     * "tag : msg".
     */
    public static String TAG = "CallerReading";

    public static void debug$default(CallerLog callerLog, String tag, String msg, Boolean bool, int i, Object obj) {
        // Bit 4 of the mask marks the third argument as omitted, so onlyNotice becomes FALSE; the
        // other mask bits are ignored.
        if ((i & 4) != 0) {
            bool = Boolean.FALSE;
        }
        callerLog.debug(tag, msg, bool);
    }

    public static void error$default(CallerLog callerLog, String tag, String msg, Boolean bool, int i, Object obj) {
        if ((i & 4) != 0) {
            bool = Boolean.FALSE;
        }
        callerLog.error(tag, msg, bool);
    }

    public static void info$default(CallerLog callerLog, String tag, String msg, Boolean bool, int i, Object obj) {
        if ((i & 4) != 0) {
            bool = Boolean.FALSE;
        }
        callerLog.info(tag, msg, bool);
    }

    /**
     * Two independent outputs: debug mode writes the underscore-named file plus logcat.
     * Saving logs (isSaveLog) with onlyNotice TRUE writes the dash-named file. The same message can
     * land in both.
     */
    public final void debug(String tag, String msg, Boolean onlyNotice) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        App.AppConfig appConfig = App.Companion;
        if (appConfig.isDebugMode()) {
            FileLogger.debug(tag, msg);
            Log.d(TAG, tag + " : " + msg);
        }
        // areEqual treats a null onlyNotice like FALSE, so a null never reaches the dash file.
        if (appConfig.isSaveLog() && Intrinsics.areEqual(onlyNotice, Boolean.TRUE)) {
            FileLogger.infoToFile(tag, msg);
        }
    }

    public final void error(String tag, String msg, Boolean onlyNotice) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        App.AppConfig appConfig = App.Companion;
        if (appConfig.isDebugMode()) {
            FileLogger.error(tag, msg);
            Log.e(TAG, tag + " : " + msg);
        }
        // The dash-file copy goes through infoToFile, so an error saved there is recorded with
        // level i, not e.
        if (appConfig.isSaveLog() && Intrinsics.areEqual(onlyNotice, Boolean.TRUE)) {
            FileLogger.infoToFile(tag, msg);
        }
    }

    public final void info(String tag, String msg, Boolean onlyNotice) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        App.AppConfig appConfig = App.Companion;
        if (appConfig.isDebugMode()) {
            FileLogger.info(tag, msg);
            Log.i(TAG, tag + " : " + msg);
        }
        if (appConfig.isSaveLog() && Intrinsics.areEqual(onlyNotice, Boolean.TRUE)) {
            FileLogger.infoToFile(tag, msg);
        }
    }

    /** Kotlin callers' forms, CallerLog.debug(tag, msg) and CallerLog.debug(tag, msg, onlyNotice). */
    public static void debug(String tag, String msg) {
        INSTANCE.debug(tag, msg, Boolean.FALSE);
    }

    public static void debug(String tag, String msg, boolean onlyNotice) {
        INSTANCE.debug(tag, msg, Boolean.valueOf(onlyNotice));
    }

    public static void error(String tag, String msg) {
        INSTANCE.error(tag, msg, Boolean.FALSE);
    }

    public static void error(String tag, String msg, boolean onlyNotice) {
        INSTANCE.error(tag, msg, Boolean.valueOf(onlyNotice));
    }

    public static void info(String tag, String msg) {
        INSTANCE.info(tag, msg, Boolean.FALSE);
    }

    public static void info(String tag, String msg, boolean onlyNotice) {
        INSTANCE.info(tag, msg, Boolean.valueOf(onlyNotice));
    }
}
