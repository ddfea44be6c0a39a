/*
 * Wraps a native logging library: the static block loads the shared C++ runtime and then the
 * "fastlog" library. init turns console output on or off, then starts the native log with a
 * directory from fileInnerDirPath, base name "fastlog" and extension ".log". The V to F helpers
 * pass their level constant straight to logAppend2.
 */
package ixdevik.micosocket.sdk.log;

import libx.android.common.FilePathUtilsKt;

public class FastLog {
    static {
        // A load failure is only printed, so the class still loads; later native calls then throw
        // UnsatisfiedLinkError.
        try {
            System.loadLibrary("c++_shared");
            System.loadLibrary("fastlog");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final static int    LOG_UNKNOW  = 0;
    public final static int    LOG_VERBOSE = 1;
    public final static int    LOG_DEFAULT = 2;
    public final static int    LOG_DEBUG   = 3;
    public final static int    LOG_INFO    = 4;
    public final static int    LOG_WARN    = 5;
    public final static int    LOG_ERROR   = 6;
    public final static int    LOG_FATAL   = 7;

    static class LogInfo {
        public int    level;
        public String tag;
        public String filename;
        public String funcname;
        public int    line;
    }
    /**
     * Returns false only when an Exception is caught. An UnsatisfiedLinkError is an Error, so it
     * propagates out of init.
     */
    public static boolean init(boolean debug) {
        try {
            setConsoleLogOpen(debug);
            initLog(FilePathUtilsKt.fileInnerDirPath("logCache", "sockslog"), "fastlog", ".log");

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void V(String tag, String log) {
        // Filename and function name are sent as null and the line as 0, so no source location is
        // logged.
        logAppend2(LOG_VERBOSE, tag, null, null, 0, log);
    }
    public static void D(String tag, String log) {
        logAppend2(LOG_DEBUG, tag, null, null, 0, log);
    }

    public static void I(String tag, String log) {
        logAppend2(LOG_INFO, tag, null, null, 0, log);
    }

    public static void W(String tag, String log) {
        logAppend2(LOG_WARN, tag, null, null, 0, log);
    }

    public static void E(String tag, String log) {
        logAppend2(LOG_ERROR, tag, null, null, 0, log);
    }
    public static void F(String tag, String log) {
        logAppend2(LOG_FATAL, tag, null, null, 0, log);
    }
    public static native void initLog(String logdir, String logname, String logext);
    public static native void logAppend(LogInfo info, String log);
    public static native void logAppend2(int level, String tag, String filename, String funcname, int line, String log);
    public static native void setConsoleLogOpen(boolean bOpen);
    public static native void destroyLog();
    public static native void flushLog();
}
