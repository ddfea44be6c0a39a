/*
 * Builds a parameter map for route checks, route switches and diagnoses, and hands each map to the
 * shared sampler as a named event. Each reporter parses a JSON string with Json.parse and, when
 * the result is a Map, copies its entries into the map before sending.
 */
package libx.apm.prirerex.stat

import prirerex.data.PrireRexItem
import prirerex.data.PrireRexRouteList
import json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Recursively converts any value to a kotlinx JsonElement: maps become objects with stringified
 * keys, lists become arrays, and other types fall back to their toString text; for example,
 * mapOf(1 to listOf(true)) gives {"1":[true]}.
 */
internal fun toStatValue(value: Any?): JsonElement {
    return when (value) {
        null -> JsonNull
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to toStatValue(v) })
        is List<*> -> JsonArray(value.map { toStatValue(it) })
        else -> JsonPrimitive(value.toString())
    }
}

internal fun reportRouteCheck(routes: PrireRexRouteList) {
    val params = hashMapOf<String, Any?>()
    (Json.parse(routes.toJson()) as? Map<String, Any?>)?.let { params.putAll(it) }
    ApmStatSamplerHolder.sampler.onEventSample(0, "network_route_check", params)
}

internal fun reportRouteSwitch(oldHost: String, item: PrireRexItem) {
    val params = hashMapOf<String, Any?>()
    // oldHost is put first, so a key of the same name in the item's JSON overwrites it.
    params["oldHost"] = oldHost
    (Json.parse(item.toJson()) as? Map<String, Any?>)?.let { params.putAll(it) }
    ApmStatSamplerHolder.sampler.onEventSample(0, "network_route_switch", params)
}

internal fun reportDiagnosis(info: String, scene: String? = "", jumpIntercetpor: Boolean = true, extraMap: Map<String, Any?>? = null) {
    val params = hashMapOf<String, Any?>()
    (Json.parse(info) as? Map<String, Any?>)?.let { params.putAll(it) }
    // Scene is added only when not null or blank, so the default "" is left out; when present it
    // replaces a scene key parsed from info.
    if (!scene.isNullOrBlank()) {
        params["scene"] = scene
    }
    // Only extraMap values pass through toStatValue, and an extra key overrides a parsed key or
    // scene with the same name.
    extraMap?.forEach { (key, value) ->
        params[key] = toStatValue(value)
    }
    ApmStatSamplerHolder.sampler.onEventSample(0, "apm_network_diagnosis", params, jumpIntercetpor)
}
