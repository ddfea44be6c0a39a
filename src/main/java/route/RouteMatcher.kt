package route

import prirerex.data.PingData
import prirerex.data.PrireRexRoute

object RouteMatcher {
    /**
     * Pings the host of every route and adds the outcomes to [results]. True when every address
     * answered.
     */
    fun matchesRoutes(routes: List<PrireRexRoute>, results: MutableList<PingData>): Boolean {
        var allReachable = true
        routes.forEach { route ->
            val pings = RouteProbe.ping(route.host)
            results.addAll(pings)
            if (pings.any { it.success != 1 }) allReachable = false
        }
        return allReachable
    }
}
