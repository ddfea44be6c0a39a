// Stand-in for Alibaba Cloud's HTTPDNS SDK (com.alibaba.sdk.android.httpdns, not served here): the
// settings of an account, kept as given.
package com.alibaba.sdk.android.httpdns;

public final class InitConfig {
    private final boolean enableHttps;
    private final boolean enableCacheIp;
    private final long cacheIpTimeoutMillis;
    private final boolean enableExpiredIp;
    private final boolean preResolveAfterNetworkChanged;

    private InitConfig(Builder b) {
        enableHttps = b.enableHttps;
        enableCacheIp = b.enableCacheIp;
        cacheIpTimeoutMillis = b.cacheIpTimeoutMillis;
        enableExpiredIp = b.enableExpiredIp;
        preResolveAfterNetworkChanged = b.preResolveAfterNetworkChanged;
    }

    public boolean isEnableHttps() { return enableHttps; }
    public boolean isEnableCacheIp() { return enableCacheIp; }
    public long getCacheIpTimeoutMillis() { return cacheIpTimeoutMillis; }
    public boolean isEnableExpiredIp() { return enableExpiredIp; }
    public boolean isPreResolveAfterNetworkChanged() { return preResolveAfterNetworkChanged; }

    public static final class Builder {
        private boolean enableHttps;
        private boolean enableCacheIp;
        private long cacheIpTimeoutMillis;
        private boolean enableExpiredIp;
        private boolean preResolveAfterNetworkChanged;

        public Builder setEnableHttps(boolean enable) {
            enableHttps = enable;
            return this;
        }

        public Builder setEnableCacheIp(boolean enable, long timeoutMillis) {
            enableCacheIp = enable;
            cacheIpTimeoutMillis = timeoutMillis;
            return this;
        }

        public Builder setEnableExpiredIp(boolean enable) {
            enableExpiredIp = enable;
            return this;
        }

        public Builder setPreResolveAfterNetworkChanged(boolean enable) {
            preResolveAfterNetworkChanged = enable;
            return this;
        }

        public InitConfig build() {
            return new InitConfig(this);
        }
    }
}
