package libx.apm.prirerex.core.action

import android.util.Log
import libx.apm.prirerex.core.DiagnosisContext

/**
 * Base of the diagnosis actions: an action either overrides diagnose, or overrides execute,
 * which diagnose runs.
 */
abstract class PrireRexActionWrapper : PrireRexAction {
    protected open suspend fun execute(result: DiagnosisContext): Boolean = false

    override suspend fun diagnose(result: DiagnosisContext): Boolean = execute(result)

    protected fun isDebugEnabled(): Boolean = Log.isLoggable("PrireRexActionWrapp", Log.DEBUG)
}
