/*
 * Compares the routes given at construction with the context's current routes, stores the outcome
 * in isRouteChanged, and returns true when RouteComparator says they differ.
 */
package libx.apm.prirerex.core.action

import android.content.Context
import libx.apm.prirerex.core.DiagnosisContext
import prirerex.data.PrireRexRoute
import route.RouteComparator

class RouteChangeAction(private val context: Context, private val routes: List<PrireRexRoute>) : PrireRexActionWrapper() {

    override suspend fun execute(result: DiagnosisContext): Boolean {
        return checkRouteChanged(context, result)
    }

    private fun checkRouteChanged(context: Context, prireRexResult: DiagnosisContext): Boolean {
        // Negation means true stands for "not the same"; how order or duplicates count is decided
        // inside RouteComparator.isSameRoutes.
        val retVal = !RouteComparator.isSameRoutes(routes, prireRexResult.getCurrentRoutes())

        prireRexResult.isRouteChanged = retVal
        return retVal
    }
}
