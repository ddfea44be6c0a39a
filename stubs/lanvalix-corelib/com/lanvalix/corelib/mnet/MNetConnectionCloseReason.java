// Stand-in for the IM SDK's native core library (com.lanvalix.corelib, not served anywhere):
// why a connection attempt or connection ended, by code.
package com.lanvalix.corelib.mnet;

public enum MNetConnectionCloseReason {
    None(0, "ok"),
    ConnectFailed(1, "connect failed"),
    HandshakeFailed(2, "handshake failed"),
    ClosedByPeer(3, "closed by peer"),
    NoAddress(4, "no server address"),
    Unknown(-1, "unknown");

    public final int code;
    public final String desc;

    MNetConnectionCloseReason(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() { return code; }

    public String getDesc() { return desc; }

    /** An unlisted code reads as Unknown. */
    public static MNetConnectionCloseReason forNumber(int code) {
        for (MNetConnectionCloseReason r : values()) {
            if (r.code == code) return r;
        }
        return Unknown;
    }
}
