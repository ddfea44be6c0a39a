// Stand-in for the IM SDK's native core library (com.lanvalix.corelib, not served anywhere):
// the errors a request can end with.
package com.lanvalix.corelib.mnet;

public enum MNetError {
    Unknown(-1, "unknown error"),
    Timeout(-2, "request timeout"),
    NoConnection(-3, "no connection"),
    Logout(-4, "not logged in");

    public final int code;
    public final String desc;

    MNetError(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() { return code; }

    public String getDesc() { return desc; }
}
