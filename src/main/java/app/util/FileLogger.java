/*
 * Appends one timestamped line per call to a per-day log file under logPath, which init sets to
 * the app's external files directory plus /Logs. Until init runs, each write only reports an error
 * to logcat and drops the text. writeLog feeds files named log_<day>.log, used by info, error and
 * debug. writeLogDashed feeds log-<day>.log, used by infoToFile. Both open the file in append
 * mode, write one line and close it on every call.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 
 * @Description: 记录本地日志文件
 */
public class FileLogger {

    public static String TAG = "LogToFile";
    public static String logPath;
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static Date today = new Date();

    public FileLogger() {
    }

    /**
     *
     * @param level 日志级别，例如:d,i,e,w
     */
    public static void writeLog(char level, String tag, String text) {
        if (logPath == null) {
            String str = "logPath == null ，未初始化LogToFile";
            Log.e(TAG, str);
            return;
        }

        // create log file with today's date
        String fileName = logPath+"/log_"+FileLogger.dayFormat.format(new Date())+".log";
        // Each line reads "<yyyy-MM-dd HH:mm:ss> <level> <tag> <text>" with a trailing newline.
        String log = FileLogger.timeFormat.format(new Date())+" "+level+" " + tag + " " + text+"\n";
        File dir = new File(logPath);
        // The mkdirs result is not checked; if the directory still cannot be made, opening the
        // file throws FileNotFoundException, which is caught below.
        if (!dir.exists()) {
            dir.mkdirs();// mk multi dir
        }
        BufferedWriter bw = null;
        try {
            // Append mode keeps the lines already written that day.
            bw = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(fileName, true)));
            bw.write(log);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    // Closing flushes the buffered line; exceptions are printed rather than
                    // rethrown, so callers never see an I/O failure.
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same as writeLog, but writes to files named "log-" + date.
     * @param level 日志级别，例如:d,i,e,w
     */
    public static void writeLogDashed(char level, String tag, String text) {
        if (logPath == null) {
            String str = "logPath == null ，未初始化LogToFile";
            Log.e(TAG, str);
            return;
        }

        // create log file with today's date
        String filename = logPath + "/log-" + FileLogger.dayFormat.format(new Date()) + ".log";
        String log = FileLogger.timeFormat.format(new Date()) + " " + level + " " + tag + " " + text + "\n";
        File dir = new File(logPath);
        if (!dir.exists()) {
            dir.mkdirs();// mk multi dir
        }
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(filename, true)));
            bw.write(log);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void info(String tag, String text) {
        writeLog('i', tag, text);
    }

    public static void infoToFile(String tag, String text) {
        // The dashed file always gets level i, whatever severity the caller had.
        writeLogDashed('i', tag, text);
    }

    public static void error(String tag, String text) {
        writeLog('e', tag, text);
    }

    public static void debug(String tag, String text) {
        writeLog('d', tag, text);
    }

    /**
     * 初始化路径，默认保存在Android/data/包名/files/Logs/
     */
    public static void init(Context c) {
        logPath = getExternalFilesPath(c);
        logPath = logPath + "/Logs";
    }

    public static String getExternalFilesPath(Context c) {
        // getExternalFilesDir returns null when shared storage is unavailable; the empty string
        // then makes logPath "/Logs".
        if (c.getExternalFilesDir(null) != null) {
            return c.getExternalFilesDir(null).getPath();
        } else {
            return "";
        }
    }
}
