// Stand-in for the IM SDK's native core library (com.lanvalix.corelib, not served anywhere):
// how a request reports its end, once.
package com.lanvalix.corelib.mnet.listener;

import com.lanvalix.corelib.mnet.Failure;
import com.lanvalix.corelib.mnet.MNetError;

public abstract class OnRequestCompleteListener {

    /** The response body of the request. */
    public void onSuccess(byte[] data) {
    }

    public void onError(Failure failure) {
    }

    public void onError(int code, String desc) {
        onError(new Failure(code, desc));
    }

    public void onTimeout() {
        onError(MNetError.Timeout.code, MNetError.Timeout.desc);
    }
}
