// Stand-in for Alibaba Cloud's HTTPDNS SDK (com.alibaba.sdk.android.httpdns, not served by the
// registries here). There is no HTTPDNS server to ask, so each service hands the lookup on to the
// system resolver.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class HttpDns {
    private static final Map<String, InitConfig> configs = new HashMap<>();
    private static final Map<String, HttpDnsService> services = new HashMap<>();

    private HttpDns() {
    }

    public static synchronized void init(String accountId, InitConfig config) {
        configs.put(accountId, config);
    }

    public static synchronized HttpDnsService getService(Context context, String accountId) {
        HttpDnsService service = services.get(accountId);
        if (service == null) {
            InitConfig config = configs.get(accountId);
            service = new HttpDnsService(config != null ? config : new InitConfig.Builder().build());
            services.put(accountId, service);
        }
        return service;
    }
}
