package libx.apm.prirerex.core

import prirerex.data.PrireRexItem
import prirerex.data.PrireRexRouteList

interface DiagnosisCallback {
    fun onItemsReady(list: PrireRexRouteList)
    /**
     * Called after item.currentHost already holds the new host; oldHost is the value it replaced.
     */
    fun onHostChanged(diagnosisItem: PrireRexItem, oldHost: String)
    fun onResult(result: String)
}
