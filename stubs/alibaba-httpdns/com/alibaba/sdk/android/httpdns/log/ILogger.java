// Stand-in for Alibaba Cloud's HTTPDNS SDK (com.alibaba.sdk.android.httpdns, not served here): a
// receiver of log lines.
package com.alibaba.sdk.android.httpdns.log;

public interface ILogger {
    void log(String msg);
}
