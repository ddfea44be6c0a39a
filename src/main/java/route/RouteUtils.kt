package route

import prirerex.data.PrireRexItem
import prirerex.data.PrireRexRoute

object RouteUtils {
    /**
     * Adds the current route of every item to [matched]. True when each item's current host is
     * one of its configured hosts (items without hosts always match); a null list matches.
     */
    fun matches(items: List<PrireRexItem>?, matched: MutableList<PrireRexRoute>): Boolean {
        var allMatch = true
        items?.forEach { item ->
            val current = item.toHostItems().filter { it.isCurrent }
            matched.addAll(current)
            if (item.hosts.isNotEmpty() && current.isEmpty()) allMatch = false
        }
        return allMatch
    }
}
