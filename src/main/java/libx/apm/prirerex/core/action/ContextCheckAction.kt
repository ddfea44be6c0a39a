/*
 * Flags the diagnosis context as failed only when its connected flag is explicitly false, and
 * returns that same flag.
 */
package libx.apm.prirerex.core.action

import android.content.Context
import libx.apm.prirerex.core.DiagnosisContext
import libx.apm.prirerex.core.NetworkChecker

/**
 * 上下文检测 action
 */
class ContextCheckAction(private val context: Context) : PrireRexActionWrapper() {
    override suspend fun diagnose(result: DiagnosisContext): Boolean {
        return checkNetworkState(context, result)
    }

    // Data 检测，返回true 表示有异常，false 表示正常
    fun checkNetworkState(context: Context, prireRexResult: DiagnosisContext): Boolean {
        // A null connected counts as connected: null gives false, false gives true.
        val notConnected =
            !(prireRexResult.connected ?: true)
        val noRetryConfig =
            NetworkChecker.isNetworkOn(context) && !(prireRexResult.retryable ?: false)
        // Plain assignment, so an error set earlier in this context is cleared when connected.
        prireRexResult.hasError = notConnected
        return notConnected
    }
}
