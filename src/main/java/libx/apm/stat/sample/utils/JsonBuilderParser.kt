package libx.apm.stat.sample.utils

import libx.android.common.JsonBuilder
import z8.B_2
import z8.b_2
import z8.z_2

/**
 * JsonBuilderParser 解析未知json
 */
class JsonBuilderParser {
    /**
     * 解析任意类型到jsonBuilder
     */
    fun parseAnyIntoJsonBuilder(jsonBuilder: JsonBuilder, key: String, value: Any) {
        // Nested arrays and objects recurse back here, so every level is converted by the same
        // rules. Unmatched types fall back to toString().
        when (value) {
            is Int -> jsonBuilder.append(key, value)
            is Double -> jsonBuilder.append(key, value)
            is Long -> jsonBuilder.append(key, value)
            is String -> jsonBuilder.append(key, value)
            is B_2 -> {
                // When d() is false, the element is written as its toString() text instead of b().
                if (value.d()) {
                    jsonBuilder.append(key, value.b())
                } else {
                    jsonBuilder.append(key, value.toString())
                }
            }

            is b_2 -> parseJsonArrayToJsonBuilder(jsonBuilder, key, value)
            is z_2 -> parseJsonObjectToJsonBuilder(jsonBuilder, key, value)
            else -> jsonBuilder.append(key, value.toString())
        }
    }

    /**
     * 解析JsonArray到JsonBuilder
     */
    private fun parseJsonArrayToJsonBuilder(jsonBuilder: JsonBuilder, key: String, jsonArray: b_2) {
        val jsonBuilderList = mutableListOf<JsonBuilder>()
        val stringList = mutableListOf<String>()
        // Only B_2 elements passing d() and z_2 elements are kept. Other elements are skipped.
        if (jsonArray.isNotEmpty()) {
            jsonArray.forEach { element ->
                when (element) {
                    is B_2 -> {
                        if (element.d()) {
                            stringList.add(element.b())
                        }
                    }

                    is z_2 -> {
                        val newJsonBuilder = JsonBuilder()
                        if (element.isNotEmpty()) {
                            element.forEach { entry ->
                                parseAnyIntoJsonBuilder(newJsonBuilder, entry.key, entry.value)
                            }
                        }
                        // An empty z_2 still adds an empty builder, so the list has one entry per
                        // object.
                        jsonBuilderList.add(newJsonBuilder)
                    }

                    else -> {
                        // do nothing
                    }
                }
            }
        }

        // Strings and objects are appended under the same key. An array holding neither appends
        // nothing.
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
    private fun parseJsonObjectToJsonBuilder(jsonBuilder: JsonBuilder, key: String, jsonObject: z_2) {
        val newJsonBuilder = JsonBuilder()
        if (jsonObject.isNotEmpty()) {
            jsonObject.forEach { entry ->
                parseAnyIntoJsonBuilder(newJsonBuilder, entry.key, entry.value)
            }
        }
        jsonBuilder.append(key, newJsonBuilder)
    }

}
