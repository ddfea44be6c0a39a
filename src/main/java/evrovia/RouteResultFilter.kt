/*
 * Maps network diagnosis results from a DiagnosisContext onto configured routes and items,
 * choosing the lookup by each one's detectMode. "extension" copies whole diagnosis items matched
 * by name. "ping" collects ping results for the IPs the host resolved to. "http" and "https"
 * collect HTTP results whose URL matches the host and the optional path. Results go in through
 * updateResult, and every mode except "extension" calls resetResult first.
 */
package evrovia

import libx.apm.prirerex.core.DiagnosisContext
import prirerex.data.DiagnosisItemList
import prirerex.data.PrireRexItem
import prirerex.data.PrireRexRoute
import okhttp3.HttpUrl.Companion.toHttpUrl

object RouteResultFilter {
    /**
     * 通过路由的url 获取对应的检测结果
     */
    private fun filterItemsByUrl(
        prireRexResult: DiagnosisContext,
        host: String,
        path: String?,
    ): DiagnosisItemList {
        // Host comparison ignores case, a null or empty path accepts any path, and each match
        // records success as success == 1 along with its message.
        val result = DiagnosisItemList()
        val items = prireRexResult.getHttpResults()
        for (item in items) {
            var match = try {
                val parsedUrl = item.url.toHttpUrl()
                val hostMatches = parsedUrl.host.equals(host, ignoreCase = true)
                val pathMatches = if (path.isNullOrEmpty()) {
                    true
                } else {
                    pathMatches(parsedUrl.encodedPath, path)
                }
                hostMatches && pathMatches
            } catch (_: Exception) {
                // When the URL cannot be parsed, plain substring checks are used instead, e.g.
                // host "api.x.com" with path "/v1" matches "api.x.com/v1/ping".
                item.url.contains(host) && (path.isNullOrEmpty() || item.url.contains(path))
            }
            if (match) {
                result.addResult(item.success == 1, item.msg)
            }
        }
        return result
    }

    /**
     * 通过host，获取对应的检测结果
     */
    private fun filterItemsByHost(
        prireRexResult: DiagnosisContext,
        host: String,
    ): DiagnosisItemList {
        val result = DiagnosisItemList()
        // An empty list comes back when the map is null or lacks the host. For each resolved IP,
        // every ping result with that IP is added, so a repeated IP adds its results twice.
        val ips = prireRexResult.getHostIps()
        if (ips != null && ips.keys.contains(host)) {
            val ipList = ips[host]
            ipList?.let {
                for (ip in it) {
                    prireRexResult.getPingResults().forEach { item ->
                        if (ip == item.ip) {
                            result.addResult(item.success == 1, item.msg)
                        }
                    }
                }

            }
        }
        return result
    }

    /**
     * Trims, adds a leading slash and drops one trailing slash, except for the root. For example,
     * " v1/ping/ " becomes "v1/ping/", then "/v1/ping/", then "/v1/ping"; an empty path gives "/".
     */
    private fun normalizePath(path: String): String {
        if (path.isEmpty()) {
            return "/"
        }
        val normalized = path.trim().let { raw ->
            if (raw.startsWith("/")) raw else "/$raw"
        }
        return if (normalized.length > 1 && normalized.endsWith("/")) {
            normalized.dropLast(1)
        } else {
            normalized
        }
    }

    private fun pathMatches(actualPath: String, expectedPath: String): Boolean {
        // Ignores case, so "/V1/Ping/" matches "v1/ping".
        return normalizePath(actualPath).equals(normalizePath(expectedPath), ignoreCase = true)
    }

    fun filterItemsByName(
        prireRexResult: DiagnosisContext,
        name: String,
    ): DiagnosisItemList {
        val results = DiagnosisItemList()
        for (item in prireRexResult.getDiagnosisItems()) {
            // Exact, case-sensitive name match that adds whole items rather than single result
            // entries.
            if (item.name == name) {
                results.addItem(item)
            }
        }
        return results
    }


    fun filterItemsByRoute(
        prireRexResult: DiagnosisContext,
        route: PrireRexRoute,
    ): DiagnosisItemList {
        val results = DiagnosisItemList()
        for (item in prireRexResult.getDiagnosisItems()) {
            // Unlike the name lookup, routes must also match on currentHost equal to the route's
            // host.
            if (item.name == route.name && item.currentHost == route.host) {
                results.addItem(item)
            }
        }
        return results
    }

    /**
     * 填充路由结果
     */
    fun fillRouteResults(
        prireRexResult: DiagnosisContext, routes: List<PrireRexRoute>,
    ) {
        if (routes.isNotEmpty()) {
            for (route in routes) {
                // A detectMode other than these four leaves the route untouched.
                when (route.detectMode) {
                    "extension" -> {
                        route.updateResult(filterItemsByRoute(prireRexResult, route))
                    }

                    "ping" -> {
                        route.resetResult()
                        route.updateResult(filterItemsByHost(prireRexResult, route.host))
                    }

                    "http" -> {
                        route.resetResult()
                        route.updateResult(filterItemsByUrl(prireRexResult, route.host, route.path))
                    }

                    "https" -> {
                        route.resetResult()
                        route.updateResult(filterItemsByUrl(prireRexResult, route.host, route.path))
                    }
                }
            }
        }
    }

    /**
     * 过滤出有效的检测项
     */
    fun filterValidItems(
        prireRexResult: DiagnosisContext,
        prireRexItem: List<PrireRexItem>,
    ): List<PrireRexItem> {
        val results = mutableListOf<PrireRexItem>()
        if (prireRexItem.isNotEmpty()) {
            for (item in prireRexItem) {
                // Only items with more than one host are processed and returned. For example, an
                // item with a single host is left out of the result.
                if (item.hosts.size > 1) {
                    when (item.detectMode) {
                        "extension" -> {
                            item.updateResult(filterItemsByName(prireRexResult, item.name))
                        }

                        "http" -> {
                            item.resetResult()
                            item.updateResult(
                                filterItemsByUrl(
                                    prireRexResult,
                                    item.currentHost,
                                    item.path
                                )
                            )
                        }
                        "ping" ->{
                            item.resetResult()
                            item.updateResult(filterItemsByHost(prireRexResult, item.currentHost))
                        }

                        "https" -> {
                            item.resetResult()
                            item.updateResult(
                                filterItemsByUrl(
                                    prireRexResult,
                                    item.currentHost,
                                    item.path
                                )
                            )
                        }
                    }
                    // Items are added whatever their detectMode, including unknown modes whose
                    // results were never updated.
                    results.add(item)
                }
            }
        }
        return results
    }
}
