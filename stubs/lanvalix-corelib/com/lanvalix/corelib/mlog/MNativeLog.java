// Stand-in for the IM SDK's native core library (com.lanvalix.corelib, not served anywhere):
// the loggers of the native layer, one per tag, writing where CoreLibWrapper's loggers write.
package com.lanvalix.corelib.mlog;

public final class MNativeLog {
    private MNativeLog() {
    }

    public static Log.LogInstance getLogInstance(String tag) {
        return com.lanvalix.corelib.CoreLibWrapper.getLogger("mnative", "mnative").withTag(tag);
    }
}
