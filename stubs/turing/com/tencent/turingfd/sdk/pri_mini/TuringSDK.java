// Stand-in for Tencent's Turing risk SDK (com.tencent.turingfd, not served by the registries here):
// a plain stand-in with no risk service behind it. Configuration is kept; initialization reports
// that the service can't be reached.
package com.tencent.turingfd.sdk.pri_mini;

import android.content.Context;

public final class TuringSDK {
    /** The code init gives when no risk service is reachable. */
    public static final int CODE_SERVICE_UNAVAILABLE = -1;

    private final Context context;
    private final String hostUrl;
    private final int channel;

    private TuringSDK(Builder builder) {
        context = builder.context;
        hostUrl = builder.hostUrl;
        channel = builder.channel;
    }

    public static String getVersionInfo() {
        return "stand-in";
    }

    public static Builder createConf(Context context, PrivacyPolicy policy) {
        return new Builder(context);
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public int getChannel() {
        return channel;
    }

    public int init() {
        return CODE_SERVICE_UNAVAILABLE;
    }

    /** Asked whether the user agreed to the privacy policy. */
    public interface PrivacyPolicy {
        boolean userAgreement();
    }

    public static final class Builder {
        private final Context context;
        private String hostUrl;
        private int channel;

        Builder(Context context) {
            this.context = context;
        }

        public Builder hostUrl(String hostUrl) {
            this.hostUrl = hostUrl;
            return this;
        }

        public Builder channel(int channel) {
            this.channel = channel;
            return this;
        }

        public TuringSDK build() {
            return new TuringSDK(this);
        }
    }
}
