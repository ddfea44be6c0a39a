package libx.apm.prirerex.core.action

import libx.apm.prirerex.core.DiagnosisContext
import libx.apm.prirerex.core.DiagnosisRegistry

/**
 * Runs the action of every registered "extension" item on its current route and records what it
 * reports.
 */
class NetExtensionActions : PrireRexActionWrapper() {
    override suspend fun diagnose(result: DiagnosisContext): Boolean {
        DiagnosisRegistry.diagnosisItems?.forEach { item ->
            if (item.detectMode == "extension") {
                val action = item.getAction() ?: return@forEach
                item.toHostItems().filter { it.isCurrent }.forEach { route ->
                    action(route)?.let { result.record(item, route, it) }
                }
            }
        }
        return true
    }
}
