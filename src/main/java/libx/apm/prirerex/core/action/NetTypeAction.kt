/*
 * Reads the current network type, adds an APN description when the type is not NONE, writes the
 * type's text into netType, and returns true unless the type is NONE.
 */
package libx.apm.prirerex.core.action

import libx.android.common.NetType
import libx.android.common.getAPNInfo
import libx.android.common.getNetType
import libx.apm.prirerex.core.DiagnosisContext

class NetTypeAction : PrireRexActionWrapper() {

    override suspend fun execute(result: DiagnosisContext): Boolean {
        return fetchNetType(result)
    }

    private suspend fun fetchNetType(prireRexResult: DiagnosisContext): Boolean {
        val netType = getNetType()

        if (netType != NetType.NONE) {
            // When getAPNInfo returns null, networkDesc keeps its prior value; otherwise it
            // becomes network and extraInfo joined by " - ".
            getAPNInfo()?.let {
                prireRexResult.networkDesc = it.network + " - " + it.extraInfo
            }
        }

        prireRexResult.netType = netType.toString()

        return netType != NetType.NONE
    }
}
