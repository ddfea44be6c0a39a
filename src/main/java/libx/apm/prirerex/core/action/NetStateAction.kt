/*
 * Asks NetConnectivity whether the device is connected, stores that answer as text in
 * netConnected, and returns it as the action's result.
 */
package libx.apm.prirerex.core.action

import android.content.Context
import libx.apm.prirerex.core.DiagnosisContext
import libx.apm.prirerex.core.NetConnectivity

class NetStateAction(private val context: Context) : PrireRexActionWrapper() {

    override suspend fun execute(result: DiagnosisContext): Boolean {
        return checkNetState(context, result)
    }

    private fun checkNetState(context: Context, prireRexResult: DiagnosisContext): Boolean {
        val retVal = NetConnectivity.isConnected(context)
        // netInfo is filled only when connected; otherwise whatever value the context already held
        // stays as it is.
        if (retVal) {
            prireRexResult.netInfo = NetConnectivity.getNetworkInfo(context)
        }
        prireRexResult.netConnected = retVal.toString()
        return retVal
    }
}
