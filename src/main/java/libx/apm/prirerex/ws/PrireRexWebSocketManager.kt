/*
 * Keeps a WebSocket to a diagnosis server and answers its probe requests. start stores the
 * Context, registers a listener on PrireRexWebSocketConnector, normalizes the base URL and adds
 * biz and uid before connecting. Incoming text reaches handleReceivedMessage on the main thread. A
 * "probe.start" message runs PrireRexUtils.passiveDiagnosis on an IO coroutine and reports the
 * result with the message id as batch_id. A non-empty result is sent back as probe.result under
 * the same id. Any other method, and any text JSONObject cannot parse, is only logged.
 */
package libx.apm.prirerex.ws

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.apm.prirerex.core.PrireRexUtils
import libx.apm.prirerex.stat.reportDiagnosis
import org.json.JSONObject

class PrireRexWebSocketManager {

    companion object {
        private const val TAG = "PrireRexWSManager"
        private const val DEFAULT_WS_URL = "wss://boce-ws.diagnosis.example/ws"
    }

    private val connector = PrireRexWebSocketConnector()
    /**
     * Written by start and read by the probe coroutine; while it is null, probes are skipped.
     */
    var context: Context? = null
        private set

    /**
     * 构建包含网络诊断结果的消息字符串
     */
    private fun buildResultMessage(id: String, params: String): String {
        // id and params are inserted verbatim, with params left unquoted, so params must already
        // be JSON. For example, id 7 with params {"a":1} gives
        // {"id":"7","method":"probe.result","params":{"a":1}}.
        return """{"id":"$id","method":"probe.result","params":$params}"""

    }
    /**
     * 处理接收到的消息
     */
    private fun handleReceivedMessage(message: String) {
        try {
            val jsonObj = JSONObject(message)
            // optString yields an empty string for absent keys, so a message without method falls
            // to the else branch.
            val id = jsonObj.optString("id")
            val method = jsonObj.optString("method")
            when (method) {
                "probe.start" -> {
                    Log.d(TAG, "收到探测开始消息: id=$id")
                    // 执行网络诊断
                    CoroutineScope(Dispatchers.IO).launch {
                        try{
                            val ctx = context ?: return@launch
                            val diagnosisResult = PrireRexUtils.passiveDiagnosis(ctx)
                            val reportParams = mapOf("batch_id" to id)
                            // The report is made even for an empty result; only the reply depends
                            // on the result being non-empty.
                            reportDiagnosis(diagnosisResult, "ws", true, reportParams)
                            if (diagnosisResult.isNotEmpty()) {
                                Log.d(TAG, "网络诊断结果: $diagnosisResult")
                                sendMessage(buildResultMessage(id, diagnosisResult))
                            }
                        } catch
                        (e: Exception) {
                            Log.e(TAG, "执行网络诊断失败", e)
                        }
                    }
                }
                else -> {
                    Log.w(TAG, "未知的方法类型: $method")
                }
            }
            // launch returns at once, so this line logs before the diagnosis finishes.
            Log.d(TAG, "处理接收到的消息: $message")
        } catch (e: Exception) {
            Log.e(TAG, "处理消息时发生错误: ${e.message}", e)
        }
    }


    /**
     * Runs on every start and replaces the previous listener on the connector.
     */
    private fun registerListener() {
        connector.setListener(object : PrireRexWebSocketConnector.Listener {
            override fun onConnected() {
                Log.i(TAG, "WebSocket连接成功")
                this@PrireRexWebSocketManager.onConnected()
            }

            override fun onMessage2(text: String) {
                Log.d(TAG, "收到WebSocket消息: $text")
                // 处理接收到的消息
                handleReceivedMessage(text)
            }

            override fun onClosed2(code: Int, reason: String) {
                Log.w(TAG, "WebSocket连接断开 - Code: $code, Reason: $reason")
            }

            override fun onError(error: Throwable) {
                Log.e(TAG, "WebSocket连接失败: ${error.message}", error)
            }

            override fun onReconnecting(attempt: Int) {
                Log.i(TAG, "WebSocket重连中 - 第 $attempt 次尝试")
            }
        })
    }

    private fun onConnected() {
        // 连接成功后的处理逻辑
    }


    fun start(context: Context, baseUrl: String?, biz: String, uid: String) {
        this.context = context
        // 注册WebSocket监听器
        registerListener()
        // 构建WebSocket连接URL
        val wsUrl = if (baseUrl.isNullOrEmpty()) {
            DEFAULT_WS_URL
        } else if (baseUrl.startsWith("ws://") || baseUrl.startsWith("wss://")) {
            baseUrl
        } else {
            "wss://$baseUrl"
        }
        // 连接到WebSocket服务器
        connect(wsUrl, biz, uid)
    }

    fun sendMessage(message: String): Boolean {
        // A disconnected socket is logged apart from a send that the connector refused.
        return if (connector.isConnected()) {
            val success = connector.send(message)
            if (success) {
                Log.d(TAG, "发送消息成功: $message")
            } else {
                Log.e(TAG, "发送消息失败: $message")
            }
            success
        } else {
            Log.w(TAG, "WebSocket未连接，无法发送消息: $message")
            false
        }
    }

    fun connect(wsUrl: String, biz: String, uid: String) {
        // The values are appended unencoded to a URL assumed to have no query. For example, U with
        // biz a and uid 1 becomes U?biz=a&uid=1.
        val fullUrl = "$wsUrl?biz=$biz&uid=$uid"
        Log.i(TAG, "开始连接WebSocket: $fullUrl")
        connector.start(fullUrl)
    }
}
