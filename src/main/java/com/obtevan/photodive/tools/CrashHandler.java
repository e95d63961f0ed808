package com.obtevan.photodive.tools;

import android.content.Context;

import com.obtevan.photodive.utils.MediaFileUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Default handler for uncaught exceptions: writes the stack trace to a file in
 * MediaFileUtils.LOG_FOLDER, then hands the exception on to the handler it replaced, which ends
 * the process as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        // A second init must not record this handler as its own predecessor, or a crash would
        // loop back into it.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrashLog(thread, ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * One file per crash, e.g. photodive/log/crash_2024-05-01_14-05-09.txt.
     */
    private void saveCrashLog(Thread thread, Throwable ex) {
        Date now = new Date();
        StringWriter writer = new StringWriter();
        writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now) + " thread " + thread.getName() + "\n");
        ex.printStackTrace(new PrintWriter(writer, true));
        String path = MediaFileUtils.LOG_FOLDER + "/crash_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(now) + ".txt";
        // createFile makes the log folder when it is missing.
        if (MediaFileUtils.createFile(path) != null) {
            MediaFileUtils.writeToFile(writer.toString(), path);
        }
    }
}
