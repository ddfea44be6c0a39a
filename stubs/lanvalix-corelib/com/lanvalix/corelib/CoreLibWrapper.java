// Stand-in for the IM SDK's native core library (com.lanvalix.corelib, not served anywhere):
// the entry that sets up its logging and its socket layer, and hands out loggers.
package com.lanvalix.corelib;

import android.content.Context;
import com.lanvalix.corelib.mlog.Log;
import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public final class CoreLibWrapper {

    private static final ConcurrentHashMap<String, Log> loggers = new ConcurrentHashMap<>();

    private CoreLibWrapper() {
    }

    public static final class LogSetupOptions {
        int level = Log.DEBUG;
        long maxLogFileSizeInBytes = 6L * 1024 * 1024;
        int maxFiles = 5;
        String rootDir;
        String cacheDir;
        boolean echoConsole = true;

        public static LogSetupOptions defaultOptions() {
            return new LogSetupOptions();
        }

        public void setLevel(int level) { this.level = level; }
        public void setMaxLogFileSizeInBytes(long size) { this.maxLogFileSizeInBytes = size; }
        public void setMaxFiles(int files) { this.maxFiles = files; }
        public void setRootDir(String dir) { this.rootDir = dir; }
        public void setCacheDir(String dir) { this.cacheDir = dir; }
        public void setEchoConsole(boolean echo) { this.echoConsole = echo; }
    }

    /** Without a root dir the logs go to the app's files dir, under mlog. */
    public static void setupLogging(Context context, LogSetupOptions options) {
        File dir = options.rootDir != null ? new File(options.rootDir) : new File(context.getFilesDir(), "mlog");
        Log.setup(dir, options.level, options.maxLogFileSizeInBytes, options.maxFiles, options.echoConsole);
    }

    public static Log getLogger(String biz, String prefix) {
        return loggers.computeIfAbsent(biz + "/" + prefix, k -> new Log(biz, prefix));
    }

    public static final class SocketSetupOptions {
        public static SocketSetupOptions defaultOptions() {
            return new SocketSetupOptions();
        }
    }

    /** Starts the network thread of ConnectionsManager; endpoints come later from the caller. */
    public static void setupSocket(Context context, SocketSetupOptions options) {
        com.lanvalix.corelib.mnet.ConnectionsManager.getInstance().restartNetThread();
    }

    /** Every line is written as it comes, so there is nothing buffered to flush. */
    public static void flushAllLogs() {
    }
}
