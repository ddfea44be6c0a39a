/*
 * Contract for one diagnosis step that reads and updates a shared DiagnosisContext.
 */
package libx.apm.prirerex.core.action

import libx.apm.prirerex.core.DiagnosisContext

interface PrireRexAction {
    suspend fun diagnose(result: DiagnosisContext): Boolean
}
