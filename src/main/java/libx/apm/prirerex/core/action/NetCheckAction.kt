/*
 * Checks whether the network is available through PrireRexUtils.isNetworkAvailable, writes the
 * answer into netAvailable as the text "true" or "false", and returns the same Boolean as the
 * action's result.
 */
package libx.apm.prirerex.core.action

import android.content.Context
import libx.apm.prirerex.core.DiagnosisContext
import libx.apm.prirerex.core.PrireRexUtils

class NetCheckAction(private val context: Context) : PrireRexActionWrapper() {

    override suspend fun execute(result: DiagnosisContext): Boolean {
        return checkNetworkState(context, result)
    }

    private fun checkNetworkState(context: Context, prireRexResult: DiagnosisContext): Boolean {
        val retVal = PrireRexUtils.isNetworkAvailable(context)

        prireRexResult.netAvailable = retVal.toString()
        return retVal
    }
}
