/*
 * Forwards each diagnosis callback to the matching report function and then logs the same data
 * under that event's tag. The class is open, so a subclass may override any callback.
 */
package libx.apm.prirerex.stat

import libx.android.common.log.logI
import libx.apm.prirerex.core.DiagnosisCallback
import prirerex.data.PrireRexItem
import prirerex.data.PrireRexRouteList

internal open class PrireRexStatListener : DiagnosisCallback {
    override fun onRouteSwitch(diagnosisItem: PrireRexItem, oldHost: String) {
        reportRouteSwitch(oldHost, diagnosisItem)
        logI("network_route_switch", "$oldHost ${diagnosisItem.currentHost} $diagnosisItem")
    }

    override fun onDiagnosisFinished(result: String) {
        // Uses "default" as the scene and leaves jumpIntercetpor at its default of true.
        reportDiagnosis(result, "default")
        logI("apm_network_diagnosis", result, "network")
    }

    override fun onRouteCheckFinished(list: PrireRexRouteList) {
        reportRouteCheck(list)
        logI("network_route_check", "onRouteCheckFinished() called with: list = $list")

    }
}
