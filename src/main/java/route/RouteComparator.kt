package route

import prirerex.data.HttpData
import prirerex.data.PrireRexRoute

object RouteComparator {
    /**
     * Requests the url of every route and adds the outcomes to [results]. True when every route
     * answered.
     */
    fun isSameRoutes(routes: List<PrireRexRoute>, results: MutableList<HttpData>): Boolean {
        var allReachable = true
        routes.forEach { route ->
            val data = RouteProbe.http(RouteProbe.url(route))
            results.add(data)
            if (data.success != 1) allReachable = false
        }
        return allReachable
    }
}
