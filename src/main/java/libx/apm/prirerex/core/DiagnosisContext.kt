package libx.apm.prirerex.core

import prirerex.data.DiagnosisItemList
import prirerex.data.HttpData
import prirerex.data.PingData
import prirerex.data.PrireRexItem
import prirerex.data.PrireRexRoute

/**
 * The state one diagnosis run shares between its actions: each action writes its findings here,
 * and the probe results are kept in a [PrireRexResult] that the report is built from.
 */
class DiagnosisContext {
    private val result = PrireRexResult()

    var netType: String? = null
    var networkDesc: String? = null
    var netInfo: String? = null
    var netConnected: String? = null
    var netAvailable: String? = null

    /** What NetStateAction stored as netConnected; null before it ran. */
    val connected: Boolean?
        get() = netConnected?.toBoolean()
    var retryable: Boolean? = null

    var hasError: Boolean = false
    var isRouteChanged: Boolean = false
    var timestamp: Long = 0
    private var routeStatus: String? = null

    /** The current route of each registered item, as RouteMatchAction found them. */
    val matchedRoutes: MutableList<PrireRexRoute> = mutableListOf()

    fun setRouteStatus(status: String?) {
        routeStatus = status
    }

    /** Where ping probes of routes are collected. */
    fun getRoutes(): MutableList<PingData> = result.ping

    /** Where http probes of routes are collected. */
    fun getCurrentRoutes(): MutableList<HttpData> = result.http

    fun getPingResults(): List<PingData> = result.ping

    fun getHttpResults(): List<HttpData> = result.http

    /** Addresses resolved for each host so far, including those resolved since the last call. */
    fun getHostIps(): Map<String, List<String>>? {
        val resolved = PrireRexUtils.takeResolvedHosts()
        if (resolved.isNotEmpty()) {
            result.dnsMap = (result.dnsMap ?: emptyMap()) + resolved
        }
        return result.dnsMap
    }

    fun getDiagnosisItems(): List<PrireRexItem> = result.extensions

    /** Keeps the outcome of an extension item's action on one of its routes. */
    fun record(item: PrireRexItem, route: PrireRexRoute, itemResult: DiagnosisItemList) {
        result.addRouteItem(item, route, itemResult)
    }

    fun isOk(): Boolean = !hasError && result.isSuccess

    fun getSummary(): String = networkDesc ?: netType.orEmpty()

    fun buildReport(): String {
        getHostIps()
        result.stat = netType
        result.apn = networkDesc ?: netInfo
        result.proxy = NetProxyHelper.getProxyHost(null)
        netConnected?.let { result.error["netConnected"] = it }
        netAvailable?.let { result.error["netAvailable"] = it }
        routeStatus?.let { result.error["routeStatus"] = it }
        if (hasError) result.error["hasError"] = "true"
        if (isRouteChanged) result.error["routeChanged"] = "true"
        result.applyResult(!hasError)
        return result.toJson()
    }

    fun toText(): String = buildReport()

    fun reset() {
        result.reset()
        netType = null
        networkDesc = null
        netInfo = null
        netConnected = null
        netAvailable = null
        retryable = null
        hasError = false
        isRouteChanged = false
        timestamp = 0
        routeStatus = null
        matchedRoutes.clear()
    }
}
