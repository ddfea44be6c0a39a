// Stand-in for Tencent's Turing risk SDK (com.tencent.turingfd, not served by the registries here):
// a plain stand-in with no risk service behind it. Every request fails, with no device token.
package com.tencent.turingfd.sdk.pri_mini;

import android.content.Context;

public final class TuringRiskService {
    private TuringRiskService() {
    }

    public static RiskDetectResp reqRiskDetect(Context context) {
        return new RiskDetectResp(TuringSDK.CODE_SERVICE_UNAVAILABLE, null);
    }

    public static final class RiskDetectResp {
        private final long errorCode;
        private final String deviceToken;

        RiskDetectResp(long errorCode, String deviceToken) {
            this.errorCode = errorCode;
            this.deviceToken = deviceToken;
        }

        public long getErrorCode() {
            return errorCode;
        }

        public String getDeviceToken() {
            return deviceToken;
        }
    }
}
