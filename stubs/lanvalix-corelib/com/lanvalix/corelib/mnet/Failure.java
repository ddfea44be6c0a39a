// Stand-in for the IM SDK's native core library (com.lanvalix.corelib, not served anywhere):
// why a request failed.
package com.lanvalix.corelib.mnet;

public final class Failure {
    private final int reason;
    private final String desc;

    public Failure(int reason, String desc) {
        this.reason = reason;
        this.desc = desc;
    }

    public int getReason() { return reason; }

    public String getDesc() { return desc; }

    @Override
    public String toString() {
        return "Failure(reason=" + reason + ", desc=" + desc + ")";
    }
}
