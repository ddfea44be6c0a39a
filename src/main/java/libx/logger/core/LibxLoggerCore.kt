/*
 * Turns an action, a description and optional data into a log entry, encodes it to JSON and passes
 * it to emitLog on a one-thread coroutine scope. Every public overload ends in echoLogInternal,
 * which is inline and reified so the data's serializer is resolved from T at the call site. If the
 * data cannot be encoded, the error is logged and the entry still goes out with null data.
 */
package libx.logger.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.serializer
import libx.logger.core.runtime.emitLog
import libx.logger.core.runtime.newLogInfo

/**
 * Typed String? so the overloads without data still have a serializable T; null skips data
 * encoding.
 */
private val defaultData: String? = null

// Parallelism of one keeps log entries in submission order.
@PublishedApi
internal val scope: CoroutineScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1))

@PublishedApi
internal fun _internalEchoLogE(action: String, desc: String) {
    echoLogInternal(action, desc, defaultData, isLogE = true)
}

inline fun <reified T> echoLogD(action: String, desc: String, data: T?) {
    echoLogInternal(action, desc, data)
}

fun echoLogD(action: String, desc: String) {
    echoLogD(action, desc, defaultData)
}

inline fun <reified T> echoLogE(action: String, desc: String, data: T?) {
    echoLogInternal(action, desc, data, isLogE = true)
}

fun echoLogE(action: String, desc: String) {
    echoLogE(action, desc, defaultData)
}

fun echoLogDebug(action: String, desc: String, data: Any? = null) {
    val jsonData: JsonElement? = data?.let {
        try {
            // Non-JsonElement values get a serializer looked up from their runtime class, which
            // may throw; the catch logs it.
            it as? JsonElement ?: Json.encodeToJsonElement(serializer(it.javaClass), it)
        } catch (t: Throwable) {
            _internalEchoLogE("LoggerInternalError", "toLogData error:$t originData:$it")
            null
        }
    }
    echoLogInternal(action, desc, jsonData, isDebug = true)
}

inline fun <reified T> echoLogInternal(action: String, desc: String, data: T? = null, isLogE: Boolean = false, isDebug: Boolean = false) {
    // Encoding runs inside the launched coroutine, so data is read after the caller has returned.
    scope.launch {
        val logInfo = newLogInfo()
        val gData: JsonElement? = data?.let {
            try {
                Json.encodeToJsonElement(it)
            } catch (t: Throwable) {
                _internalEchoLogE("LoggerInternalError", "toLogData error:$t originData:$it")
                null
            }
        }
        val logBody = LibxLogBody(action, desc, gData, isLogE, isDebug)
        // If the body fails to encode, the error is stored on it and its toString becomes the
        // content.
        val logContent = try {
            Json.encodeToString(logBody)
        } catch (e: Exception) {
            logBody.setDataJsonParseErrorMsg(e.toString())
            logInfo.setLogBody(logBody)
            logInfo.setLogContent(logBody.toString())
            emitLog(logInfo)
            return@launch
        }
        logInfo.setLogBody(logBody)
        logInfo.setLogContent(logContent)
        emitLog(logInfo)
    }
}
