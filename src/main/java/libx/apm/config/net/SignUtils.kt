/*
 * Helpers for signing config requests and describing the device. buildHeaderParams creates the
 * nonce, timestamp and appId headers, and extractParams pulls the query or form parameters from
 * the outgoing request. sign merges both into one sorted string, appends the secure key and hashes
 * the result. osName and osVersion detect the operating system through reflection and keep the
 * answer in harmonyCache.
 */
package libx.apm.config.net

import android.os.Build
import java.net.URLDecoder
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicInteger
import libx.android.common.md5String
import libx.android.common.safeString
import okhttp3.FormBody
import okhttp3.Request

private var harmonyCache: Boolean? = null
/**
 * Shared by all callers; getAndIncrement keeps nonces created in the same millisecond distinct.
 */
private val nonceCounter = AtomicInteger(0)

/**
 * 从发出的请求中提取参数（自动识别 GET 和 POST 请求）
 * @param request OkHttp 请求对象
 * @return 参数 Map（key-value 均为 String）
 */
fun extractParams(request: Request): Map<String, String> {
    return collectRequestParams(request)
}


fun buildHeaderParams(appid: String): MutableMap<String, String> {
    val headerMap = mutableMapOf<String, String>()
    headerMap["x-nonce"] = generateNonce()
    // Seconds since the epoch, not milliseconds.
    headerMap["x-timestamp"] = (System.currentTimeMillis() / 1000).toString()
    headerMap["x-appId"] = appid
    return headerMap
}


fun sign(headerParams: Map<String, String>, urlParams: Map<String, String>, secureKey: String): String {
    val signStr = buildSignString(headerParams, urlParams, secureKey)
    // The key is appended after the parameter string before hashing. When the request has no
    // parameters the string is empty, so only the key is hashed.
    val md5Sign = md5String( signStr + secureKey )
    return safeString(md5Sign)
}


/**
 * 收集 GET 和 POST 请求参数
 * @param request OkHttp 请求对象
 * @return 参数 Map（key-value 均为 String）
 */
private fun collectRequestParams(request: Request): Map<String, String> {
    // Methods other than GET and POST, and POST bodies that are not forms, give an empty map.
    val params = mutableMapOf<String, String>()
    val method = request.method

    when {
        "GET".equals(method, ignoreCase = true) -> {
            val url = request.url
            // 遍历 URL 中所有查询参数
            url.queryParameterNames.forEach { name ->
                url.queryParameter(name)?.let { value ->
                    params[name] = value
                }
            }
        }
        "POST".equals(method, ignoreCase = true) -> {
            val body = request.body
            // 仅处理表单格式（application/x-www-form-urlencoded）的参数
            // 其他格式（如 JSON、Multipart）如需支持可在此扩展
            if (body is FormBody) {
                val size = body.size
                for (i in 0 until size) {
                    runCatching {
                        // The name stays URL-encoded while the value is decoded. A pair whose
                        // value fails to decode is silently skipped.
                        val name = body.encodedName(i)
                        val value = URLDecoder.decode(body.encodedValue(i), "UTF-8")
                        params[name] = value
                    }
                }
            }
        }
    }
    return params
}

private fun generateNonce(): String {
    // Current milliseconds followed by the counter, so millis 1000 with counter 3 gives "10003".
    return "${System.currentTimeMillis()}${nonceCounter.getAndIncrement()}"
}

private fun isHarmonyDevice(): Boolean {
    // A missing class or a failed call caches false, which is never rechecked afterwards.
    if (harmonyCache == null) {
        runCatching {
            val clazz = Class.forName("com.huawei.system.BuildEx")
            val osBrand = clazz.getMethod("getOsBrand").invoke(clazz)
            // 品牌为空时不缓存结果，下次调用重新检测
            osBrand?.let {
                harmonyCache = "harmony".equals(it.toString(), ignoreCase = true)
            }
        }.onFailure {
            harmonyCache = false
        }
    }
    return harmonyCache ?: false
}

fun sanitizeLocale(localeString: String) = localeString.filter { it.isLetterOrDigit() || it.isWhitespace() }
private fun buildSignString(
    headerParams: Map<String, String>?,
    urlParams: Map<String, String>?,
    secureKey: String
): String {
    val sb = StringBuilder()
    // 仅在存在请求参数时参与签名
    if (!urlParams.isNullOrEmpty()) {
        // 合并参数并排序（TreeMap 自动按 key 字典序排序）
        val mergedParams = TreeMap(urlParams)
        // Header entries are put after the URL parameters, so a header overwrites a parameter of
        // the same name. TreeMap compares case-sensitively, so parameters {b=2, a=1} give
        // "a=1b=2x-appId=…x-nonce=…x-timestamp=…".
        headerParams?.let { mergedParams.putAll(it) }
        // 拼接参数（key=valuekey2=value2...，无分隔符）
        mergedParams.forEach { (key, value) ->
            sb.append(key).append("=").append(value)
        }
    }
    val wholeStr = sb.toString()
    return wholeStr
}


val osVersion: String
    /**
     * 获取操作系统版本信息
     * 格式：os-version（如 "android-12" 或 "harmony-4.0"）
     */
    get() = "$osName-${Build.VERSION.RELEASE}"

val osName: String
    /**
     * 获取操作系统名称（简化版）
     * 优先级：鸿蒙 > Android
     */
    get() {
        val isHarmony = isHarmonyDevice()
        return if (isHarmony) "harmony" else "android"
    }
