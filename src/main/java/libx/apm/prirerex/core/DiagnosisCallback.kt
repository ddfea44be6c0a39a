/*
 * Receives the diagnosis flow's events: finished route checks, switches of an item's host, and the
 * final result string.
 */
package libx.apm.prirerex.core

import prirerex.data.PrireRexItem
import prirerex.data.PrireRexRouteList

interface DiagnosisCallback {
    fun onRouteCheckFinished(list: PrireRexRouteList)
    fun onRouteSwitch(diagnosisItem: PrireRexItem, oldHost: String)
    fun onDiagnosisFinished(result: String)
}
