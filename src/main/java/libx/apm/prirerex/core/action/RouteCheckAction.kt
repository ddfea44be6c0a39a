/*
 * Matches the routes given at construction against the context's routes with RouteMatcher, stores
 * the inverse of that match in isRouteChanged, records PrireRexUtils' route status, and returns
 * true when the routes do not match.
 */
package libx.apm.prirerex.core.action

import libx.apm.prirerex.core.DiagnosisContext
import libx.apm.prirerex.core.PrireRexUtils
import prirerex.data.PrireRexRoute
import route.RouteMatcher

class RouteCheckAction(private val routes: List<PrireRexRoute>) : PrireRexActionWrapper() {

    override suspend fun execute(result: DiagnosisContext): Boolean {
        return checkRoutes(result)
    }

    private fun checkRoutes(prireRexResult: DiagnosisContext): Boolean {
        val retVal = !RouteMatcher.matchesRoutes(routes, prireRexResult.getRoutes())
        prireRexResult.isRouteChanged = retVal
        // Route status is written on every call, whether or not the routes matched.
        prireRexResult.setRouteStatus(PrireRexUtils.getRouteStatus())
        return retVal
    }
}
