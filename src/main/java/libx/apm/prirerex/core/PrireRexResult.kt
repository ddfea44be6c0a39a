/*
 * Accumulates one network diagnosis run, with its environment fields, DNS answers, ping and HTTP
 * probes and per-item extension results, and serializes it to JSON with kotlinx.serialization. The
 * overall outcome starts as success. addItem, addRouteItem and applyResult can only move it to
 * failed, and only reset moves it back while clearing every field. dnsMap is transient, so toJson
 * first flattens it into the serializable dns list. The lists are CopyOnWriteArrayList and the
 * error map is a ConcurrentHashMap, so appends from several threads need no outside locking.
 */
package libx.apm.prirerex.core

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import prirerex.data.DiagnosisItemList
import prirerex.data.DnsItem
import prirerex.data.HttpData
import prirerex.data.PrireRexItem
import prirerex.data.PrireRexRoute
import prirerex.data.PingData

@Serializable
class PrireRexResult() {
    var stat: String? = null
    var apn: String? = null
    var proxy: String? = null
    var proxyAddress: String? = null
    var vpn: String? = null
    @Transient
    var dnsMap: Map<String, List<String>>? = null
    private var dns: List<DnsItem>? = null // 仅用于序列化和反序列化
    val ping: MutableList<PingData> = CopyOnWriteArrayList()
    val http: MutableList<HttpData> = CopyOnWriteArrayList()
    val httpDirect: MutableList<HttpData> = CopyOnWriteArrayList()
    val extensions: MutableList<PrireRexItem> = CopyOnWriteArrayList()

    private var result: String = "" // 内部状态：success 或 failed

    // 错误详情
    val error: MutableMap<String, String> = ConcurrentHashMap()

    // 只读成功属性
    val isSuccess: Boolean
        get() = result == "success"


    // 构造函数设置默认值
    init {
        result = "success"
    }

    /**
     * Attaches the result to the caller's own item and stores that same instance, so a failed
     * result marks the whole run failed.
     */
    fun addItem(item: PrireRexItem, result: DiagnosisItemList) {
        item.attachResult(result)
        extensions.add(item)
        applyResult(result.success)
    }

    // 通过 JSON 往返复制诊断项，再把副本的 host 换成路由的 host
    fun addRouteItem(
        item: PrireRexItem, route: PrireRexRoute, result: DiagnosisItemList
    ) {
        // The encode and decode round trip produces a separate PrireRexItem, so changing its host
        // below leaves the caller's item untouched.
        val remoteItem = Json.Default.decodeFromJsonElement<PrireRexItem>(
            PrireRexItem.Companion.serializer(),
            Json.Default.encodeToJsonElement(PrireRexItem.Companion.serializer(), item)
        )
        remoteItem.currentHost = route.host
        remoteItem.attachResult(result)
        extensions.add(remoteItem)
        applyResult(result.success)
    }

    fun reset() {
        stat = null
        apn = null
        proxy = null
        proxyAddress = null
        vpn = null
        dnsMap = null
        dns = null
        ping.clear()
        http.clear()
        httpDirect.clear()
        extensions.clear()
        result = "success"
        error.clear()
    }

    fun toJson(): String {
        dnsMap?.let {
            // dns is rebuilt only when dnsMap is non-null. Otherwise the dns list already stored,
            // if any, is what gets serialized.
            dns = toDnsList(it)
        }
        return Json.Default.encodeToJsonElement(Companion.serializer(), this).toString()
    }

    fun applyResult(success: Boolean) {
        // This works as a one-way latch. For example, applyResult(false) followed by
        // applyResult(true) still ends as failed.
        if (isSuccess && !success) {
            result = "failed"
        }
    }

    // 自定义方法：将 Map<String, List<String>> 转换为 List<DnsItem>
    fun toDnsList(dnsMap: Map<String, List<String>>?): List<DnsItem>? {
        return dnsMap?.let { map ->
            val list = mutableListOf<DnsItem>()
            map.forEach { (domain, ips) ->
                if (ips.isEmpty()) {
                    list.add(DnsItem(domain, ""))
                } else {
                    ips.forEach { ip ->
                        list.add(DnsItem(domain, ip))
                    }
                }
            }
            list
        }
    }
}
