/*
 * Wraps a list of routes so it serializes as one JSON object.
 */
package prirerex.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement

@Serializable
@SerialName("libx.apm.prirerex.core.data.PrireRexRouteList")
public class PrireRexRouteList public constructor(

    private val routes: List<PrireRexRoute>,
) {
    /**
     * Uses the default Json, so the output is compact and a route's fields left at their defaults
     * are dropped.
     */
    public fun toJson(): String = Json.encodeToJsonElement(this).toString()

    public companion object {
    }

}
