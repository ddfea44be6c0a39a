// Stand-in for Alibaba Cloud's HTTPDNS SDK (com.alibaba.sdk.android.httpdns, not served here): the
// service of one account. Lookups go to the system resolver; a host that does not resolve gives a
// result with no addresses.
package com.alibaba.sdk.android.httpdns;

import com.alibaba.sdk.android.httpdns.log.HttpDnsLog;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class HttpDnsService {
    private final InitConfig config;

    HttpDnsService(InitConfig config) {
        this.config = config;
    }

    public InitConfig getConfig() {
        return config;
    }

    public HTTPDNSResult getHttpDnsResultForHostSync(String host, RequestIpType type) {
        List<String> v4 = new ArrayList<>();
        List<String> v6 = new ArrayList<>();
        try {
            for (InetAddress address : InetAddress.getAllByName(host)) {
                if (address instanceof Inet6Address) {
                    if (type != RequestIpType.v4) v6.add(address.getHostAddress());
                } else if (type != RequestIpType.v6) {
                    v4.add(address.getHostAddress());
                }
            }
        } catch (UnknownHostException | SecurityException e) {
            HttpDnsLog.log("resolve " + host + " failed: " + e);
        }
        HTTPDNSResult result = new HTTPDNSResult(host, v4.toArray(new String[0]), v6.toArray(new String[0]));
        HttpDnsLog.log(result.toString());
        return result;
    }
}
