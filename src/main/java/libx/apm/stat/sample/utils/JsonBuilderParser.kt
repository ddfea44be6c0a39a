/*
 * Copies an arbitrary value, typically a kotlinx.serialization JsonElement, into a JsonBuilder
 * under a given key. parseAnyIntoJsonBuilder dispatches on the runtime type. Arrays and objects go
 * through the two private helpers, which recurse back into it, so nested JSON objects become
 * nested JsonBuilders.
 */
package libx.apm.stat.sample.utils

import libx.android.common.JsonBuilder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * JsonBuilderParser 解析未知json
 */
class JsonBuilderParser {
    /**
     * 解析任意类型到jsonBuilder
     */
    fun parseAnyIntoJsonBuilder(jsonBuilder: JsonBuilder, key: String, value: Any) {
        // Int, Double, Long and String go straight to the matching append overload. Anything else
        // that is not a JSON element, such as a Boolean or Float, falls back to its toString()
        // text.
        when (value) {
            is Int -> jsonBuilder.append(key, value)
            is Double -> jsonBuilder.append(key, value)
            is Long -> jsonBuilder.append(key, value)
            is String -> jsonBuilder.append(key, value)
            is JsonPrimitive -> {
                // When it is not a string, the element is written as its toString() text instead of its content.
                if (value.isString) {
                    // content yields the raw string without quotes, so the element "abc" is
                    // written as abc.
                    jsonBuilder.append(key, value.content)
                } else {
                    jsonBuilder.append(key, value.toString())
                }
            }

            is JsonArray -> parseJsonArrayToJsonBuilder(jsonBuilder, key, value)
            is JsonObject -> parseJsonObjectToJsonBuilder(jsonBuilder, key, value)
            else -> jsonBuilder.append(key, value.toString())
        }
    }

    /**
     * 解析JsonArray到JsonBuilder
     */
    private fun parseJsonArrayToJsonBuilder(jsonBuilder: JsonBuilder, key: String, jsonArray: JsonArray) {
        val jsonBuilderList = mutableListOf<JsonBuilder>()
        val stringList = mutableListOf<String>()
        // Only JsonPrimitive elements that are strings and JsonObject elements are kept. Other elements are skipped.
        if (jsonArray.isNotEmpty()) {
            jsonArray.forEach { element ->
                when (element) {
                    is JsonPrimitive -> {
                        if (element.isString) {
                            stringList.add(element.content)
                        }
                    }

                    is JsonObject -> {
                        val newJsonBuilder = JsonBuilder()
                        if (element.isNotEmpty()) {
                            // Each field goes back through parseAnyIntoJsonBuilder, so the nesting
                            // depth follows the input.
                            element.forEach { entry ->
                                parseAnyIntoJsonBuilder(newJsonBuilder, entry.key, entry.value)
                            }
                        }
                        // An empty JsonObject still adds an empty builder, so the list has one entry per
                        // object.
                        jsonBuilderList.add(newJsonBuilder)
                    }

                    else -> {
                        // do nothing
                    }
                }
            }
        }

        // When an array holds both strings and objects, both appends are made under the same key.
        // An array with neither, such as [] or [1, 2], appends nothing at all for key.
        if (stringList.isNotEmpty()) {
            jsonBuilder.appendCollectionString(key, stringList)
        }
        if (jsonBuilderList.isNotEmpty()) {
            jsonBuilder.appendCollectionJsonBuilder(key, jsonBuilderList)
        }
    }

    /**
     * 解析JsonObject到JsonBuilder
     */
    private fun parseJsonObjectToJsonBuilder(jsonBuilder: JsonBuilder, key: String, jsonObject: JsonObject) {
        // Unlike an array, an object is always appended, even when it is empty, as an empty nested
        // builder.
        val newJsonBuilder = JsonBuilder()
        if (jsonObject.isNotEmpty()) {
            jsonObject.forEach { entry ->
                parseAnyIntoJsonBuilder(newJsonBuilder, entry.key, entry.value)
            }
        }
        jsonBuilder.append(key, newJsonBuilder)
    }

}
