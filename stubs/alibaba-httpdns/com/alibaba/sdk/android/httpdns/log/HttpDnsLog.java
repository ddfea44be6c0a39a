// Stand-in for Alibaba Cloud's HTTPDNS SDK (com.alibaba.sdk.android.httpdns, not served here): its
// log switch. When enabled, lines go to the logger the app sets.
package com.alibaba.sdk.android.httpdns.log;

public final class HttpDnsLog {
    private static volatile boolean enabled;
    private static volatile ILogger logger;

    private HttpDnsLog() {
    }

    public static void enable(boolean enable) {
        enabled = enable;
    }

    public static void setLogger(ILogger l) {
        logger = l;
    }

    public static void log(String msg) {
        ILogger l = logger;
        if (enabled && l != null) {
            l.log(msg);
        }
    }
}
