// Stand-in for the IM SDK's native core library (com.lanvalix.corelib, not served anywhere):
// its tagged logger. Each line goes to logcat when echo is on, and to a rotating file per biz.
package com.lanvalix.corelib.mlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Log {

    public static final int VERBOSE = 0, DEBUG = 1, INFO = 2, WARN = 3, ERROR = 4;

    /** Where and how the lines of every logger are written; set once by setup. */
    static volatile File rootDir;
    static volatile int level = DEBUG;
    static volatile long maxFileSize = 6L * 1024 * 1024;
    static volatile int maxFiles = 5;
    static volatile boolean echoConsole = true;

    private final String biz;
    private final String prefix;

    public Log(String biz, String prefix) {
        this.biz = biz;
        this.prefix = prefix;
    }

    public static void setup(File dir, int logLevel, long maxSize, int files, boolean echo) {
        rootDir = dir;
        level = logLevel;
        maxFileSize = maxSize;
        maxFiles = Math.max(1, files);
        echoConsole = echo;
    }

    public LogInstance withTag(String tag) {
        return new LogInstance(this, tag);
    }

    synchronized void write(int lineLevel, String tag, String text, Throwable t) {
        if (lineLevel < level) return;
        String full = t == null ? text : text + "\n" + android.util.Log.getStackTraceString(t);
        if (echoConsole) android.util.Log.println(lineLevel + 2, prefix + ":" + tag, full);
        File dir = rootDir;
        if (dir == null) return;
        File file = new File(dir, biz + ".log");
        try {
            if (!dir.exists()) dir.mkdirs();
            if (file.length() > maxFileSize) rotate(dir);
            try (FileWriter w = new FileWriter(file, true)) {
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
                w.write(time + " " + "VDIWE".charAt(lineLevel) + " " + tag + ": " + full + "\n");
            }
        } catch (IOException ignored) {
            // A log line that cannot be written is dropped.
        }
    }

    /** biz.log becomes biz.1.log, biz.1.log becomes biz.2.log, ...; the oldest beyond maxFiles goes. */
    private void rotate(File dir) {
        for (int i = maxFiles - 1; i >= 1; i--) {
            File from = new File(dir, i == 1 ? biz + ".log" : biz + "." + (i - 1) + ".log");
            File to = new File(dir, biz + "." + i + ".log");
            if (from.exists()) {
                to.delete();
                from.renameTo(to);
            }
        }
        new File(dir, biz + ".log").delete();
    }

    public static class LogInstance {
        private final Log log;
        private final String tag;
        private int stackTraceLevel = 1;

        LogInstance(Log log, String tag) {
            this.log = log;
            this.tag = tag;
        }

        public void setStackTraceLevel(int level) {
            stackTraceLevel = level;
        }

        private static String format(String msg, Object... args) {
            if (args == null || args.length == 0) return msg;
            try {
                return String.format(Locale.US, msg, args);
            } catch (RuntimeException e) {
                return msg;
            }
        }

        public void v(String msg, Object... args) { log.write(VERBOSE, tag, format(msg, args), null); }
        public void d(String msg, Object... args) { log.write(DEBUG, tag, format(msg, args), null); }
        public void i(String msg, Object... args) { log.write(INFO, tag, format(msg, args), null); }
        public void w(String msg, Object... args) { log.write(WARN, tag, format(msg, args), null); }
        public void e(String msg, Object... args) { log.write(ERROR, tag, format(msg, args), null); }
        public void e(Throwable t, String msg, Object... args) { log.write(ERROR, tag, format(msg, args), t); }
        public void e(Throwable t) { log.write(ERROR, tag, String.valueOf(t.getMessage()), t); }
    }
}
