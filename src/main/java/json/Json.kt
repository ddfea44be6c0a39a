package json

import kotlinx.serialization.json.JsonElement

/**
 * Reads JSON text into JSON elements: an object comes back as a JsonObject, which is a Map of
 * its fields, an array as a JsonArray. Null or malformed text gives null.
 */
object Json {
    fun parse(text: String?): JsonElement? {
        if (text == null) return null
        return try {
            kotlinx.serialization.json.Json.parseToJsonElement(text)
        } catch (e: Exception) {
            null
        }
    }
}
