/*
 * Marks an error when RouteUtils.matches rejects the registry's diagnosis items against the
 * context's matched routes, and stamps the context with the current time.
 */
package libx.apm.prirerex.core.action

import libx.apm.prirerex.core.DiagnosisContext
import libx.apm.prirerex.core.DiagnosisRegistry
import libx.apm.prirerex.core.PrireRexUtils
import route.RouteUtils

/**
 * 匹配域名路由
 */
class RouteMatchAction() : PrireRexActionWrapper() {
    override suspend fun diagnose(result: DiagnosisContext): Boolean {
        return checkRouteMatch(result)
    }

    // Data 检测，返回true 表示有异常，false 表示正常
    fun checkRouteMatch(prireRexResult: DiagnosisContext): Boolean {
        val noMatch = !RouteUtils.matches(
            DiagnosisRegistry.diagnosisItems,
            prireRexResult.matchedRoutes
        )
        // Overwritten, not combined, so the last action run decides hasError.
        prireRexResult.hasError = noMatch
        // Set on every call, whether or not the routes matched.
        prireRexResult.timestamp = PrireRexUtils.Timestamp.current()
        return noMatch
    }
}
