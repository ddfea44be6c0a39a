// Stand-in for the IM SDK's native core library (com.lanvalix.corelib, not served anywhere):
// the state of its network thread.
package com.lanvalix.corelib.mnet;

public enum MNetNetThreadError {
    NO_ERROR(0, "ok"),
    NOT_RUNNING(1, "net thread not running"),
    TID_CHANGED(2, "net thread changed");

    public final int code;
    public final String desc;

    MNetNetThreadError(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() { return code; }

    public String getDesc() { return desc; }
}
