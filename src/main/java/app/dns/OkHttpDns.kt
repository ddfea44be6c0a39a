/*
 * Resolves host names for OkHttp, trying the HttpDns SDK first when FeatureGate is enabled and
 * using the platform resolver when that step yields no address. One lazily created instance sets
 * up the SDK in its init block. The SDK is configured for HTTPS, cached IPs and pre-resolution
 * after network changes, and its log lines go to OkHttpDnsLogger. lookup calls httpDnsLookup and
 * then systemLookup, and each helper returns a possibly empty list. hostCache keeps the hosts
 * whose first non-empty HttpDns result was already reported to ApmReporter.
 */
package app.dns

import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.InitConfig
import com.alibaba.sdk.android.httpdns.RequestIpType
import com.alibaba.sdk.android.httpdns.log.HttpDnsLog
import com.galvavik.android.AppConfig
import com.galvavik.android.GalvavikApplication
import feature.gate.FeatureGate
import apm.ApmReporter
import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.CopyOnWriteArrayList

class OkHttpDns private constructor() : Dns {
    /**
     * The same id goes to HttpDns.init and HttpDns.getService, so both calls address one SDK
     * account.
     */
    private val appId = "YOUR_HTTPDNS_ACCOUNT_ID"
    /**
     * Copy-on-write so resolver calls on different threads can read and append without extra
     * locking. Entries are only ever added.
     */
    private val hostCache = CopyOnWriteArrayList<String>()
    /**
     * The cache lifetime below is 3 * 60 * 60 * 1000 = 10,800,000 ms, which is three hours.
     * setEnableExpiredIp lets the SDK hand back addresses past that lifetime.
     */
    init {
        //初始化阿里云的sdk
        val config = InitConfig.Builder()
            .setEnableHttps(true)
            .setEnableCacheIp(true, 3 * 60 * 60 * 1000.toLong())
            .setEnableExpiredIp(true)
            .setPreResolveAfterNetworkChanged(true)
            .build()
        HttpDns.init(appId, config)
        val isSwitchServiceApi = AppConfig.SWITCH_SERVICE_API
        // SDK logging is switched on only when AppConfig.SWITCH_SERVICE_API is true.
        HttpDnsLog.enable(isSwitchServiceApi)
        HttpDnsLog.setLogger { result: String -> logHttpDnsResult(result) }
        OkHttpDnsLogger.d("开始初始化httpdns")
    }

    companion object {
        private var instance: OkHttpDns? = null

        private fun setInstance(instance: OkHttpDns) {
            this.instance = instance
        }

        /**
         * Synchronized on the companion, so concurrent first calls build one instance and run
         * HttpDns.init only once.
         */
        @Synchronized
        fun getInstance(): OkHttpDns {
            if (instance == null) {
                setInstance(OkHttpDns())
            }
            return instance?:OkHttpDns()
        }

        private fun logHttpDnsResult(s: String) {
            OkHttpDnsLogger.d("HttpDnsSDK resultILogger:$s")
        }
    }

    /**
     * Never throws: any failure of the platform lookup is logged and becomes an empty list.
     */
    private fun systemLookup(host: String): MutableList<InetAddress> {
        val list = mutableListOf<InetAddress>()
        return try {
            list.addAll(Dns.SYSTEM.lookup(host))
            OkHttpDnsLogger.d("系统dns $host dns解析结果 $list")
            list
        } catch (t: Throwable) {
            OkHttpDnsLogger.e("系统dns 解析失败 host=$host", t)
            list
        }
    }

    /**
     * Queries IPv4 and IPv6 synchronously, and IPv4 addresses come first in the result. getService
     * and the query sit outside the try, so their exceptions reach the caller. A failure while
     * converting the returned strings is logged and keeps the addresses added so far.
     */
    fun httpDnsLookup(host: String): MutableList<InetAddress> {
        val list = mutableListOf<InetAddress>()
        val service = HttpDns.getService(GalvavikApplication.getApplication(), appId)
        val httpdnsResult =
            service.getHttpDnsResultForHostSync(host, RequestIpType.both)
        try {
            OkHttpDnsLogger.d("httpdnsResult $httpdnsResult")
            if (httpdnsResult.getIps() != null) {
                for (ip in httpdnsResult.getIps()) {
                    list.add(InetAddress.getByName(ip))
                }
            }
            if (httpdnsResult.ipv6s != null) {
                for (ipv6 in httpdnsResult.ipv6s) {
                    list.add(InetAddress.getByName(ipv6))
                }
            }
            // Reports only non-empty results, and only for a host not yet in hostCache.
            if (list.isNotEmpty() && !hostCache.contains(host)) {
                hostCache.add(host)
                ApmReporter.reportHttpDns(
                    "httpDns解析",
                    list.toString(), host
                )
            }
            OkHttpDnsLogger.d("阿里dns $host dns解析结果 $list")
        } catch (t: Throwable) {
            OkHttpDnsLogger.e("阿里dns $host 域名解析失败 e=$t")
        }
        return list
    }

    /**
     * The system resolver runs when the gate is off or HttpDns returned nothing. Because
     * systemLookup catches its own failures, a host it cannot resolve comes back as an empty list.
     */
    @Throws(UnknownHostException::class)
    override fun lookup(host: String): MutableList<InetAddress> {
        val list = mutableListOf<InetAddress>()
        if (FeatureGate.isEnabled()) {
            list.addAll(httpDnsLookup(host))
        }
        if (list.isEmpty()) {
            list.addAll(systemLookup(host))
        }
        return list
    }
}
