/*
 * Holds one process-wide NetInfo and DiagnosisCallback, set together by register, and caches the
 * diagnosis items that NetInfo supplies on the first read. updateHostByRoute rewrites the host of
 * every cached item whose name matches a route and reports each replaced host to the callback.
 * register has to run before the first read of diagnosisItems; until then the getter returns null
 * and tries again on the next read.
 */
package libx.apm.prirerex.core

import android.annotation.SuppressLint
import prirerex.data.PrireRexItem

object DiagnosisRegistry {
    var info: NetInfo? = null
        private set
    var callback: DiagnosisCallback? = null
        private set

    private var cachedItems: MutableList<PrireRexItem>? = null

    // 首次读取时从 info 加载诊断项
    var diagnosisItems: MutableList<PrireRexItem>?
        get() {
            if (cachedItems == null) {
                // Loaded only once; later changes to the NetInfo's list are not picked up unless
                // the setter replaces the cache.
                cachedItems = info?.getDiagnosisItems()
            }
            return cachedItems
        }
        set(value) {
            cachedItems = value
        }

    // Replaces the callback alone; a signed-out session passes null so no report goes out.
    fun setReporter(reporter: DiagnosisCallback?) {
        callback = reporter
    }

    @SuppressLint("StaticFieldLeak")
    fun register(prireRexInfo: NetInfo, prireRexCallback: DiagnosisCallback) {
        info = prireRexInfo
        callback = prireRexCallback
    }

    // 将新 host 同步到名称匹配 routeName 的 PrireRexItem，并通知回调旧 host
    fun updateHostByRoute(routeName: String?, host: String) {
        // Every item whose name equals routeName is updated and reported, not just the first one.
        diagnosisItems?.forEach { item ->
            if (item.name == routeName) {
                // Read before the assignment so the callback gets the host being replaced rather
                // than the new one.
                val oldHost = item.currentHost
                val newHost = host
                item.currentHost = newHost
                callback?.onRouteSwitch(item, oldHost)
            }
        }
    }
}
