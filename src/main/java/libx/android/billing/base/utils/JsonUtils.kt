/*
 * Null-tolerant readers for org.json objects. Each getter returns a default or null when the
 * receiver is null, the key is absent, or the value has the wrong container type. The list helpers
 * convert items and drop any that convert to null.
 */
package libx.android.billing.base.utils

import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps input order and skips null conversions, so [a, b, c] with b mapping to null yields two
 * beans; converter exceptions are not caught here.
 */
fun <PbType, BeanType> convertList(pbList: List<PbType>, converter: (PbType) -> BeanType?): List<BeanType> {
    val list = mutableListOf<BeanType>()
    pbList.forEach {
        val bean = converter.invoke(it)
        if(bean != null) {
            list.add(bean)
        }
    }
    return list
}

/**
 * The safeGet overloads differ only by default type, so a call must pass a typed default, e.g.
 * safeGet("n", 0L) for Long, to select one.
 */
fun JSONObject?.safeGet(key: String, defaultValue: Int = 0): Int {
    if(this == null) {
        return defaultValue
    }
    // Only an absent key yields the default; a present value that getInt cannot read as a number
    // makes it throw a JSONException.
    return if(this.has(key)) this.getInt(key) else defaultValue
}

fun JSONObject?.safeGetArray(key: String): JSONArray? {
    if(this == null) {
        return null
    }
    if(this.has(key)) {
        val ret = this.get(key)
        if(ret is JSONArray) {
            return ret
        }
    }
    return null
}

fun <BeanType> JSONObject.safeGetList(key: String, cvt: (JSONObject) -> BeanType?): List<BeanType> {
    val list = mutableListOf<BeanType>()
    val arr = this.safeGetArray(key)
    arr?.let {
        for (idx in 0 until it.length()) {
            // A non-object element makes getJSONObject throw, and that error is printed and
            // skipped, so [{...}, 5, {...}] yields at most two items.
            try {
                val item = it.getJSONObject(idx)
                cvt.invoke(item)?.let {cvted -> list.add(cvted)}
            }catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }
    return list
}

fun JSONObject?.safeGetObject(key: String): JSONObject? {
    if(this == null) {
        return null
    }
    if(this.has(key)) {
        val ret = this.get(key)
        if(ret is JSONObject) {
            return ret
        }
    }
    return null
}

fun JSONObject?.safeGet(key: String, defaultValue: Long = 0): Long {
    if(this == null) {
        return defaultValue
    }
    return if(this.has(key)) this.getLong(key) else defaultValue
}

fun JSONObject?.safeGet(key: String, defaultValue: String = ""): String {
    if(this == null) {
        return defaultValue
    }
    return if(this.has(key)) this.getString(key) else defaultValue
}

fun JSONObject?.safeGet(key: String, defaultValue: Float = 0f): Float {
    if(this == null) {
        return defaultValue
    }
    // Read as a double and then narrowed, so 0.1 comes back as the nearest float rather than
    // exactly 0.1.
    return if(this.has(key)) this.getDouble(key).toFloat() else defaultValue
}

fun JSONObject?.safeGet(key: String, defaultValue: Double = 0.0): Double {
    if(this == null) {
        return defaultValue
    }
    return if(this.has(key)) this.getDouble(key) else defaultValue
}
